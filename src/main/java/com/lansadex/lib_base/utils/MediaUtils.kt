package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object MediaUtils {

    /** A picked picture or video. */
    data class MediaFile(val realPath: String, val width: Int, val height: Int, val duration: Long)

    /** Writes the video to the device's gallery; the callback gets the new entry's uri. */
    fun saveVideo(context: Context, data: ByteArray, callback: (Boolean, Uri?) -> Unit) {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.mp4")
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && runCatching {
            context.contentResolver.openOutputStream(uri)!!.use { it.write(data) }
        }.isSuccess
        callback(saved, uri.takeIf { saved })
    }
}
