/*
 * Wraps an ExoPlayer whose network reads go through RetrofitClient.client, shown in a PlayerView
 * beneath a cover image and a title. Callers show the cover with loadCoverByUrl, then start
 * playback with setUp. A listener hides the cover once the first frame renders. The player is
 * created with the view and is not released here.
 */
package com.dalroto.module_video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.dalroto.module_video.R
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_net.client.RetrofitClient
import java.io.File

/** A media3 player under a title, covered by the video's cover picture until its first frame shows. */
class VideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Kept as a field so setUp can change the headers for later requests.
     */
    private val http = OkHttpDataSource.Factory(RetrofitClient.client)
    /**
     * DefaultDataSource sends http(s) URIs to the OkHttp factory and handles local file or content
     * URIs itself.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http)))
        .build()
    private val cover: ImageView
    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this)
        cover = findViewById(R.id.iv_cover)
        title = findViewById(R.id.tv_title)
        findViewById<PlayerView>(R.id.player_view).player = player
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() = cover.hide()
        })
    }

    fun loadCoverByUrl(url: String) {
        // Shows the cover again, so a new video stays covered until its own first frame.
        cover.show()
        Glide.with(cover).load(url).into(cover)
    }

    /** Plays url, sending headers with its requests; nothing is cached (cacheWithPlay, cachePath). */
    fun setUp(url: String, cacheWithPlay: Boolean, cachePath: File?, headers: Map<String, String>?, title: String) {
        this.title.text = title
        // Replaces the factory's default headers on each call; null clears those set by an earlier
        // call.
        http.setDefaultRequestProperties(headers ?: emptyMap())
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }
}
