package com.lansadex.module_album.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A video of the app's own: its copy, thumbnail and what the list shows of it (simi: in the private album). */
@Entity
data class VideoAlbumEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val simi: Boolean,
    val fileName: String,
    val imagePath: String,
    val videoPath: String,
    val date: Long,
    val duration: String,
    val size: String,
    val vid: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    val originUri: String = ""
)
