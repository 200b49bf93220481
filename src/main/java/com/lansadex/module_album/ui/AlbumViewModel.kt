/*
 * Connects the album screens to the video and image tables of AlbumDatabase. Every write and query
 * is launched as its own coroutine in viewModelScope on Dispatchers.IO. Callers therefore return
 * at once, get no result, and all pending work is cancelled when the ViewModel is cleared. Queries
 * push each new list to a caller-supplied callback rather than returning it.
 */
package com.lansadex.module_album.ui

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_album.data.AlbumDatabase
import com.lansadex.module_album.data.ImageAlbumDao
import com.lansadex.module_album.data.ImageAlbumEntity
import com.lansadex.module_album.data.VideoAlbumDao
import com.lansadex.module_album.data.VideoAlbumEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlbumViewModel: BaseViewModel() {
    
    private var job: Job? = null
    
    /**
     * Both DAOs are fetched lazily, so AlbumDatabase.getInstance() is first called by whichever
     * method first needs that table.
     */
    private val videoAlbumDao: VideoAlbumDao by lazy { AlbumDatabase.getInstance().videoAlbumDao() }
    private val imageAlbumDao: ImageAlbumDao by lazy { AlbumDatabase.getInstance().imageAlbumDao() }
    
    
    /**
     * Each write runs in a separate coroutine, so a second call is not guaranteed to start after
     * this one finishes.
     */
    fun addVideo(entity: VideoAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.add(entity)
        }
    }

    fun addVideo(entities: List<VideoAlbumEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.add(entities)
        }
    }

    fun updateVideo(entity: VideoAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.update(entity)
        }
    }

    fun deleteVideo(entity: VideoAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.delete(entity)
        }
    }

    /**
     * Keeps collecting until viewModelScope is cancelled. The callback runs on an IO thread, not
     * the main thread, and calling this twice starts two collectors that both call back.
     */
    fun getVideoDataFlow(simi: Boolean, callback: (List<VideoAlbumEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.getDataFlow(simi).collectLatest { callback(it) }
        }
    }
    
    fun addImage(entity: ImageAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.add(entity)
        }
    }

    fun addImage(entities: List<ImageAlbumEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.add(entities)
        }
    }

    fun updateImage(entity: ImageAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.update(entity)
        }
    }

    fun deleteImage(entity: ImageAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.delete(entity)
        }
    }

    fun deleteImage(entities: List<ImageAlbumEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.delete(entities)
        }
    }

    /**
     * Behaves like the video query: one collector per call, with the callback invoked off the main
     * thread.
     */
    fun getImageDataFlow(simi: Boolean, callback: (List<ImageAlbumEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.getDataFlow(simi).collectLatest { callback(it) }
        }
    }
    
}
