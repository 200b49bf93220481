/*
 * Plays one category's videos full-screen. start stores its arguments in companion fields, which
 * initView2 reads, so they must be set before the activity is created. The activity then asks
 * PidViewModel for the list, attaches the detail fragment chosen by style on the first state
 * emission, and loads the video at the current index on each emission.
 */
package com.dalroto.module_video.ui

import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.replaceFragment
import com.dalroto.module_video.model.VideoData
import com.dalroto.module_video.ui.detail.BaseVideoDetailFragment
import com.dalroto.module_video.ui.detail.BaseVideoDetailNoMaskFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class PidVideoActivity : BaseVideoActivity<BaseViewModel>() {

    companion object {

        private var index = 0 //当前需要播放的视频位置
        private var pid = ""
        private var path = "getBsyVideos"
        private var style = PidVideoDetailStyle.indexAndMask

        /**
         * 启动
         * @param pid 视频类别 不允许为空
         * @param index 当前播放视频在对应列表中的位置
         * @param path 请求地址
         * @param style 列表界面类型,是否显示掩码
         */
        fun start(context: Context?, path: String? = null, pid: String, index: Int = 0, style: PidVideoDetailStyle = PidVideoDetailStyle.indexAndMask) {
            // With a null context or an empty pid nothing happens, and the fields keep the
            // previous launch's values.
            if (context != null && pid.isNotEmpty()) {
                this.path = path ?: "getBsyVideos"
                this.pid = pid
                this.index = index
                this.style = style
                context.goActivity(PidVideoActivity::class.java)
            }
        }
    }

    var isLoadFragment = false
    private val viewModel: PidViewModel by viewModels()

    override fun initView2() {
        // Index 0 is already the state's default, so only non-zero positions are pushed, and this
        // runs before the list request.
        if (index != 0) viewModel.changeIndex(index)
        viewModel.getData(path, pid)
        lifecycleScope.launch {
            // The initial (0, empty list) emission attaches the fragment before the data arrives;
            // getOrNull skips playback while the list is empty or the index is outside it, such as
            // -1.
            viewModel.data.collectLatest { value ->
                if (!isLoadFragment) loadFragment()
                value.second.getOrNull(value.first)?.let { currentData ->
                    initVideoData(currentData)
                }
            }
        }
    }

    override fun replaceFragment(): Fragment {
        return when (style) {
            PidVideoDetailStyle.indexAndMask -> BaseVideoDetailFragment()
            PidVideoDetailStyle.index -> BaseVideoDetailNoMaskFragment()
        }
    }

    suspend fun initVideoData(currentData: VideoData) {
        withContext(Dispatchers.Main) {
            //刷新视频数据
            binding.video.loadCoverByUrl(currentData.img_oss_id)
            // A relative url such as "a/b.mp4" gets the fixed CDN base prepended; anything
            // starting with http, including https, is used unchanged.
            val path = if (currentData.url.startsWith("http")) currentData.url else "http://video-cdn.example/${currentData.url}"
            binding.video.setUp(path, false, null, null, currentData.desc ?: currentData.title)
        }
    }

    fun loadFragment() {
        val fragment = replaceFragment()
        supportFragmentManager.replaceFragment(binding.fragmentContainer.id, fragment, null)
        isLoadFragment = true
    }
}
