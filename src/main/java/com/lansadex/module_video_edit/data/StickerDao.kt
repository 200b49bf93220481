/*
 * Runs suspend queries on the tab_sticker table: every row, the rows with a given classfy value,
 * or the distinct classfy values.
 */
package com.lansadex.module_video_edit.data

@androidx.room.Dao
interface StickerDao {

    @androidx.room.Query("SELECT * FROM tab_sticker WHERE classfy = :classify")
    suspend fun getDataByClassify(classify: String): List<StickerEntity>

    @androidx.room.Query("SELECT * FROM tab_sticker")
    suspend fun getAll(): List<StickerEntity>

    @androidx.room.Query("SELECT DISTINCT classfy FROM tab_sticker")
    suspend fun getAllClassify(): List<String>
}
