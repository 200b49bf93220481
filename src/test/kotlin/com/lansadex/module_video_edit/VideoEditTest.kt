/*
 * Runs each editor of the 剪辑 tab on real media. Clips are made and measured by the ffmpeg and
 * ffprobe programs found on the PATH. Network calls go to a local StandInServer serving
 * stubs/server/files, whose address reaches RetrofitClient through a system property. open reaches
 * an editor by a card or a VideoEditFeature route, answers the picker with the clips and builds
 * the editor from the intent it started. The editors leave their result in cache.mp4, which the
 * tests measure. saveAndWait sends the gallery insert into a byte stream and waits until it
 * matches that file. The server starts before each test and stops after it, with the property
 * cleared first.
 */
package com.lansadex.module_video_edit

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentUris
import android.graphics.Color
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lansadex.lib_base.widget.TitleBar
import com.lansadex.lib_base.widget.sticker.StickerView
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.module_host.answerPicker
import com.lansadex.module_host.forgetLastPick
import com.lansadex.module_host.allFilesAccess
import com.lansadex.module_host.openTab
import com.lansadex.module_host.warmUpNativeGraphics
import com.lansadex.module_host.waitUntil
import com.lansadex.module_video_edit.feature.VideoFilterActivity
import com.lansadex.module_video_edit.feature.VideoMergeActivity
import com.lansadex.module_video_edit.feature.VideoReverseActivity
import com.lansadex.module_video_edit.feature.VideoSpeedActivity
import com.lansadex.module_video_edit.feature.VideoStickerActivity
import com.lansadex.module_video_edit.feature.VideoTextActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Each editor of the 剪辑 tab, from its card to the edited video (made by the device's ffmpeg). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class VideoEditTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it is a fresh File each time, always naming cache.mp4 in the cache dir.
     */
    private val output get() = File(app.cacheDir, "cache.mp4")

    private lateinit var server: StandInServer

    @Before
    fun allowAllFiles() {
        warmUpNativeGraphics(app.cacheDir)
        // Port 0 lets the server take any free port, which port() then reports.
        server = StandInServer.start(0, File("stubs/server/files"))
        // Set before any screen is built, so every client the editors create points at the local
        // server.
        System.setProperty(RetrofitClient.HOST_PROPERTY, "http://127.0.0.1:${server.port()}")
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        forgetLastPick()
    }

    @After
    fun stopServer() {
        System.clearProperty(RetrofitClient.HOST_PROPERTY)
        server.stop()
    }

    /**
     * -y overwrites existing files and -loglevel error keeps the output quiet; the call returns
     * ffmpeg's exit code.
     */
    private fun ffmpeg(vararg args: String) =
        ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error") + args).start().waitFor()

    private fun clip(name: String, seconds: Int) = File(app.cacheDir, name).also {
        // A 320x240 test pattern at 25 fps in yuv420p; a 2 s clip has 50 frames.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "$seconds", "-pix_fmt", "yuv420p", it.path)
    }

    /**
     * csv=p=0 prints bare values joined by commas, for example "720,1280" for a stream's width and
     * height.
     */
    private fun probe(file: File, vararg entries: String) = ProcessBuilder(
        listOf("ffprobe", "-v", "error", "-of", "csv=p=0") + entries + file.path
    ).start().inputStream.reader().readText().trim()

    /**
     * The container's duration in seconds, for example 2.0 for a 2 s clip.
     */
    private fun seconds(file: File) = probe(file, "-show_entries", "format=duration").toDouble()

    /**
     * The texts of all TextViews in the tree, depth first.
     */
    private fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
    else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * Stops waiting on either message, so a failure ends the wait early, and then requires the
     * success message.
     */
    private fun Activity.waitForResult() = waitUntil { window.decorView.texts().any { it == "处理完成" || it == "处理失败" } }
        .also { assertEquals(true, window.decorView.texts().contains("处理完成")) }

    /** Taps the editor's save and waits until the result stands in the device's gallery. */
    private fun saveAndWait(screen: Activity) {
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).run {
            // The next insert gets id 1, so the uri the app writes to is EXTERNAL_CONTENT_URI/1,
            // whose output stream is the one registered here.
            setNextDatabaseIdForInserts(1)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        }
        // The title bar's third child is tapped as the save action.
        screen.findViewById<TitleBar>(R.id.title_bar)!!.getChildAt(2).performClick()
        // Done when the gallery has received as many bytes as the result file holds.
        waitUntil { output.length() > 0 && gallery.size().toLong() == output.length() }
    }

    /** Taps the tab's card (or routes to a feature), answers the picker with the clips, and opens the editor. */
    private fun <A : Activity> open(card: Int, editor: Class<A>, vararg clips: File, feature: VideoEditFeature? = null): A {
        val main = openTab("剪辑")
        waitUntil { main.findViewById<View>(card)?.isShown == true }
        // With no feature the card is clicked; otherwise the route helper opens the feature
        // directly on the main activity.
        if (feature == null) main.findViewById<View>(card)!!.performClick() else VideoEditRouteUtils.route2Feature(main, feature)
        answerPicker(clips.toList()) { index ->
            width = 320
            height = 240
            // ffprobe's seconds in milliseconds: 2.0 s gives 2000.
            duration = (seconds(clips[index]) * 1000).toLong()
        }
        val intent = shadowOf(main).nextStartedActivity
        // Fails early if the card or route led to another editor.
        assertEquals(editor.name, intent.component!!.className)
        return Robolectric.buildActivity(editor, intent).setup().get()
    }

    @Test
    fun reverseAVideoAndSaveIt() {
        val screen = open(R.id.layout_feature1, VideoReverseActivity::class.java, clip("a.mp4", 2))
        screen.waitForResult()
        // Reversing keeps the length: 2 s within 0.2.
        assertEquals(2.0, seconds(output), 0.2)

        saveAndWait(screen)
    }

    @Test
    fun doubleTheSpeed() {
        val screen = open(R.id.layout_feature2, VideoSpeedActivity::class.java, clip("a.mp4", 2))
        val bar = screen.findViewById<View>(R.id.speed_seek_bar)!!
        // a drag to the end of the bar: 2.0 times
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up at the same point, one pixel inside the bar's right end and halfway
            // down.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, bar.width - 1f, bar.height / 2f, 0))
        }
        screen.waitForResult()
        // 2 s played at double speed lasts 1 s.
        assertEquals(1.0, seconds(output), 0.2)
    }

    @Test
    fun mergeTwoVideos() {
        val screen = open(R.id.layout_feature3, VideoMergeActivity::class.java, clip("a.mp4", 2), clip("b.mp4", 1))
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv)!!.childCount == 2 }
        screen.waitForResult()
        // 2 s plus 1 s is 3 s within 0.3, and the merged video is 720x1280 even though both clips
        // are 320x240.
        assertEquals(3.0, seconds(output), 0.3)
        assertEquals("720,1280", probe(output, "-select_streams", "v", "-show_entries", "stream=width,height"))
    }

    @Test
    fun filterAVideo() {
        val screen = open(R.id.layout_feature4, VideoFilterActivity::class.java, clip("a.mp4", 2))
        val filters = screen.findViewById<RecyclerView>(R.id.rv_filter)!!
        waitUntil { filters.childCount > 1 }
        // Child 1 is the filter after the first one in the row.
        filters.getChildAt(1).performClick()
        val player = screen.findViewById<PlayerView>(R.id.video)!!.player!!
        // The player switching to the output file means the filtered video is ready.
        waitUntil { player.currentMediaItem?.localConfiguration?.uri?.path == output.path }
        assertEquals(2.0, seconds(output), 0.2)
    }

    /** How many pixels of the stickers' picture are drawn. */
    private fun StickerView.drawnPixels() = drawToBitmap().run {
        // Counts the pixels with non-zero alpha, so 0 means that nothing is drawn yet.
        IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }.count { Color.alpha(it) > 0 }
    }

    @Test
    fun putAStickerOnAVideo() {
        val screen = open(R.id.layout_feature1, VideoStickerActivity::class.java, clip("a.mp4", 2), feature = VideoEditFeature.VideoSticker)
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)!!
        waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("头饰", "装饰", "文字"), (0 until 3).map { tabs.getTabAt(it)!!.text })

        // the 头饰 stickers come twelve to a page
        val page = screen.findViewById<RecyclerView>(R.id.rv)!!
        // The first page holds twelve stickers; loading more adds two, for fourteen.
        waitUntil { page.adapter?.itemCount == 12 }
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        waitUntil { page.adapter?.itemCount == 14 }

        // a tapped sticker is fetched from the sticker server and laid over the video
        val stickers = screen.findViewById<StickerView>(R.id.sticker_view)!!
        assertEquals(0, stickers.drawnPixels())
        waitUntil { page.childCount > 0 }
        // The tap must wait until the item's picture has loaded from the server.
        waitUntil { page.getChildAt(0).findViewById<ImageView>(R.id.item_img).drawable != null }
        page.getChildAt(0).performClick()
        waitUntil { stickers.drawnPixels() > 0 }

        saveAndWait(screen)
        assertEquals(2.0, seconds(output), 0.2)
    }

    @Test
    fun writeTextOnAVideo() {
        val screen = open(R.id.layout_feature1, VideoTextActivity::class.java, clip("a.mp4", 2), feature = VideoEditFeature.VideoText)
        val stickers = screen.findViewById<StickerView>(R.id.sticker_view)!!
        screen.findViewById<View>(R.id.tv_ok)!!.performClick()
        // An empty text is refused with a toast, and nothing is drawn.
        assertEquals("请输入文字水印", ShadowToast.getTextOfLatestToast())
        assertEquals(0, stickers.drawnPixels())

        val colors = screen.findViewById<RecyclerView>(R.id.rv_color)!!
        // Eight colours are bound; the third is chosen before the text is typed.
        waitUntil { colors.childCount == 8 }
        colors.getChildAt(2).performClick()
        screen.findViewById<EditText>(R.id.et_text)!!.setText("好看")
        screen.findViewById<View>(R.id.tv_ok)!!.performClick()
        waitUntil { stickers.drawnPixels() > 0 }

        saveAndWait(screen)
        assertEquals(2.0, seconds(output), 0.2)
    }
}
