/*
 * Visibility shortcuts for views; hiding uses GONE, so a hidden view also gives up its space.
 */
package com.lansadex.lib_base.recycler

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.click(block: (View) -> Unit) = setOnClickListener(block)

fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
