package com.lansadex.module_home.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A drama diary: its pictures are the comma-joined paths in img. */
@Entity(tableName = "diary_table")
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val title: String,
    val content: String,
    @ColumnInfo(name = "diary_date")
    val date: String,
    val img: String
)
