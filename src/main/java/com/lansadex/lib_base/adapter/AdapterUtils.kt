/*
 * Factories for anonymous adapters, so callers pass a layout or binding type and a bind callback
 * instead of writing a subclass. The binding variants are inline with reified VB because
 * inflateBinding needs VB's class at runtime to call its generated inflate reflectively. Their
 * callbacks are noinline because the anonymous objects store them.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter

object AdapterUtils {

    /**
     * count is fixed when the adapter is built; create is called for each position the pager
     * needs, 0 to count - 1.
     */
    fun createViewPagerAdapter(activity: FragmentActivity, count: Int, create: (Int) -> Fragment) =
        object : FragmentStateAdapter(activity) {
            override fun getItemCount() = count

            override fun createFragment(position: Int) = create(position)
        }

    /**
     * onBind receives the row view, its item and its position; every row uses the same layout ID.
     */
    fun <T> createRvAdapter(layoutId: Int, onBind: (View, T, Int) -> Unit) = object : BaseRvAdapter<T>() {
        override fun getLayoutId() = layoutId

        override fun onBind(itemView: View, item: T, position: Int) = onBind.invoke(itemView, item, position)
    }

    fun <T> createMultiTypeRvAdapter(layout: Int, onBind: BaseMultiTypeRvAdapter<T>.(View, T, Int) -> Unit) =
        BaseMultiTypeRvAdapter(layout, onBind)

    /** Rows of the binding class VB, made through its generated inflate(). */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline onBind: (BaseBindingHolder<VB>, T) -> Unit = { _, _ -> }
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>() {
        override fun onBind(holder: BaseBindingHolder<VB>, item: T) = onBind.invoke(holder, item)

        override fun getItemBinding(parent: ViewGroup) = inflateBinding<VB>(parent)
    }

    /** Rows of the binding class VB; a tap selects one, and onBind hears whether its row is selected. */
    inline fun <T, reified VB : ViewBinding> createBindingSelectAdapter(
        noinline onBind: (BaseBindingHolder<VB>, T, Boolean) -> Unit
    ): BindingRvSelectAdapter<T, VB> = object : BindingRvSelectAdapter<T, VB>() {
        // isSelected is queried each time the row is bound, not stored with the row.
        override fun onBind(holder: BaseBindingHolder<VB>, item: T) = onBind.invoke(holder, item, isSelected(item))

        override fun getItemBinding(parent: ViewGroup) = inflateBinding<VB>(parent)
    }

    inline fun <T, reified VB : ViewBinding> createBindingMultiSelectAdapter(
        noinline onBind: (BaseBindingHolder<VB>, T) -> Unit = { _, _ -> }
    ): BindingRvMultiSelectAdapter<T, VB> = object : BindingRvMultiSelectAdapter<T, VB>() {
        override fun onBind(holder: BaseBindingHolder<VB>, item: T) = onBind.invoke(holder, item)

        override fun getItemBinding(parent: ViewGroup) = inflateBinding<VB>(parent)
    }

    /**
     * Calls the static inflate(LayoutInflater, ViewGroup, boolean) that view binding generates,
     * with a null receiver because the method is static. attach is false so the RecyclerView can
     * add the row itself. A VB without that method throws NoSuchMethodException.
     */
    inline fun <reified VB : ViewBinding> inflateBinding(parent: ViewGroup): VB =
        VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
}
