package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint

/** A tap selects its row (one at a time) before the click listener hears of it. */
abstract class BaseRvSelectAdapter<T> : BaseRvAdapter<T>() {

    /** The selected row's position and item. */
    var selectedItem: Pair<Int, T>? = null
        private set

    /**
     * Compared by equals(), so an equal item at another position also counts as selected.
     */
    fun isSelected(item: T) = selectedItem?.second == item

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelections() {
        selectedItem = null
        notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        // The row selected before is redrawn so it shows itself unselected.
        selectedItem?.let { notifyItemChanged(it.first) }
        selectedItem = position to data[position]
        notifyItemChanged(position)
        super.onItemClick(position)
    }
}
