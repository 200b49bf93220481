package com.lansadex.lib_base.recycler

/** The level lists shipped with this project are plain JSON, so there is nothing to decode. */
fun String.decrypt(): String = this
