/*
 * Shows a list of videos passed in as a JSON intent extra, merges them into one output file and
 * plays the result in the inherited player. initView parses the list, fills the thumbnail list,
 * wires the player controls, then starts the merge with pinjie. Picking again replaces the list
 * and runs the merge again. The merge library reports progress, success and failure through a
 * listener, and the result handlers update the screen through launchMain. An information-flow ad
 * is loaded on resume and destroyed on destroy.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.databinding.ActivityVideoStitchingBinding
import com.lansadex.module_video_edit.databinding.ItemVideoEditBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoMergeActivity  : VideoEditActivity<BaseViewModel, ActivityVideoStitchingBinding>(
    ActivityVideoStitchingBinding::inflate
) {

    companion object {
        /**
         * initView parses jsonString as a List<MediaFile>, so callers must pass a JSON array of
         * that shape.
         */
        fun start(context: Context, jsonString: String) {
            goActivity(context, VideoMergeActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    override fun initView() {
        // If the extra is missing, nothing is set up: no list, no player bindings, no merge and no
        // save click.
        intent.getStringExtra("jsonString")?.also { jsonString ->
            var data: List<MediaFile> =
                Gson().fromJson(jsonString, object : TypeToken<List<MediaFile>>() {}.type)

            // Each row builds its thumbnail with MediaUtils.getThumbnail inside the bind callback
            // and shows the file's duration formatted by DateTimeUtils.
            binding.rv.adapter = AdapterUtils.createBindingAdapter<MediaFile, ItemVideoEditBinding> { holder, file ->
                holder.binding.itemImg.setImageBitmap(MediaUtils.getThumbnail(holder.context, file))
                holder.binding.itemDuration.text = DateTimeUtils.toTime(file.duration)
            }.apply {
                setNewData(data)
            }

            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)
            // Every merge, including each one after reselecting, uses the same outputPath from the
            // base class.
            pinjie(outputPath, data)
            binding.tvReselect.setOnClickListener {
                rePicker(false) { json ->
                    data = Gson().fromJson(json, object : TypeToken<List<MediaFile>>() {}.type)
                    pinjie(outputPath, data)
                }
            }
            binding.titleBar.setRightTextClick {
                save()
            }
        }
    }

    // Merges the given videos into a single file at outputPath
    private fun pinjie(outputPath: String, data: List<MediaFile>) {
        showLoading("处理中...")
        val epVideos = mutableListOf<EpVideo>()
        // The merged clip order follows the list order as received.
        data.forEach {
            epVideos.add(EpVideo(it.realPath))
        }
        // Every merge is output at 720x1280 and 30 fps, whatever the source sizes.
        val outputOption = EpEditor.OutputOption(outputPath).apply {
            width = 720
            height = 1280
            frameRate = 30 //视频转码帧率
            bitRate = 10 //视频转码码率
        }
        EpEditor.merge(epVideos, outputOption, object :
            OnEditorListener {
            override fun onSuccess() {
                jobSuccess(outputPath)
            }
            override fun onFailure() {
                jobFail()
            }
            // Progress reuses the loading indicator with the reported value.
            override fun onProgress(progress: Float) {
                showLoading("处理中...", progress)
            }
        })
    }

    private fun jobSuccess(outputPath: String) {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // Loads the merged file into the player bound in initView.
            setMediaPath(outputPath)
        }
    }

    private fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads the ad into binding.ad on every resume; it is released only in onDestroy.
        loadInformationFlowAd(this,binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
