/*
 * The same visibility changes as ViewExt, as plain functions taking the view.
 */
package com.lansadex.lib_base.recycler

import android.view.View

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}
