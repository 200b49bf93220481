/*
 * Binds one diary entry into a list row: title, date and content text, then a nested image list
 * built from the comma-separated img field, loaded with Glide and capped at three images.
 */
package com.galvivex.module_diary.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.galvivex.module_diary.R
import com.galvivex.module_diary.databinding.ItemDiaryBinding
import com.galvivex.module_diary.databinding.ItemDiaryImageBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.widget.GridSpacingItemDecoration

class DiaryAdapter : BaseRvAdapter<DiaryEntity>() {
    override fun getLayoutId(): Int {
        return R.layout.item_diary
    }

    override fun onBind(itemView: View, item: DiaryEntity, position: Int) {
        val binding = ItemDiaryBinding.bind(itemView)
        binding.tvTitle.text = item.title
        binding.tvDate.text = item.date
        binding.tvContent.text = item.content

        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // entry's images.
        val adapter = AdapterUtils.createRvAdapter<String>(R.layout.item_diary_image) { itemView2, item2, _ ->
            val binding1 = ItemDiaryImageBinding.bind(itemView2)
            Glide.with(itemView2).load(item2).into(binding1.iv)
        }

        binding.rvImage.setAdapter(adapter)

        // Empty pieces are dropped, so an empty img or a trailing comma adds no blank image; for
        // example, "a.jpg,,b.jpg," gives two images.
        val images = item.img.split(",").filter { it.isNotEmpty() }
        if (images.size > 3) { // 仅显示前三个图片
            adapter.setNewData(images.subList(0, 3))
        } else {
            adapter.setNewData(images)
        }

        // 间距，复用的条目已有装饰时不再重复添加
        if (binding.rvImage.itemDecorationCount == 0) {
            binding.rvImage.addItemDecoration(GridSpacingItemDecoration(3, 15, false))
        }
    }

}
