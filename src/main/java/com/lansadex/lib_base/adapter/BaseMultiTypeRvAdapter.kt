/*
 * Shows an optional header row followed by the data rows, all made and filled through
 * BaseRvAdapter's holder and bind helpers. Binding shifts positions by headerCount, so data index
 * 0 sits at adapter position 1 when a header is set. The header's view runs the block from
 * setHeaderClickListener when tapped.
 */
package com.lansadex.lib_base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Rows of one layout, after a header row (the layout in headView) that has its own click. */
class BaseMultiTypeRvAdapter<T>(
    private val layout: Int,
    private val onBind: BaseMultiTypeRvAdapter<T>.(View, T, Int) -> Unit
) : BaseRvAdapter<T>() {

    /**
     * Layout id of the header; 0 means no header row.
     */
    var headView = 0
    private var headerClick: () -> Unit = {}
    private val headerCount get() = if (headView != 0) 1 else 0

    fun setHeaderClickListener(click: () -> Unit) {
        headerClick = click
    }

    override fun getLayoutId() = layout

    override fun onBind(itemView: View, item: T, position: Int) = onBind.invoke(this, itemView, item, position)

    override fun getItemCount() = headerCount + data.size

    override fun getItemViewType(position: Int) = if (position < headerCount) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) holder(parent, headView).apply { itemView.setOnClickListener { headerClick() } }
        else createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= headerCount) bindHolder(holder, position - headerCount)
    }
}
