/*
 * Drives the album's video tab end to end under Robolectric: it imports two files through the
 * picker, renames one, deletes it and opens the other in the full-screen player. ThumbnailStore is
 * registered under the media store's authority and hands back one PNG for every thumbnail read.
 * Each step clicks a view and then polls with waitUntil, since the app's results land on the main
 * looper only after work on other threads. The setup calls must all run before the tab opens:
 * native graphics warmed on the main thread, all-files access granted, the provider installed and
 * the picker's last-call time cleared.
 */
package com.lansadex.module_album

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalroto.module_video.ui.BaseFullVideoActivity
import com.lansadex.module_host.answerPicker
import com.lansadex.module_host.forgetLastPick
import com.lansadex.module_host.allFilesAccess
import com.lansadex.module_host.openTab
import com.lansadex.module_host.warmUpNativeGraphics
import com.lansadex.module_host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The device's media store, as far as thumbnails go: every video has the same small picture. */
class ThumbnailStore : ContentProvider() {
    /**
     * Written once, when the provider is built: a 16x9 ARGB bitmap compressed to PNG in the
     * application's cache dir.
     */
    private val picture = File(RuntimeEnvironment.getApplication().cacheDir, "thumb.png").apply {
        outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Ignores both the uri and the mode, so every thumbnail request gets a read-only descriptor on
     * the same file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Only file reads are served: queries return no cursor, and inserts, deletes and updates
     * report nothing done.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/**
 * Native graphics mode makes bitmaps really encode and decode, and the qualifiers fix a 360x800dp
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class VideoTabTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The !! makes a missing id fail the test at once rather than later.
     */
    private fun Activity.view(id: Int): View = window.decorView.findViewById(id)!!

    /** Taps the view, then lets a dialog that it closes finish leaving. */
    private fun Activity.tap(id: Int) {
        view(id).performClick()
        // Advances the main looper's fake clock by a second and runs everything that falls due in
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Looks only at attached children, so a row that is not laid out gives null.
     */
    private fun RecyclerView.row(name: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == name }

    /**
     * Children without a tv_name are skipped, so a list whose single child has no name reads as
     * empty.
     */
    private fun RecyclerView.names() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    @Test
    fun importPlayRenameAndDeleteVideos() {
        warmUpNativeGraphics(app.cacheDir)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        Robolectric.setupContentProvider(ThumbnailStore::class.java, MediaStore.AUTHORITY)
        // Without this, the import tap could fall inside the picker's 600 ms guard from an earlier
        // test and be ignored.
        forgetLastPick()

        val main = openTab("视频")
        waitUntil { main.findViewById<View>(R.id.tv_import)?.isShown == true }
        val list = main.findViewById<RecyclerView>(R.id.rv)!!
        // The empty list still has one child, and names() finds no name in it.
        waitUntil { list.childCount == 1 }
        assertTrue(list.names().isEmpty())

        // import two videos: each is copied, gets a thumbnail and a row
        main.tap(R.id.tv_import)
        // Two 2048-byte zero-filled files; only their copying is checked, not their content.
        val picked = listOf("a.mp4", "b.mp4").map { name ->
            File(app.cacheDir, "gallery/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        }
        answerPicker(picked) { index ->
            id = 10L + index
            // This replaces the file path that answerPicker set, while realPath keeps the file.
            path = "content://media/external/video/media/$id"
            width = 320
            height = 180
            duration = 65_000
            size = 2048
        }
        // Sorted because the order of the rows is not asserted.
        waitUntil { list.names().sorted() == listOf("a.mp4", "b.mp4") }
        val copy = File(app.filesDir, "video/a.mp4")
        val thumbnail = File(app.filesDir, "thumbnail/a.jpg")
        // The copy keeps the picked name under filesDir/video, and the thumbnail is written under
        // filesDir/thumbnail as a.jpg.
        assertTrue(copy.exists() && thumbnail.length() > 0)
        // 65_000 ms is 65 s, which is 1 min 5 s, shown as "1:05".
        assertEquals("1:05", list.row("a.mp4")!!.findViewById<TextView>(R.id.tv_duration)!!.text)

        // rename one
        list.row("a.mp4")!!.findViewById<View>(R.id.iv_edit)!!.performClick()
        // The condition is true at once, so this runs a single 20 ms looper step and lets the
        // click's posted work finish.
        waitUntil { true }
        // The move action stays hidden in the rename dialog.
        assertFalse(main.view(R.id.tv_move).isShown)
        main.tap(R.id.tv_reset)
        (main.view(R.id.etv_name) as EditText).setText("我的视频.mp4")
        main.tap(R.id.tv_ok)
        // The renamed row replaces the a.mp4 row; b.mp4 is untouched.
        waitUntil { list.names().sorted() == listOf("b.mp4", "我的视频.mp4") }

        // delete one: its file, its thumbnail and its row go
        list.row("我的视频.mp4")!!.findViewById<View>(R.id.iv_edit)!!.performClick()
        waitUntil { true }
        main.tap(R.id.tv_delete)
        main.tap(R.id.tv_ok)
        waitUntil { list.names() == listOf("b.mp4") }
        // copy and thumbnail still hold a.mp4's paths, so this checks that deleting the renamed
        // row removes exactly those files.
        assertFalse(copy.exists() || thumbnail.exists())

        // play one
        list.row("b.mp4")!!.performClick()
        // Pops the intent that the row click started; building an activity from it runs the player
        // as the system would.
        val intent = shadowOf(main).nextStartedActivity
        val player = Robolectric.buildActivity(BaseFullVideoActivity::class.java, intent).setup().get()
        // The player is handed the file: uri of the app's own copy, not the content uri the picker
        // supplied.
        assertEquals(Uri.fromFile(File(app.filesDir, "video/b.mp4")), player.binding.video.player!!.currentMediaItem!!.localConfiguration!!.uri)
    }
}
