/*
 * Lets the user place coloured text stickers over a video and write them into a new video file.
 * The video arrives as a JSON-encoded MediaUtils.MediaFile extra that initView parses into data,
 * which is replaced when the user reselects. Exporting starts from the title bar: the two-argument
 * addSticker calls mergeImage to save the sticker view as a PNG at the video's width and height.
 * EpEditor then draws that PNG over the video and reports back through jobSuccess or jobFail. The
 * data field is read at every step, so initView must have assigned it before an export can run.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams

import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.widget.sticker.TextSticker
import com.lansadex.module_video_edit.ColorAdapter
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.databinding.ActivityVideoTextBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoTextActivity : VideoEditActivity<BaseViewModel, ActivityVideoTextBinding>(ActivityVideoTextBinding::inflate) {

    companion object {
        fun start(
            context: Context,
            jsonString: String
        ) {
            // The JSON string is passed unchanged as the extra read back in initView under the
            // same key.
            context.goActivity(VideoTextActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    private lateinit var data: MediaUtils.MediaFile

    /**
     * Builds a sticker from the entered text. resizeText runs again after the colour is set.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and a null
     * colour leaves the sticker's own default.
     */
    private fun addSticker(s: String, textColor: String?) {
        val textSticker = TextSticker(this)
            .setText(s)
            .resizeText()
        textColor?.let { color ->
            textSticker.setTextColor(Color.parseColor(color))
        }
        textSticker.resizeText()
        binding.stickerView.addSticker(textSticker)
    }

    override fun initView() {
        val jsonString = intent.getStringExtra("jsonString")
        // Without the extra, no listener, adapter or media path is set up and data stays
        // uninitialized.
        if (jsonString == null) return

        data = Gson().fromJson(jsonString, object : TypeToken<MediaUtils.MediaFile>() {}.type)

        // The callback gets the displayed video size, and the sticker container is resized to it
        // so sticker coordinates share the video's on-screen area.
        bindVideoAndSeekbar(
            binding.video, binding.seekBar
        ) { width, height ->
            binding.layoutSticker.updateLayoutParams {
                this.width = width
                this.height = height
            }
            binding.layoutSticker.requestLayout()

            // Match the sticker view to the resized container once it has been laid out
            binding.layoutSticker.doOnPreDraw {

                binding.stickerView.updateLayoutParams {
                    this.width = it.width
                    this.height = it.height
                }

                // The sticker view is detached and added back so the container lays it out again
                // with the size just assigned.
                binding.layoutSticker.removeView(binding.stickerView)
                binding.layoutSticker.addView(binding.stickerView)
            }

        }

        setTotalDurationTextView(binding.tvDuration)

        setPlayAndPauseView(binding.ivPlayAndPause)

        //text
        val textColorAdapter = ColorAdapter()
        binding.rvColor.adapter = textColorAdapter

        //text stroke
        val textStrokeAdapter = ColorAdapter()
        binding.rvStroke.adapter = textStrokeAdapter


        textColorAdapter.setNewData(
            listOf(
                "#ffffff",
                "#000000",
                "#D0021B",
                "#66BB6A",
                "#497CE3",
                "#FFEE58",
                "#F3961A",
                "#F06292"
            )
        )
        textColorAdapter.setSelectItem(0)


        binding.tvOk.setOnClickListener {
            val s = binding.etText.text.toString()
            if (s.isBlank()) {
                showToast("请输入文字水印")
                return@setOnClickListener
            }
            // The non-null assertion throws if getSelectedItem returns null. Its second component
            // is the colour string passed to addSticker.
            val item = textColorAdapter.getSelectedItem()!!
            addSticker(s, item.second)
        }

        setMediaPath(data.realPath)

        binding.tvReselect.setOnClickListener {
            rePicker(true) {
                // Only data and the media path change, so stickers already placed stay on the new
                // video.
                data = Gson().fromJson(it, object : TypeToken<MediaUtils.MediaFile>() {}.type)
                setMediaPath(data.realPath)
            }
        }


        binding.titleBar.setRightTextClick {
            addSticker(outputPath, data)
        }

    }

    /**
     * Captures the sticker view at its on-screen size, then scales it to the video's pixel size so
     * the overlay lines up with frames. For example, a 540x960 view becomes 1080x1920 for a
     * 1080x1920 video. An IOException is only printed, and the caller goes on to the edit step.
     */
    private suspend fun mergeImage() = withCPU {
        binding.stickerView.clearSelect()
        val drawToBitmap = binding.stickerView.drawToBitmap()
        val scaledBitmap =
            Bitmap.createScaledBitmap(drawToBitmap, data.width, data.height, true)
        val file = File(imagePath)
        try {
            BufferedOutputStream(FileOutputStream(file)).use { fos ->
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    private fun addSticker(outputPath: String, data: MediaUtils.MediaFile) {
        showLoading("处理中...")



        // mergeImage is a suspend call, so the PNG at imagePath is fully written before EpVideo
        // reads it.
        launchMain {
            mergeImage()
            val source = EpVideo(data.realPath)

            // The overlay is placed at the origin and spans the video's full width and height,
            // matching the size mergeImage scaled to.
            val rect = EpDraw(
                imagePath,
                0,
                0,
                data.width,
                data.height,
                false
            )
            source.addDraw(rect)

            val outputOption = EpEditor.OutputOption(
                outputPath
            )

            EpEditor.exec(
                source, outputOption,
                object : OnEditorListener {
                    override fun onSuccess() {
                        jobSuccess()
                    }

                    override fun onFailure() {
                        jobFail()
                    }

                    // Progress values are passed straight into the loading dialog.
                    override fun onProgress(v: Float) {
                        showLoading("处理中...", v)
                    }

                }
            )


        }


    }

    /**
     * Both outcome handlers post their UI work through launchMain, and only success leads to save.
     */
    private fun jobSuccess() {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            save()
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
        // The ad is loaded on every resume and released in onDestroy.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
