package com.lansadex.module_album.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A picture of the app's own (its copy at realPath); simi: in the private album. */
@Entity
data class ImageAlbumEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val realPath: String,
    val simi: Boolean = true
)
