package com.galvivex.module_diary.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lansadex.module_home.room.DiaryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DiaryDao {
    /** An entity whose id already exists replaces that row; a null id gets a new one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiary(diaryEntity: DiaryEntity)

    @Delete
    suspend fun deleteDiary(diaryEntity: DiaryEntity)

    @Query("SELECT * FROM diary_table")
    fun queryAllDiary(): Flow<List<DiaryEntity>>

    /**
     * Matches by exact string equality, so the date must use the same format it was stored with,
     * e.g. "2024-03-05", not "2024-3-5".
     */
    @Query("SELECT * FROM diary_table WHERE diary_date = :date")
    fun queryDiaryByDate(date: String):Flow<List<DiaryEntity>>

    /**
     * Non-Flow variant returns a one-shot snapshot; DiaryDatabase allows it on the main thread.
     */
    @Query("SELECT * FROM diary_table WHERE diary_date = :date")
    fun queryDiaryByDate1(date: String):List<DiaryEntity>

    @Query("SELECT * FROM diary_table2")
    fun queryAllDiary2(): Flow<List<DiaryEntity2>>

    @Query("SELECT * FROM diary_table2 WHERE diary_date = :date")
    fun queryDiary2ByDate(date: String):Flow<List<DiaryEntity2>>

    @Query("SELECT * FROM diary_table2 WHERE diary_date = :date")
    fun queryDiary2ByDate1(date: String):List<DiaryEntity2>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiary2(diaryEntity: DiaryEntity2)

    @Delete
    suspend fun deleteDiary2(diaryEntity: DiaryEntity2)
}
