/*
 * Lets rows be made and filled through a ViewBinding: createHolder wraps getItemBinding's result
 * in a BaseBindingHolder, and bindHolder hands that holder with its item to onBind.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.BaseRvAdapter

/** Rows made by getItemBinding and filled through their binding. */
abstract class BindingRvAdapter<T, VB : ViewBinding> : BaseRvAdapter<T>() {

    abstract fun onBind(holder: BaseBindingHolder<VB>, item: T)

    abstract fun getItemBinding(parent: ViewGroup): ViewBinding

    /**
     * Never used for inflating, since createHolder is replaced; the layout-based onBind is empty
     * for the same reason.
     */
    final override fun getLayoutId() = 0

    final override fun onBind(itemView: View, item: T, position: Int) {}

    @Suppress("UNCHECKED_CAST")
    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder = BaseBindingHolder(getItemBinding(parent) as VB)

    @Suppress("UNCHECKED_CAST")
    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBind(holder as BaseBindingHolder<VB>, data[position])
}
