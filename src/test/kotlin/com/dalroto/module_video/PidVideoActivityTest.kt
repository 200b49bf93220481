package com.dalroto.module_video

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dalroto.module_video.ui.PidVideoActivity
import com.dalroto.module_video.ui.PidVideoDetailStyle
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.module_host.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File

/**
 * Fixes the screen qualifiers, so every run lays out its views at the same size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PidVideoActivityTest {

    /** Whatever page calls start(). */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Relative to the working directory; the first test also reads it to derive the expected
     * titles.
     */
    private val folder = File("stubs/server/files")
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // The port in use is read back through port(), so the host property always matches the
        // running server.
        server = StandInServer.start(0, folder)
        // Must be set before open builds the activity, because the activity's requests go to this
        // host.
        System.setProperty(RetrofitClient.HOST_PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() {
        System.clearProperty(RetrofitClient.HOST_PROPERTY)
        server.stop()
    }

    /** Starts the player through its start(), as a caller would, and waits for its list. */
    private fun open(pid: String, index: Int = 0, style: PidVideoDetailStyle = PidVideoDetailStyle.indexAndMask): PidVideoActivity {
        PidVideoActivity.start(caller, pid = pid, index = index, style = style)
        // nextStartedActivity returns the intent that start() recorded, so the activity gets the
        // pid, index and style extras.
        val activity = Robolectric.buildActivity(PidVideoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitUntil { activity.rows().isNotEmpty() }
        return activity
    }

    /**
     * Lists only the RecyclerView's attached children. A missing fragment or view gives an empty
     * list instead of throwing.
     */
    private fun PidVideoActivity.rows(): List<View> =
        (supportFragmentManager.findFragmentById(R.id.fragment_container)?.view as RecyclerView?)
            ?.run { (0 until childCount).map { getChildAt(it) } }.orEmpty()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The row as seen: number, title and whether a mask lies over the cover. */
    private fun View.looks() = Triple(text(R.id.tv_index), text(R.id.tv_title), findViewById<View>(R.id.v_mask).isShown)

    /**
     * With no current item the chain is null, and toString turns it into the text "null", which
     * indexSelectsTheStartVideo waits to see change.
     */
    private fun PidVideoActivity.playingUrl() = binding.video.player.currentMediaItem?.localConfiguration?.uri.toString()

    private fun PidVideoActivity.assertPlaying(name: String) {
        val at = "http://video-cdn.example/videos/a/$name"
        assertEquals("$at.mp4", playingUrl())
        // Reads the Glide request on the cover and checks its model URL. The trailing comma stops
        // a longer URL from matching.
        assertTrue(DrawableImageViewTarget(binding.video.findViewById(R.id.iv_cover)).request.toString().contains("model=$at.png,"))
        assertEquals(name, binding.video.text(R.id.tv_title))
    }

    @Test
    fun listsTheCategoryPlaysTheFirstAndSwitchesOnTap() {
        // The expected list is the .mp4 names in the folder, sorted, numbered from 1 in the
        // tv_index column.
        val names = File(folder, "videos/a").list()!!.filter { it.endsWith(".mp4") }.map { it.removeSuffix(".mp4") }.sorted()
        val activity = open("a")
        assertEquals(names.mapIndexed { i, name -> "${i + 1}" to name }, activity.rows().map { it.text(R.id.tv_index) to it.text(R.id.tv_title) })
        waitUntil { activity.playingUrl().endsWith("${names[0]}.mp4") }
        activity.assertPlaying(names[0])
        // the covers and the video come from the stand-in, through lib_net.host
        waitUntil { activity.rows()[0].findViewById<ImageView>(R.id.iv_cover).drawable != null }
        waitUntil { activity.binding.video.findViewById<ImageView>(R.id.iv_cover).drawable != null }
        waitUntil { activity.binding.video.player.duration > 0 }

        activity.rows()[1].performClick()
        waitUntil { activity.playingUrl().endsWith("${names[1]}.mp4") }
        activity.assertPlaying(names[1])
    }

    @Test
    fun indexSelectsTheStartVideo() {
        val activity = open("a", index = 1)
        // Waits until some item is loaded, since the player starts with none.
        waitUntil { activity.playingUrl() != "null" }
        // index is zero-based: 1 picks the second sorted name, and the assertion requires that
        // name to be "night".
        activity.assertPlaying("night")
    }

    @Test
    fun theStylesDifferOnlyByTheMask() {
        val masked = open("a", style = PidVideoDetailStyle.indexAndMask).rows().map { it.looks() }
        // Two activities are opened in one test with the same pid, so their rows can be compared
        // directly.
        val bare = open("a", style = PidVideoDetailStyle.index).rows().map { it.looks() }
        // Category a has two rows here, and both show the mask in indexAndMask style.
        assertEquals(listOf(true, true), masked.map { it.third })
        // With the mask flag cleared, the masked rows must equal the bare ones, so number and
        // title are the same in both styles.
        assertEquals(masked.map { it.copy(third = false) }, bare)
    }

    @Test
    fun aListThatFailsToLoadIsReported() {
        // With the server stopped, the list request fails, and the test waits for the failure
        // toast.
        server.stop()
        PidVideoActivity.start(caller, pid = "a")
        Robolectric.buildActivity(PidVideoActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() == "加载失败" }
    }

    @Test
    fun anEmptyPidOpensNothing() {
        // An empty pid makes start() return without launching, so no intent is recorded.
        PidVideoActivity.start(caller, pid = "")
        assertNull(shadowOf(caller).nextStartedActivity)
    }
}
