/*
 * Room row for one drama, Serializable so it fits Bundle or Intent extras.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class DramaEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val img: String,
    val title: String,
    val type: String,
    var isPass: Boolean = false
) : Serializable
