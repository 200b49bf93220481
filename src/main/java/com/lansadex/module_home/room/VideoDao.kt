/*
 * Room access to the videoEntity table: replace-on-conflict inserts, deletes matched by primary
 * key, and a Flow of all rows that re-emits after each change.
 */
package com.lansadex.module_home.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoEntity(videoEntity: VideoEntity)

    @Delete
    suspend fun deleteVideoEntity(videoEntity: VideoEntity)

    @Query("select * from videoEntity")
    fun getAllVideo(): Flow<List<VideoEntity>>
}
