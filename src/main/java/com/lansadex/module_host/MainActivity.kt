/*
 * Builds the main screen as a tab-switched pager: one list pairs each tab title with a factory for
 * its fragment, and both the pager adapter and the tab mediator index into that same list by
 * position.
 */
package com.lansadex.module_host

import androidx.fragment.app.Fragment
import com.galvivex.module_diary.ui.DiaryFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_album.ui.image.PrivateImageFragment
import com.lansadex.module_album.ui.player.Player2Fragment
import com.lansadex.module_video_edit.VideoEditFragment
import com.lansadex.module_home.ui.HomeFragment2
import com.lansadex.module_host.databinding.ActivityMainBinding

/** The app's start: one page per tab, the tabs at the bottom. */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * Factories rather than instances, so each call makes a new fragment; list order is both tab
     * order and page order.
     */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { HomeFragment2() },
        "视频" to { Player2Fragment() },
        "剪辑" to { VideoEditFragment() },
        "相册" to { PrivateImageFragment() },
        "日记" to { DiaryFragment() },
        "我的" to { MineFragment() },
    )

    override fun initView() {
        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(this, pages.size) { pages[it].second() }
        // attach() reads page count from the pager's adapter, so it must follow the adapter
        // assignment above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pages[position].first
        }.attach()
    }
}
