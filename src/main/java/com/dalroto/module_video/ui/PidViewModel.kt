/*
 * Keeps one category's video list and the position to play as a single StateFlow pair that the
 * activity collects. getData fills the list, the changeIndex overloads move the position, and
 * getUrl hands one video's address to a callback on the main thread.
 */
package com.dalroto.module_video.ui

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_net.client.RetrofitClient
import com.dalroto.module_video.model.BaseVideoService
import com.dalroto.module_video.model.VideoData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PidViewModel : BaseViewModel() {

    //第一个为当前需要播放的视频在列表中的位置,第二个为视频列表数据
    private val _data = MutableStateFlow(Pair(0,emptyList<VideoData>()))
    val data = _data.asStateFlow()

    /**
     * Built on first use, so no client is created until a request runs.
     */
    private val service by lazy {
        RetrofitClient
            .build("http://video-api.example/api/v1/")
            .build()
            .create(BaseVideoService::class.java)
    }

    /**
     * 请求视频url
     */
    fun getUrl(vid: String,callback: (String)->Unit){
        viewModelScope.launch (Dispatchers.IO){
            // Cancellation is rethrown so the coroutine still stops with its scope; other errors
            // toast and return without calling callback.
            val data = runCatching { service.getVideoUrl(vid).data }.getOrElse {
                if (it is CancellationException) throw it
                showToast("加载失败")
                return@launch
            }
            withContext(Dispatchers.Main){
                callback(data)
            }
        }
    }

    /**
     * 请求视频列表
     */
    fun getData(path: String, pid: String) {
        viewModelScope.launch (Dispatchers.IO){
            // Asks for up to 200 items from offset 0.
            val data = runCatching { service.getVideoList(path,0, 200,pid).data }.getOrElse {
                if (it is CancellationException) throw it
                showToast("加载失败")
                return@launch
            }
            // Only the list is replaced, so an index set earlier survives the load.
            _data.update { value->
                value.copy(second = data.search_lists)
            }
        }
    }

    /**
     * 根据数据修改index
     * @param item 数据
     */
    fun changeIndex(item: VideoData) {
        // indexOf gives -1 for an item not in the list, which the activity then treats as nothing
        // to play.
        _data.update { value ->
            value.copy(first = _data.value.second.indexOf(item))
        }
    }

    /**
     * 根据position修改index
     * @param index 视频列表位置
     */
    fun changeIndex(index: Int){
        _data.update { value ->
            value.copy(first = index)
        }
    }
}
