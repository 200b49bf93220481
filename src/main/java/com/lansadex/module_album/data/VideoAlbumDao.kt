package com.lansadex.module_album.data

import kotlinx.coroutines.flow.Flow

/** Implemented by the hand-kept VideoAlbumDao_Impl (Room generates none for it). */
interface VideoAlbumDao {

    suspend fun add(entity: VideoAlbumEntity)

    suspend fun add(entities: List<VideoAlbumEntity>)

    suspend fun delete(entity: VideoAlbumEntity)

    suspend fun update(entity: VideoAlbumEntity)

    /**
     * Returns a Flow, so it is not suspend; the other methods need a coroutine.
     */
    fun getDataFlow(simi: Boolean): Flow<List<VideoAlbumEntity>>
}
