/*
 * Room row in table videoEntity describing one video file; id stays null until Room assigns it on
 * insert.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity("videoEntity")
data class VideoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    var name :String,
    var path :String,
    var thumbnail :String,
    var length :Int,
    var size :Float
) : Serializable
