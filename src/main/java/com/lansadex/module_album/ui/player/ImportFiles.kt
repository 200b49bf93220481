package com.lansadex.module_album.ui.player

import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_album.data.VideoAlbumEntity
import java.io.File
import java.util.Locale

/** Where the app keeps its copy of the picked video. */
fun MediaFile.importPath(): String = File(BaseApplication.application!!.filesDir, "video/${File(realPath).name}").path

/** The list row of the picked video, once copied; its thumbnail goes into thumbnailDir. */
fun MediaFile.toVideoAlbumEntity(thumbnailDir: String) = VideoAlbumEntity(
    id = null,
    simi = false,
    fileName = File(realPath).name,
    imagePath = "$thumbnailDir/${File(realPath).nameWithoutExtension}.jpg",
    videoPath = importPath(),
    date = System.currentTimeMillis(),
    duration = DateTimeUtils.toTime(duration),
    size = String.format(Locale.US, "%.2f MB", size / 1024.0 / 1024.0),
    vid = id,
    width = width,
    height = height,
    originUri = uri
)

/** Copies each picked video into the app's video folder, telling the listener how it goes. */
fun List<MediaFile>.importFilesBlock(listener: SaveFilesProgressListener) =
    FileUtils.copyFiles(map { it.realPath }, map { it.importPath() }, listener)
