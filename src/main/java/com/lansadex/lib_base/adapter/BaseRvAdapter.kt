/*
 * Holds the rows' data and turns it into views: subclasses give a layout and an onBind, and
 * creating and binding go through createHolder and bindHolder so subclasses can replace those
 * steps. Every data change is posted to the UI thread, swaps in a new list and then notifies
 * RecyclerView. With the empty layout in use, getItemCount and getItemViewType report one EMPTY
 * row, and onBindViewHolder leaves that row unbound.
 */
package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.lansadex.lib_base.adapter.listener.OnItemClickListener

/**
 * Rows inflated from getLayoutId() and filled by onBind; new data may come from any thread.
 * With an empty view set, an empty list shows that layout as its only row.
 */
abstract class BaseRvAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<T> = emptyList()
        private set
    private var onClickListener: OnItemClickListener<T>? = null
    private var emptyLayoutId = 0

    abstract fun getLayoutId(): Int

    abstract fun onBind(itemView: View, item: T, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) = ThreadUtils.runOnUiThread {
        // A copy, so later changes to the caller's list don't alter rows without a notify.
        data = list.toList()
        notifyDataSetChanged()
    }

    /** Adds the items after the rows there are. */
    fun addData(list: List<T>) = ThreadUtils.runOnUiThread {
        val start = data.size
        data = data + list
        // From an empty list the empty row may be showing, so a range insert would not match the
        // counts (1 row before, n after); a full refresh is used instead.
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    /** Like setNewData, but only the rows that changed are redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    fun diffData(list: List<T>) = ThreadUtils.runOnUiThread {
        val old = data
        data = list.toList()
        // An empty old or new list may have the empty row in its count, which DiffUtil can't know
        // of, so these cases refresh fully.
        if (old.isEmpty() || data.isEmpty()) notifyDataSetChanged()
        else DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size

            override fun getNewListSize() = data.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == data[newPosition]

            // Items count as the same only when equal, so their content is taken as unchanged.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
        }).dispatchUpdatesTo(this)
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        onClickListener = listener
    }

    fun setEmptyView(layoutId: Int) {
        emptyLayoutId = layoutId
    }

    protected open fun onItemClick(position: Int) {
        onClickListener?.onItemClick(data[position])
    }

    protected open fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder = holder(parent, getLayoutId())

    protected open fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBind(holder.itemView, data[position], position)

    protected fun holder(parent: ViewGroup, layoutId: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    ) {}

    private fun showsEmpty() = data.isEmpty() && emptyLayoutId != 0

    override fun getItemCount() = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) EMPTY else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == EMPTY) holder(parent, emptyLayoutId) else createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row gets no click listener and no bind.
        if (showsEmpty()) return
        // The position is read when the tap happens, so it stays right after rows move.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        bindHolder(holder, position)
    }

    protected companion object {
        const val ITEM = 0
        const val EMPTY = 1
        const val HEADER = 2
    }
}
