/*
 * Lets the user place downloaded image stickers over a video and burn them into a new video.
 * initView reads the MediaFile JSON from the intent, sizes the sticker layer to the video's
 * displayed size and fills the category tabs from the sticker database. The title bar action
 * renders the sticker layer to a PNG at the video's pixel size and overlays it on the whole frame
 * with EpEditor, writing to outputPath. The shared data field must be set before export and is
 * replaced when the user reselects a video.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.lib_net.services.BaseUrlService
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.data.StickerDatabase
import com.lansadex.module_video_edit.databinding.ActivityVideoStickerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoStickerActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoStickerBinding>(ActivityVideoStickerBinding::inflate) {
    companion object {
        /**
         * The JSON goes into the "jsonString" extra, which initView reads; without that extra
         * initView returns at once.
         */
        fun start(context: Context, jsonString: String) {
            goActivity(context, VideoStickerActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    /**
     * Assigned in initView and replaced on reselect; export reads its realPath, width and height.
     */
    private lateinit var data: MediaUtils.MediaFile
    /**
     * Built lazily, so Retrofit is only set up on the first sticker download.
     */
    private val service: BaseUrlService by lazy {
        RetrofitClient.build(ModuleConstants.baseUrl).build().create(
            BaseUrlService::class.java
        )
    }

    /**
     * Downloads the bytes in an IO coroutine and decodes them into a Drawable for a new sticker;
     * any throwable, from the network or from decoding, ends in the error toast.
     */
    fun addSticker(url: String) {
        launchIO {
            try {
                val responseBody = service.getUrl(url)
                val drawable = Drawable.createFromStream(responseBody.byteStream(), url)
                val drawableSticker = DrawableSticker(drawable)
                binding.stickerView.addSticker(drawableSticker)
            } catch (throwable: Throwable) {
                showToast("图片下载错误!")
            }
        }

    }

    override fun initView() {
        val jsonString = intent.getStringExtra("jsonString") ?: return
        data = Gson().fromJson<MediaUtils.MediaFile>(
            jsonString,
            object : TypeToken<MediaUtils.MediaFile>() {}.type
        )

        // The callback gets the video's displayed size, and the sticker container is resized to it
        // so stickers line up with the visible frame.
        bindVideoAndSeekbar(binding.video, binding.seekBar) { width, height ->
            binding.layoutSticker.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = width
                this.height = height
            }
            binding.layoutSticker.requestLayout()
            // Once the container has been laid out, stickerView copies its size and is removed and
            // added again so it is laid out with the new params.
            binding.layoutSticker.doOnPreDraw {
                binding.stickerView.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = it.width
                    this.height = it.height
                }
                binding.layoutSticker.removeView(binding.stickerView)
                binding.layoutSticker.addView(binding.stickerView)
            }
        }

        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)

        launch {
            // 加载数据库
            val classifies = StickerDatabase.getInstance().stickerDao()
                .getAllClassify()
                .toMutableList()
            // These category names get no tab; the rest keep their order, and a position picks
            // both the page and the tab title.
            classifies.removeAll(listOf("热门", "推荐", "清仓", "特价", "表情", "人气"))
            withMain {
                binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(
                    this@VideoStickerActivity,
                    classifies.size
                ) {
                    StickerPage.new(classifies[it])
                }
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = classifies[position]
                }.attach()
            }
        }

        setMediaPath(data.realPath)

        // Reselecting replaces data and the media path, so a later export uses the new video's
        // path and size.
        binding.tvReselect.setOnClickListener {
            rePicker(true) {
                val temp = Gson().fromJson<MediaUtils.MediaFile>(
                    it,
                    object : TypeToken<MediaUtils.MediaFile>() {}.type
                )
                data = temp
                setMediaPath(temp.realPath)
            }
        }

        binding.titleBar.setRightTextClick {
            addSticker(outputPath, data)
        }
    }

    /**
     * Clearing the selection keeps the selection frame out of the capture. The capture is then
     * scaled to the video's pixel size, so a 540x960 view over a 1080x1920 video is scaled by 2.
     * An IOException is only printed, and the caller goes on with the export.
     */
    private suspend fun mergeImage() = withCPU {
        binding.stickerView.clearSelect()

        val drawToBitmap = binding.stickerView.drawToBitmap()
        val resizeBmp = Bitmap.createScaledBitmap(drawToBitmap, data.width, data.height, true)

        val file = File(imagePath)
        try {
            BufferedOutputStream(FileOutputStream(file)).use { bufferedOutputStream ->
                resizeBmp.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream)
                bufferedOutputStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The PNG is drawn from (0,0) at the full video width and height, so stickers keep their place
     * relative to the frame. EpEditor reports back through the listener, and each outcome goes
     * through launchMain before touching the UI.
     */
    private fun addSticker(outputPath: String, data: MediaUtils.MediaFile) {
        showLoading("处理中...")
        launchMain {
            mergeImage()

            val epVideo = EpVideo(data.realPath)
            epVideo.addDraw(EpDraw(imagePath, 0, 0, data.width, data.height, false));
            EpEditor.exec(
                epVideo,
                EpEditor.OutputOption(outputPath),
                object : OnEditorListener {
                    override fun onSuccess() {
                        jobSuccess()
                    }

                    override fun onFailure() {
                        jobFail()
                    }

                    // v is the editor's progress and is shown in the loading dialog.
                    override fun onProgress(v: Float) {
                        showLoading("处理中...", v)
                    }
                })
        }
    }

    internal fun jobSuccess() {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // save runs only after a successful export.
            save()
        }
    }

    internal fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded again on every resume into binding.ad and released in onDestroy.
        loadInformationFlowAd(this, binding.ad)
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
