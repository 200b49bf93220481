/*
 * Keeps app-private folder paths for videos, thumbnails and diary images, and wraps one shared
 * MediaMetadataRetriever that reads a video's duration and a frame. Callers set a source with
 * setVideoResource before calling getVideoDuration or getThumbnail, and free it with
 * releaseVideoResource. The getters throw if no source has been set, because they unwrap the null
 * result with !!. Two standalone helpers format a file size in megabytes and a count of seconds as
 * a clock string.
 */
package com.lansadex.module_home.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.AppUtils
import com.lansadex.lib_base.app.BaseApplication
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object VideoUtil {
    val videoParentPath: String
    val thumbnailParentPath: String
    val diaryImageParentPath: String

    private var retriever: MediaMetadataRetriever? = null

    /**
     * The paths are built once, when the object is first used, so the application instance must
     * already exist or the !! throws.
     */
    init {
        videoParentPath =
            BaseApplication.getApplication()!!.filesDir.absolutePath + File.separator + AppUtils.getAppName() + "_video"
        thumbnailParentPath =
            BaseApplication.getApplication()!!.filesDir.absolutePath + File.separator + AppUtils.getAppName() + "_thumbnail"
        diaryImageParentPath =
            BaseApplication.getApplication()!!.cacheDir.absolutePath + File.separator + AppUtils.getAppName() + "_diary_image"
    }

    @Throws(IOException::class)
    fun setVideoResource(filePath: String) {
        // The previous retriever is released so only one is held. The field is replaced only after
        // setDataSource succeeds.
        retriever?.release()
        val newRetriever = MediaMetadataRetriever()
        newRetriever.setDataSource(filePath)
        retriever = newRetriever
    }

    fun getVideoDuration(): Long {
        val duration = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The duration metadata is a millisecond count stored as text.
        return duration!!.toLong()
    }

    fun getThumbnail(): Bitmap {
        return retriever?.frameAtTime!!
    }

    @Throws(IOException::class)
    fun releaseVideoResource() {
        retriever?.release()
    }

    /**
     * 获取视频大小
     *
     * @param filePath 文件路径
     * @return 文件大小
     */
    fun getVideoSize(filePath: String): Float {
        val file = File(filePath)
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
        // Bytes to megabytes, for example 1572864 / 1024 / 1024 = 1.5.
        val result: Float = ((file.length() / 1024f) / 1024f)
        // Rounds to one decimal place, always with a '.' separator, so toFloat can read it back.
        return df.format(result).toFloat()
    }

    /**
     * 将时长转换成时分秒的形式
     *
     * @param length 时长(秒)
     * @return 时分秒
     */
    fun videoLength(length: Int): String {
        // Example: 3725 seconds gives 62 minutes, hour 1, minute 2 and second 5, so the result is
        // "01:02:05". Under one hour the hour part is dropped, so 125 gives "02:05".
        val minute = length / 60
        val hourse = minute / 60
        val minut = minute % 60
        val second = length % 60
        var timeStr = ""
        if (hourse == 0) {
            timeStr = ""
        } else if (hourse < 10) {
            timeStr += "0$hourse:"
        } else {
            timeStr += "$hourse:"
        }
        if (minut < 10) {
            timeStr += "0$minut:"
        } else {
            timeStr += "$minut:"
        }
        if (second < 10) {
            timeStr += "0$second"
        } else {
            timeStr += "$second"
        }
        return timeStr
    }
}
