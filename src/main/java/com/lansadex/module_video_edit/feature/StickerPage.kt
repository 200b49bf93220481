/*
 * Shows the stickers of one classify value in a list. It loads them from the sticker database and
 * adds them 12 at a time as the user triggers load-more. Tapping a sticker passes its full URL to
 * the host VideoStickerActivity. Create it through new so the classify argument is set, and host
 * it in that activity.
 */
package com.lansadex.module_video_edit.feature

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.putData
import com.lansadex.lib_base.recycler.takeAndRemove
import com.lansadex.module_video_edit.data.StickerDatabase
import com.lansadex.module_video_edit.data.StickerEntity
import com.lansadex.module_video_edit.databinding.ItemVideoStickerBinding
import com.lansadex.module_video_edit.databinding.VideoeditingStickerPageBinding

class StickerPage :
    BaseFragment<BaseViewModel, VideoeditingStickerPageBinding>(VideoeditingStickerPageBinding::inflate) {

    /**
     * Held from initView until onDetach, so click callbacks stop reaching the activity once the
     * fragment is detached.
     */
    private var activity: VideoStickerActivity? = null

    companion object {
        private const val STICKER_URL = "https://cdn.example/resources/stickers/"

        fun new(classify: String): StickerPage =
            StickerPage().putData { putString("classify", classify) }
    }

    override fun initView() {
        activity = requireActivity() as VideoStickerActivity
        val classify = requireArguments().getString("classify", "头饰")
        val adapter: BindingRvAdapter<StickerEntity, ItemVideoStickerBinding> =
            AdapterUtils.createBindingAdapter<StickerEntity, ItemVideoStickerBinding> { holder, item ->
                Glide.with(holder.context).load(STICKER_URL + item.img).into(holder.binding.itemImg)
            }
        adapter.setOnClickListener { activity?.addSticker(STICKER_URL + it.img) }
        binding.rv.adapter = adapter
        launch {
            // The whole category loads once, and the mutable copy is drained in pages of 12. For
            // 30 rows the pages hold 12, 12, then 6, and the next load-more reports that there is
            // no more data.
            val data = StickerDatabase.getInstance().stickerDao().getDataByClassify(classify!!).toMutableList()
            withMain {
                // Stickers are shown in pages of 12, taken from the loaded list on each load-more
                adapter.setNewData(data.takeAndRemove(12))
                binding.refreshLayout.setOnLoadMoreListener {
                    if (data.isNotEmpty()) {
                        adapter.addData(data.takeAndRemove(12))
                        it.finishLoadMore()
                    } else {
                        it.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    override fun onDetach() {
        activity = null
        super.onDetach()
    }
}
