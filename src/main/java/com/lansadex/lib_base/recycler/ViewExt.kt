package com.lansadex.lib_base.recycler

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.click(block: (View) -> Unit) = setOnClickListener(block)
