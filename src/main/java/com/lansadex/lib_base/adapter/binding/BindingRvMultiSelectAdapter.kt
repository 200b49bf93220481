package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A tap selects or unselects its row; a selected row's view is in the selected state. */
abstract class BindingRvMultiSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {

    /**
     * Kept by item equality, not position, so a selection follows its item when rows move; equal
     * items are selected together.
     */
    private val selected = mutableSetOf<T>()

    /** The selected items that the list holds, by position. */
    fun getSelectedItems(): Map<Int, T> = data.withIndex().filter { it.value in selected }.associate { it.index to it.value }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selected.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelections() {
        selected.clear()
        notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        // remove returns false when the item wasn't selected, and the tap then adds it, so each
        // tap toggles.
        if (!selected.remove(data[position])) selected.add(data[position])
        notifyItemChanged(position)
        super.onItemClick(position)
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set before the subclass binds, so its onBind can still change the view's state.
        holder.itemView.isSelected = data[position] in selected
        super.bindHolder(holder, position)
    }
}
