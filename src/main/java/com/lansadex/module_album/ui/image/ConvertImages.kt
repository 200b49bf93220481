/*
 * Copies picked pictures to unique paths under filesDir/album. On success the copies become
 * ImageAlbumEntity rows added through model; on failure a toast is shown. Loading is stopped
 * either way.
 */
package com.lansadex.module_album.ui.image

import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_album.data.ImageAlbumEntity
import java.io.File

/** Copies each picked picture into the app's files and adds the copies to the private album. */
fun PrivateImageAlbumActivity.convertImages(files: List<MediaFile>) {
    // The index keeps same-named sources in one batch apart even when their millisecond stamps
    // match.
    val outputs = files.mapIndexed { index, file ->
        File(filesDir, "album/${System.currentTimeMillis()}_${index}_${File(file.realPath).name}").absolutePath
    }
    FileUtils.copyFiles(files.map { it.realPath }, outputs, object : SaveFilesProgressListener() {
        override fun onSuccess() {
            model.addImage(outputs.map { ImageAlbumEntity(realPath = it) })
            stopLoading()
        }

        override fun onFail(throwable: Throwable) {
            stopLoading()
            showToast("导入失败")
        }
    })
}
