/*
 * Lets the user pick a video filter from a fixed list, preview the filtered video and save it,
 * with an information-flow ad shown below. A file arrives as a MediaFile serialized to JSON,
 * either through the "jsonString" extra or from a re-pick. The JSON is parsed into data. A change
 * of selection in the adapter, or a new file, runs lvJing. lvJing either plays the source directly
 * or encodes it with EpEditor into the inherited outputPath and then plays the result.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context
import android.graphics.Color

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_video_edit.R
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.data.VideoFilterData
import com.lansadex.module_video_edit.databinding.ActivityVideoFilterBinding
import com.lansadex.module_video_edit.databinding.ItemVideoFilterBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoFilterActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoFilterBinding>(ActivityVideoFilterBinding::inflate) {

    /**
     * Its current selection alone decides which filter string lvJing applies.
     */
    private lateinit var adapter: BindingRvSelectAdapter<VideoFilterData, ItemVideoFilterBinding>
    /**
     * The source file currently being filtered; it must be assigned before lvJing runs, because
     * lvJing reads its path and size.
     */
    private lateinit var data: MediaFile

    override fun initView() {
        bindVideoAndSeekbar(binding.video, binding.seekBar)
        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)

        // Must come before the intent handling below, since lvJing reads the lateinit adapter's
        // selection.
        initAdapter()

        binding.titleBar.setRightTextClick { save() }
        binding.tvReselect.setOnClickListener {
            // A new pick replaces data and re-applies whichever filter is still selected, writing
            // again to the same outputPath.
            rePicker(true) {
                data = Gson().fromJson<MediaFile>(
                    it,
                    object : TypeToken<MediaFile>() {}.type
                )
                lvJing(outputPath)
            }
        }

        // Without this extra, no media path is set here until a file is picked.
        intent.getStringExtra("jsonString")?.let {
            data =
                Gson().fromJson<MediaFile>(it, object : TypeToken<MediaFile>() {}.type)
            lvJing(outputPath)
        }
    }

    private fun initAdapter() {
        // Entry 0 has an empty filter and is selected by default, so the first load plays the
        // original without encoding.
        val list = listOf(
            VideoFilterData(
                R.mipmap.pic_yuantu,
                "原始",
                ""
            ),
            VideoFilterData(
                R.mipmap.pic_texiao1,
                "AO1",
                "lutyuv=y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val"
            ),
            VideoFilterData(
                R.mipmap.pic_texiao2,
                "AO2",
                "boxblur=2:1:cr=0:ar=0"
            ),
            VideoFilterData(
                R.mipmap.pic_texiao4,
                "BO1",
                "drawgrid=width=100:height=100:thickness=2:color=black@0.9"
            ),
            VideoFilterData(
                R.mipmap.pic_texiao5,
                "BO2",
                "edgedetect=low=0.1:high=0.4"
            ),
            VideoFilterData(
                R.mipmap.pic_texiao6,
                "CO1",
                "fade=in:0:30"
            ),
            VideoFilterData(
                R.mipmap.pic_texiao7,
                "CO2",
                "shuffleplanes=0:2:1:3"
            ),
            VideoFilterData(
                R.mipmap.pic_texiao8,
                "CO3",
                "vignette=PI/4"
            )
        )
        // The label turns dark for the selected item and grey for the others.
        adapter = AdapterUtils.createBindingSelectAdapter<VideoFilterData, ItemVideoFilterBinding>(
            onBind = { holder, item, isSelect ->
                holder.binding.iv.setImageResource(item.image)
                holder.binding.tv.text = item.text
                holder.binding.tv.setTextColor(
                    if (isSelect) Color.parseColor("#252528") else Color.parseColor(
                        "#999999"
                    )
                )
            }
        )
        // Every tap encodes from data.realPath, not from the previous output, so filters replace
        // each other rather than stacking.
        adapter.setOnClickListener { lvJing(outputPath) }
        adapter.setNewData(list)
        adapter.setSelectItem(0)
        binding.rvFilter.adapter = adapter
    }

    private fun lvJing(outputPath: String) {
        // No selection and the first entry both give an empty string.
        val filter = (adapter.getSelectedItem()?.second)?.filter ?: ""
        if (filter.isEmpty()) {
            setMediaPath(data.realPath)
            return
        }
        showLoading("处理中...")
        // For example, choosing CO3 adds "vignette=PI/4" to the original file.
        val video: EpVideo = EpVideo(data.realPath).addFilter(filter)
        val option = EpEditor.OutputOption(outputPath)
        // The output keeps the source width and height and is set to 30 fps.
        option.setWidth(data.width)
        option.setHeight(data.height)
        option.frameRate = 30
        option.bitRate = 10
        // Success and failure both pass through launchMain helpers that clear the loading dialog;
        // progress updates the same dialog.
        EpEditor.exec(video, option, object : OnEditorListener {
            override fun onSuccess() {
                jobSuccess(outputPath)
            }

            override fun onFailure() {
                jobFail()
            }

            override fun onProgress(progress: Float) {
                showLoading("处理中...", progress)
            }
        })
    }

    /**
     * Switches the player from the source to the encoded file.
     */
    private fun jobSuccess(outputPath: String) = launchMain {
        stopLoading()
        setMediaPath(outputPath)
    }

    private fun jobFail() = launchMain {
        stopLoading()
        showError("处理失败")
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded again on each resume into binding.ad and released in onDestroy.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    companion object {
        /**
         * The JSON given here is what initView parses into data; if context is null, nothing is
         * started.
         */
        fun start(context: Context?, jsonString: String) {
            context?.goActivity(VideoFilterActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }
}
