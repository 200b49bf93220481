/*
 * Gets the data item of the tapped row, not its position.
 */
package com.lansadex.lib_base.adapter.listener

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
