/*
 * Plays a local file: start packs the path and an optional title as extras through goActivity.
 * initView reads them back, attaches a lazily built ExoPlayer to the PlayerView and begins
 * playback. onPause pauses and onDestroy releases that same player.
 */
package com.dalroto.module_video.ui

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dalroto.module_video.databinding.ActivityBaseFullVideoBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import java.io.File

/** Plays one video file full screen, under its title (the file's name when none is given). */
class BaseFullVideoActivity :
    BaseActivity<BaseViewModel, ActivityBaseFullVideoBinding>(ActivityBaseFullVideoBinding::inflate) {

    companion object {
        fun start(context: Context, path: String, title: String?) {
            context.goActivity(BaseFullVideoActivity::class.java) {
                putExtra("path", path)
                putExtra("title", title)
            }
        }
    }

    private val player by lazy { ExoPlayer.Builder(this).build() }

    override fun initView() {
        // The !! throws NullPointerException when the activity is opened without a path extra.
        val path = intent.getStringExtra("path")!!
        binding.tvTitle.text = intent.getStringExtra("title") ?: File(path).name
        binding.video.player = player
        // The path is wrapped as a file URI, so it must be a local file path, not a URL.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        player.prepare()
        player.play()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
