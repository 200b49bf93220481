/*
 * Wraps PictureSelector in a builder: Build collects the type, mode, counts and listeners, and
 * build() opens the gallery with them. Results come back as LocalMedia, are turned into MediaFile
 * values, and go to the single or the list listener according to the mode. Pictures inside the
 * picker are loaded by the private Glide engine.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Picks pictures or videos from the device's gallery (PictureSelector). */
object PicSelector {

    /**
     * Defaults: pictures, several-file mode, from 0 to 1 file.
     */
    class Build(private val context: Context) {
        private var type = PictureSelectorUtils.SelectType.Image
        private var isSingleMode = false
        private var minNum = 0
        private var maxNum = 1
        private var resultListener: (MediaFile) -> Unit = {}
        private var resultsListener: (List<MediaFile>) -> Unit = {}

        fun selectType(type: PictureSelectorUtils.SelectType) = apply { this.type = type }

        /** One file, handed to the result listener; otherwise several, to the results listener. */
        fun isSingleMode(single: Boolean) = apply { isSingleMode = single }

        /** The fewest files of a several-file pick. */
        fun minNum(num: Int) = apply { minNum = num }

        fun maxNum(num: Int) = apply { maxNum = num }

        fun setResultListener(listener: (MediaFile) -> Unit) = apply { resultListener = listener }

        fun setResultsListener(listener: (List<MediaFile>) -> Unit) = apply { resultsListener = listener }

        /**
         * In single mode the limits are fixed at 0 and 1, so minNum and maxNum only count for
         * several files; any type but Video opens pictures.
         */
        fun build() = PictureSelector.create(context)
            .openGallery(if (type == PictureSelectorUtils.SelectType.Video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(if (isSingleMode) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMinSelectNum(if (isSingleMode) 0 else minNum)
            .setMaxSelectNum(if (isSingleMode) 1 else maxNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The item's path goes into the uri field, next to its real file path.
                    val files = result.map { MediaFile(it.realPath, it.width, it.height, it.duration, it.id, it.size, it.path) }
                    if (isSingleMode) resultListener(files.first()) else resultsListener(files)
                }

                // A cancelled pick calls neither listener.
                override fun onCancel() {}
            })
    }

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * Sizes the load to the given width and height.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        /**
         * Album covers and grid cells load the same way as a plain image.
         */
        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        /**
         * Pause and resume all Glide requests of the context when the picker asks.
         */
        override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

        override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    }
}
