package com.lansadex.module_album.ui.video

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.media.MediaMetadataRetriever
import com.lansadex.module_album.data.VideoAlbumEntity
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Runs one ffmpeg command and waits for it; true when it succeeded. progressShare and step place
 * the command in a progress of several steps, which these screens do not show.
 */
@Suppress("UNUSED_PARAMETER")
fun frameCommand(command: String, progressShare: Double, step: Int): Boolean {
    // This blocks the caller until ffmpeg reports back, so it must run off the main thread. The
    // latch also makes the write to succeeded visible after await.
    val done = CountDownLatch(1)
    var succeeded = false
    EpEditor.execCmd(command, 0, object : OnEditorListener {
        override fun onSuccess() {
            succeeded = true
            done.countDown()
        }

        override fun onFailure() = done.countDown()

        override fun onProgress(progress: Float) {}
    })
    done.await()
    return succeeded
}

/** The video's length in seconds. */
fun getVideoDuration(path: String): Double = MediaMetadataRetriever().run {
    setDataSource(path)
    // A missing or non-numeric duration gives 0.0. For example, 90500 ms returns 90.5.
    val millis = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
    release()
    millis / 1000.0
}

fun getFileSize(path: String) = File(path).length()

fun getToday() = System.currentTimeMillis()

/** Converts each picked video into the app's video folder, with a thumbnail, and adds it to the private album. */
fun convertVideos(paths: List<String>, activity: PrivateVideoAlbumActivity) {
    val videoDir = File(activity.filesDir, "video").apply { mkdirs() }
    val thumbnailDir = File(activity.filesDir, "thumbnail").apply { mkdirs() }
    val entities = paths.mapNotNull { path ->
        val videoPath = File(videoDir, File(path).name).path
        val imagePath = File(thumbnailDir, File(path).nameWithoutExtension + ".jpg").path
        // The transcode runs before the thumbnail, which is taken at 2 s. If either command fails,
        // the path is dropped and gets no entity.
        if (!frameCommand("-i $path -c:v mpeg4 -b:v 2400k $videoPath", 0.5, 2) ||
            !frameCommand("-i $path -vframes 1 -ss 2 $imagePath", 0.5, 3)
        ) return@mapNotNull null
        // Length and size are read from the source file. For example, 90 s gives "1.50 分钟" and
        // 5242880 bytes gives "5.00 MB".
        VideoAlbumEntity(
            null, true, File(path).name, imagePath, videoPath, getToday(),
            String.format("%.2f 分钟", getVideoDuration(path) / 60.0),
            String.format("%.2f MB", getFileSize(path) / 1024.0 / 1024.0)
        )
    }
    activity.model.addVideo(entities)
    activity.stopLoading()
}
