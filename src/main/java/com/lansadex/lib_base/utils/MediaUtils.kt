package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi
import java.io.File
import java.io.OutputStream

object MediaUtils {

    /** A picked picture or video: its file, size in pixels, length (ms), media id, bytes and content uri. */
    data class MediaFile(
        val realPath: String,
        val width: Int,
        val height: Int,
        val duration: Long,
        val id: Long = 0,
        val size: Long = 0,
        val uri: String = ""
    )

    /**
     * loadThumbnail exists only from Android 10 (API 29) on.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun Context.getThumbnail(uri: Uri, size: Size): Bitmap = contentResolver.loadThumbnail(uri, size, null)

    /**
     * Takes a video's media id; this MediaStore call is deprecated.
     */
    @Suppress("DEPRECATION")
    fun Context.getThumbnail(id: Long): Bitmap =
        MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null)

    /** Writes the video to the device's gallery; the callback gets the new entry's uri. */
    fun saveVideo(context: Context, data: ByteArray, callback: (Boolean, Uri?) -> Unit) =
        save(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "mp4", "video/mp4", callback) { it.write(data) }

    /** Copies the video file into the device's gallery; the callback gets the new entry's uri. */
    fun saveVideoFromPath(context: Context, path: String, callback: (Boolean, Uri?) -> Unit) =
        save(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "mp4", "video/mp4", callback) { out ->
            File(path).inputStream().use { it.copyTo(out) }
        }

    /** A frame from the start of the video, or null when it can't be read. */
    fun getThumbnail(context: Context, file: MediaFile): Bitmap? = runCatching {
        MediaMetadataRetriever().run {
            setDataSource(context, Uri.fromFile(File(file.realPath)))
            // getFrameAtTime(0) gives a frame at or near the start, as the default option picks a
            // sync frame.
            getFrameAtTime(0).also { release() }
        }
    }.getOrNull()

    /** Writes the picture to the device's gallery as a PNG; the callback gets the new entry's uri. */
    fun saveBitmap(context: Context, bitmap: Bitmap, callback: (Boolean, Uri?) -> Unit) =
        save(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "png", "image/png", callback) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

    private fun save(
        context: Context, collection: Uri, extension: String, mimeType: String,
        callback: (Boolean, Uri?) -> Unit, write: (OutputStream) -> Unit
    ) {
        val values = ContentValues().apply {
            // Named by the current time in milliseconds plus the extension.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.$extension")
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }
        val uri = context.contentResolver.insert(collection, values)
        // Fails when the entry can't be made or the write throws; the exception itself is not
        // passed on.
        val saved = uri != null && runCatching {
            context.contentResolver.openOutputStream(uri)!!.use(write)
        }.isSuccess
        // The uri goes out only on success; a failed save gives false and null.
        callback(saved, uri.takeIf { saved })
    }
}
