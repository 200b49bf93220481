/*
 * Shows a chosen video in a player with a seekbar and lets the user switch between the original
 * and a reversed copy written to outputPath. The media file arrives as JSON in the intent and the
 * reverse job starts at once. The success flag records whether outputPath holds a finished result,
 * so tapping the reverse tab either plays that copy or starts the job again. Picking a new video
 * clears the flag and reruns the reverse.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.content.Context
import android.view.View
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.databinding.ActivityVideoReverseBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoReverseActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoReverseBinding>(ActivityVideoReverseBinding::inflate) {
    /**
     * Set to true only inside launchMain by jobSuccess and cleared on reselect, so the reverse tab
     * reruns the job rather than playing output made from the previous video.
     */
    private var success: Boolean = false

    override fun initView() {
        val jsonString = intent.getStringExtra("jsonString")
        // With no extra, nothing is bound and no listeners are attached, so the screen stays
        // inert.
        if (jsonString != null) {
            var mediaFile: MediaFile = Gson().fromJson<MediaFile>(
                jsonString,
                object : TypeToken<MediaFile?>() {}.type
            )

            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)

            setMediaPath(mediaFile.realPath)
            changeSelect(binding.layoutForward)
            // The reverse runs while the original plays, so the result may already be ready by the
            // time the reverse tab is tapped.
            daofang(outputPath, mediaFile)

            binding.layoutReverse.setOnClickListener { v: View? ->
                if (success) {
                    setMediaPath(outputPath)
                } else {
                    daofang(outputPath, mediaFile)
                }
                changeSelect(
                    v!!
                )
            }
            binding.layoutForward.setOnClickListener { v: View? ->
                setMediaPath(mediaFile.realPath)
                changeSelect(
                    v!!
                )
            }

            binding.tvReselect.setOnClickListener {
                rePicker(true) { res: String ->
                    mediaFile = Gson().fromJson<MediaFile>(
                        res,
                        object : TypeToken<MediaFile?>() {
                        }.type
                    )
                    setMediaPath(mediaFile.realPath)
                    changeSelect(
                        binding.layoutForward
                    )
                    // The earlier result belongs to the old video until the new reverse is done.
                    success = false

                    daofang(outputPath, mediaFile)
                }
            }

            binding.titleBar.setRightTextClick { this.save() }
        }
    }

    private fun changeSelect(view: View) {
        // Both tabs are updated on each call, so passing either tab leaves exactly one of them
        // selected.
        binding.layoutReverse.setSelected(view == binding.layoutReverse)
        binding.layoutForward.setSelected(view == binding.layoutForward)
    }

    // Writes a reversed copy (video and audio) of the media file to outputPath
    private fun daofang(outputPath: String, data: MediaFile) {
        showLoading("处理中...")
        // Progress updates reuse the same loading message with a progress value, and success and
        // failure both end by dismissing it.
        EpEditor.reverse(data.realPath, outputPath, true, true, object : OnEditorListener {
            override fun onSuccess() {
                jobSuccess()
            }

            override fun onFailure() {
                jobFail()
            }

            override fun onProgress(progress: Float) {
                showLoading("处理中...", progress)
            }
        })
    }

    private fun jobSuccess() {
        // Editor callbacks may arrive off the main thread, so the loading state and the flag are
        // updated through launchMain.
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            success = true
        }
    }

    private fun jobFail() {
        launchMain {
            stopLoading()
            // The flag stays false, so the next tap on the reverse tab starts the job again.
            showError("处理失败")
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    companion object {
        /**
         * jsonString should be a Gson-serialised MediaFile, which initView reads back under the
         * same extra key.
         */
        fun start(context: Context, jsonString: String) {
            goActivity(
                context,
                VideoReverseActivity::class.java
            ) {
                putExtra(
                    "jsonString", jsonString
                )
            }
        }
    }
}
