/*
 * Lets the user re-time a video: a MediaFile arrives as JSON in the "jsonString" extra and plays
 * through the player and seek bar wiring that VideoEditActivity provides. Releasing the speed seek
 * bar passes the current speed and the source path to EpEditor.changePTS, which writes to
 * outputPath. On success the player switches to that output; on failure an error is shown. A feed
 * ad is loaded on each resume and destroyed with the activity.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.content.Context
import android.widget.SeekBar
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.databinding.ActivityVideoSpeedBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.loadInformationFlowAd
import com.sc.lib_ad.destroyInformationFlowAd

class VideoSpeedActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoSpeedBinding>(ActivityVideoSpeedBinding::inflate) {
    /**
     * Stays 1.0 until the speed seek bar moves, so a reselect before any drag reprocesses at
     * normal speed.
     */
    private var speed = 1.0f
    private lateinit var data: MediaFile
    override fun initView() {
        val json = intent.getStringExtra("jsonString")
        // Listeners are attached only inside this branch, so data is set before any callback reads
        // it.
        if (json != null) {
            data = Gson().fromJson(json, object : TypeToken<MediaFile>() {}.type)
            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)
            setMediaPath(data.realPath)
            initButton()
        }
    }

    private fun initButton() {
        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // For example, progress 15 stores 1.5.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Seek bar steps are tenths of the playback speed
                speed = progress / 10f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Processing runs once per drag, on release, not on each progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                biansu(outputPath, data)
            }
        })
        binding.tvReselect.setOnClickListener {
            rePicker(true) {
                data = Gson().fromJson(it, object : TypeToken<MediaFile>() {}.type)
                setMediaPath(data.realPath)
                biansu(outputPath, data)
            }
        }

        binding.titleBar.setRightTextClick {
            save()
        }
    }

    private fun biansu(outputPath: String, mediaFile: MediaFile) {
        showLoading("处理中...")
        // The input is always the selected file's realPath, so repeated drags re-time the
        // original, not the previous output.
        EpEditor.changePTS(mediaFile.realPath, outputPath, speed, EpEditor.PTS.ALL,
            object : OnEditorListener {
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


    private fun jobSuccess(outputPath: String) {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // Only playback moves to the processed file; data still points at the source.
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
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    companion object {
        fun start(context: Context, jsonString: String) {
            context.goActivity(VideoSpeedActivity::class.java) { putExtra("jsonString", jsonString) }
        }
    }
}
