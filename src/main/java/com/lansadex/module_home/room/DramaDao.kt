/*
 * Room access to the DramaEntity table: inserts, plus reads that either stream as a Flow
 * re-emitting on each table change or return once.
 */
package com.lansadex.module_home.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DramaDao {

    /**
     * A null id inserts a new row; an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDramaEntity(dramaEntity: DramaEntity)

    @Query("select * from DramaEntity")
    fun getAllDrama(): Flow<List<DramaEntity>>

    @Query("select * from DramaEntity where type = :type ")
    fun getDramaByType(type: String): Flow<List<DramaEntity>>

    @Query("select * from DramaEntity where type = :type ")
    suspend fun getDramaByType1(type: String): List<DramaEntity>
}
