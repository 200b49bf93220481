package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.lansadex.lib_base.adapter.listener.OnItemClickListener

/** Rows inflated from getLayoutId() and filled by onBind; new data may come from any thread. */
abstract class BaseRvAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<T> = emptyList()
        private set
    private var onClickListener: OnItemClickListener<T>? = null

    abstract fun getLayoutId(): Int

    abstract fun onBind(itemView: View, item: T, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) = ThreadUtils.runOnUiThread {
        data = list.toList()
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        onClickListener = listener
    }

    protected open fun onItemClick(position: Int) {
        onClickListener?.onItemClick(data[position])
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        onBind(holder.itemView, data[position], position)
    }
}
