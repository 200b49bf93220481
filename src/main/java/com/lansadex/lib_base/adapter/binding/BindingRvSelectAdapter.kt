package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** A tap selects its row (one at a time) before the click listener hears of it. */
abstract class BindingRvSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {

    /**
     * Position and item of the one selected row; null until a row is selected.
     */
    private var selectedItem: Pair<Int, T>? = null

    open fun onBind(binding: VB, item: T?, position: Int) {}

    /**
     * The position comes from the holder, not from the bindHolder argument.
     */
    override fun onBind(holder: BaseBindingHolder<VB>, item: T) = onBind(holder.binding, item, holder.bindingAdapterPosition)

    /** Rows of the binding class that the subclass names, made through its inflate(). */
    override fun getItemBinding(parent: ViewGroup): ViewBinding =
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding

    /**
     * Compared by equals(), so an equal item elsewhere in the list also counts as selected.
     */
    fun isSelected(item: T?) = selectedItem != null && selectedItem!!.second == item

    /** The selected row's position and item. */
    fun getSelectedItem() = selectedItem

    /**
     * Selects the row at position, which must lie inside data; the click listener is not told.
     */
    fun setSelectItem(position: Int) {
        // The previous row is redrawn so it drops its selected look.
        selectedItem?.let { notifyItemChanged(it.first) }
        selectedItem = position to data[position]
        notifyItemChanged(position)
    }

    override fun onItemClick(position: Int) {
        setSelectItem(position)
        super.onItemClick(position)
    }
}
