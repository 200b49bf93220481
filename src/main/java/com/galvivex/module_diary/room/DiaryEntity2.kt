package com.galvivex.module_diary.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the next key on insert.
 */
@Entity(tableName = "diary_table2")
data class DiaryEntity2(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val content: String,
    @ColumnInfo(name = "diary_date")
    val date: String
)
