/*
 * Base activity for video editing screens that ties an ExoPlayer to a PlayerView, a SeekBar,
 * optional time labels and a play/pause view, and also offers picker and save helpers. Subclasses
 * call bindVideoAndSeekbar first to create the player, register views through the setters, then
 * call setMediaPath to load and autoplay; before that, every player access goes through player?
 * and does nothing. While the player is playing, one coroutine polls the position once a second to
 * move the seek bar and current-time label. That poll is cancelled when playback stops or the user
 * starts dragging. onPause pauses the player, and onDestroy releases it and drops every held
 * reference.
 */
package com.lansadex.module_video_edit

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.io.File

abstract class VideoEditActivity<VM : BaseViewModel, VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB,
    viewModelClass: Class<VM>? = null,
) : BaseActivity<VM, VB>(inflater, viewModelClass) {

    /**
     * Optional views registered by the setters below; while one is null, that part of the UI is
     * simply not updated.
     */
    private var currentDurationTextView: TextView? = null
    private var totalDurationTextView: TextView? = null
    private var playAndPauseView: View? = null

    /**
     * Polling job started by updateSeekBar; since it cancels the previous job before launching, at
     * most one runs at a time.
     */
    private var timeJob: Job? = null
    private var player: Player? = null
    /**
     * Lazy because cacheDir needs the activity's context, which is not ready while the object is
     * being constructed; the same path is returned on every call.
     */
    protected val outputPath by lazy {
        cacheDir.path + File.separator + "cache.mp4"
    }
    protected val imagePath by lazy {
        cacheDir.path + File.separator + "cache.png"
    }

    /**
     * The loading indicator is hidden on the main thread as soon as the save callback fires,
     * whatever result it reports.
     */
    protected fun save() {
        showLoading("保存中...")
        MediaUtils.saveVideoFromPath(this, outputPath) { b, _ ->
            launchMain {
                stopLoading()
            }
        }
    }

    /**
     * 绑定视频播放器(播放和调整时间)
     * @param playerView PlayerView
     * @param seekBar SeekBar
     * @param callback ((Int, Int) -> Unit)? 视频加载后回调(视频宽高)
     */
    protected fun bindVideoAndSeekbar(
        playerView: PlayerView,
        seekBar: SeekBar,
        callback: ((Int, Int) -> Unit)? = null
    ) {

        // Must run before setMediaPath or the play/pause setter can have any effect, since they
        // only act on this player.
        player = ExoPlayer.Builder(this)
            .build()
            .also { exoPlayer ->
                playerView.player = exoPlayer
            }

        player?.addListener(object : Player.Listener {
            // Seek bar max is the duration in milliseconds, so progress values are positions in
            // ms; a 90 500 ms clip gives max 90500.
            override fun onPlaybackStateChanged(playbackState: Int) = with(seekBar) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        val currentPlayer = player!!
                        max = currentPlayer.duration.toInt()
                        totalDurationTextView?.text = DateTimeUtils.toTime(currentPlayer.duration)
                        // The surface size is read just before the next draw, after measuring, and
                        // the callback fires only if the surface view exists.
                        playerView.doOnPreDraw {
                            val width = playerView.videoSurfaceView?.measuredWidth
                            val height = playerView.videoSurfaceView?.measuredHeight
                            if (width != null && height != null) callback?.invoke(width, height)
                        }
                    }

                    // Polling ticks once a second, so the bar may stop up to a second short; this
                    // snaps it and the label to the end.
                    Player.STATE_ENDED -> {
                        progress = max
                        currentDurationTextView?.text = player?.duration?.let { DateTimeUtils.toTime(it) }
                    }
                }
            }

            // Playing starts polling and pausing or stopping cancels it; the play/pause view's
            // selected state mirrors isPlaying.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (!isPlaying) {
                    timeJob?.cancel()
                } else {
                    updateSeekBar(seekBar)
                }
                playAndPauseView?.isSelected = isPlaying
            }
        })

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags seek; the poll sets progress with fromUser false, so its updates
            // never trigger a seek.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser)
                    player?.seekTo(progress.toLong())
            }

            // Polling stops during a drag so it cannot pull the thumb back from under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                timeJob?.cancel()
            }

            // A final seek on release, then polling resumes only if playback is still running.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.seekTo(seekBar.progress.toLong())
                if (player?.isPlaying == true) updateSeekBar(seekBar)
            }
        })

    }

    /**
     * The loop runs on the main thread and ends once the player stops playing or is released.
     */
    private fun updateSeekBar(seekBar: SeekBar) {
        timeJob?.cancel()
        timeJob = launchMain {
            while (player?.isPlaying == true) {
                player?.let {
                    seekBar.progress = it.currentPosition.toInt()
                    currentDurationTextView?.text = DateTimeUtils.toTime(it.currentPosition)
                }
                delay(1000)
            }
        }
    }


    /**
     * Same picker setup as VideoEditRouteUtils.selectVideo but without the permission step; either
     * result listener sends the selection to callback as Gson JSON text.
     */
    protected fun rePicker(isSingleMode: Boolean, callback: (String) -> Unit) {
        PicSelector.Build(this)
            .isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener {
                callback(Gson().toJson(it))
            }
            .setResultsListener {
                callback(Gson().toJson(it))
            }
            .build()
    }


    protected fun setCurrentDurationTextView(textView: TextView) {
        this.currentDurationTextView = textView
    }

    protected fun setTotalDurationTextView(textView: TextView) {
        this.totalDurationTextView = textView
    }

    /**
     * After STATE_ENDED isPlaying is false, so a tap rewinds to 0 and then play() restarts from
     * the beginning.
     */
    protected fun setPlayAndPauseView(view: View) {
        this.playAndPauseView = view
        view.setOnClickListener {
            if (player?.playbackState == Player.STATE_ENDED) player?.seekTo(0)
            if (player?.isPlaying == true) player?.pause() else player?.play()
        }
    }

    /**
     * Passing loop = false does not reset a repeat mode set by an earlier call; playWhenReady
     * starts playback once preparation finishes.
     */
    protected fun setMediaPath(path: String, loop: Boolean = false) {
        MediaItem.fromUri(Uri.parse(path)).apply {
            if (loop) {
                player?.repeatMode = Player.REPEAT_MODE_ONE
            }
            player?.setMediaItem(this)
            player?.prepare()
            player?.playWhenReady = true
        }
    }


    /**
     * Pausing also fires onIsPlayingChanged(false), which cancels the polling job.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * The job is cancelled before the player is released, and the views are nulled so they are not
     * kept after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeJob?.cancel()
        player?.release()
        timeJob = null
        player = null
        currentDurationTextView = null
        totalDurationTextView = null
        playAndPauseView = null
    }

}
