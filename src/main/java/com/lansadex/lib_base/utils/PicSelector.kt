package com.lansadex.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Picks pictures or videos from the device's gallery (PictureSelector). */
object PicSelector {

    class Build(private val context: Context) {
        private var type = PictureSelectorUtils.SelectType.Image
        private var maxNum = 1
        private var resultsListener: (List<MediaFile>) -> Unit = {}

        fun selectType(type: PictureSelectorUtils.SelectType) = apply { this.type = type }

        fun maxNum(num: Int) = apply { maxNum = num }

        fun setResultsListener(listener: (List<MediaFile>) -> Unit) = apply { resultsListener = listener }

        fun build() = PictureSelector.create(context)
            .openGallery(if (type == PictureSelectorUtils.SelectType.Video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) =
                    resultsListener(result.map { MediaFile(it.realPath, it.width, it.height, it.duration, it.id, it.size, it.path) })

                override fun onCancel() {}
            })
    }

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

        override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    }
}
