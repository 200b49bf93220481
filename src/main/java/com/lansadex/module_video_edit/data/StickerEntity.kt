/*
 * Maps one tab_sticker row. idx is the primary key, img is appended to the sticker base URL, and
 * classfy groups the rows.
 */
package com.lansadex.module_video_edit.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_sticker")
data class StickerEntity(
    @PrimaryKey
    @ColumnInfo(name = "idx")
    val idx: Int,
    @ColumnInfo(name = "img")
    val img: String,
    @ColumnInfo(name = "classfy")
    val classfy: String
)
