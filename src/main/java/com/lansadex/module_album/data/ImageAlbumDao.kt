/*
 * Room generates the access code for the image album table from these annotations; writes suspend,
 * and reads come as a Flow filtered by simi that Room re-emits whenever the table changes.
 */
package com.lansadex.module_album.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ImageAlbumDao {

    @Insert
    suspend fun add(entity: ImageAlbumEntity)

    @Insert
    suspend fun add(entities: List<ImageAlbumEntity>)

    @Update
    suspend fun update(entity: ImageAlbumEntity)

    @Delete
    suspend fun delete(entity: ImageAlbumEntity)

    @Delete
    suspend fun delete(entities: List<ImageAlbumEntity>)

    @Query("SELECT * FROM ImageAlbumEntity WHERE simi = :simi")
    fun getDataFlow(simi: Boolean): Flow<List<ImageAlbumEntity>>
}
