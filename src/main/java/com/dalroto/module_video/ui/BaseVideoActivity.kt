/*
 * Base for screens using the player layout. initView is final, so the status bar padding always
 * runs before the subclass's initView2. The VideoPlayerView's own player is paused in onPause and
 * released in onDestroy.
 */
package com.dalroto.module_video.ui

import androidx.fragment.app.Fragment
import com.dalroto.module_video.databinding.ActivityBaseVideoBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel

/** A player on top and the page's fragment (replaceFragment) below it. */
abstract class BaseVideoActivity<VM : BaseViewModel> :
    BaseActivity<VM, ActivityBaseVideoBinding>(ActivityBaseVideoBinding::inflate) {

    final override fun initView() {
        setRootStatusBarPadding()
        initView2()
    }

    abstract fun initView2()

    abstract fun replaceFragment(): Fragment

    override fun onPause() {
        super.onPause()
        binding.video.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.video.player.release()
    }
}
