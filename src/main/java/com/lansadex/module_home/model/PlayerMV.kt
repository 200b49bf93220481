/*
 * Reads, inserts and deletes VideoEntity records through the database's DAO, and copies a stored
 * video file into media storage. Reads arrive as a stream whose lists are handed to a callback on
 * the main thread. Each task runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.lansadex.module_home.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_home.room.VideoDao
import com.lansadex.module_home.room.VideoDatabase
import com.lansadex.module_home.room.VideoEntity
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class PlayerMV : BaseViewModel(){

    /**
     * Lazy, so the database instance is fetched on first use rather than at construction.
     */
    private val dao: VideoDao by lazy {
        VideoDatabase.getInstance().getDao()
    }

    fun getAllVideo(callback: (List<VideoEntity>) -> Unit) {
        viewModelScope.launch (Dispatchers.IO) {
            // Each emitted list reaches the callback; a newer list cancels delivery of the
            // previous one. Collection lasts until the scope ends.
            dao.getAllVideo().collectLatest {
                withContext(Dispatchers.Main) {
                    callback.invoke(it)
                }
            }
        }
    }

    fun insertVideo(videoEntity: VideoEntity) {
        viewModelScope.launch {
            dao.insertVideoEntity(videoEntity)
        }
    }

    fun deleteVideo(videoEntity: VideoEntity) {
        viewModelScope.launch {
            dao.deleteVideoEntity(videoEntity)
        }
    }

    fun downloadVideo(context:Context,item: VideoEntity) {
        showLoading("下载视频中...")
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(item.path)
            val fis = FileInputStream(file)
            // Loads the entire file into memory before saving.
            val data = fis.readBytes()
            fis.close()
            MediaUtils.saveVideo(context, data){success, uri ->
                if (success) {
                    showToast("下载视频成功")
                } else {
                    showToast("下载视频失败")
                }
                // Reached on both outcomes, so loading always ends after the save reports back.
                stopLoading()
            }
        }
    }
}
