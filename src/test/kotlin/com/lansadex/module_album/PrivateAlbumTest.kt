/*
 * Robolectric tests for the album tab's password and for the private picture album. The password
 * tests fill the dialog fields on the main window and check the toast for a mismatch, an empty
 * security answer, a wrong password and a wrong answer. They also check that a password survives
 * reopening the tab and can be reset with the answer. The album test picks two gallery files,
 * checks that the album keeps its own copies under filesDir/album, opens one full size and saves
 * it into a MediaStore stream stubbed for the test, then selects all and deletes. Activity
 * lifecycles are driven by hand, so the album and the info page are never resumed together.
 */
package com.lansadex.module_album

import android.app.Activity
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.module_album.ui.image.ImageInfoActivity
import com.lansadex.module_album.ui.image.PrivateImageAlbumActivity
import com.lansadex.module_host.answerPicker
import com.lansadex.module_host.forgetLastPick
import com.lansadex.module_host.openTab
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PrivateAlbumTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun Activity.view(id: Int): View = window.decorView.findViewById(id)!!

    private fun Activity.type(id: Int, text: String) = (view(id) as EditText).setText(text)

    private fun Activity.tap(id: Int): String? {
        // The reset makes a tap that shows no toast return null instead of an earlier toast's
        // text.
        ShadowToast.reset()
        view(id).performClick()
        waitUntil { true }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The pictures that the grid shows (its empty view has none). */
    private fun RecyclerView.pictures() = (0 until childCount).count { getChildAt(it).findViewById<View>(R.id.iv) != null }

    private fun openAlbumTab(): Activity {
        val main = openTab("相册")
        waitUntil { main.findViewById<View>(R.id.et_psd)?.isShown == true }
        return main
    }

    private fun Activity.enter(password: String): String? {
        type(R.id.et_psd, password)
        return tap(R.id.iv_enter)
    }

    @Test
    fun passwordGuardsThePrivateAlbum() {
        var main = openAlbumTab()
        assertEquals("点击右侧按钮设置相册密码", (main.view(R.id.et_psd) as EditText).hint)
        // Password recovery stays disabled until a password has been set.
        assertFalse(main.view(R.id.tv_forget).isEnabled)

        // set the password: both entries must agree, and an empty answer is questioned once
        main.tap(R.id.iv_enter)
        main.type(R.id.etv_password0, "1234")
        main.type(R.id.etv_password1, "4321")
        assertEquals("两次密码输入不一致，请确认", main.tap(R.id.tv_ok))
        main.type(R.id.etv_password1, "1234")
        main.type(R.id.etv_tip, "最爱的剧")
        // With the answer empty, the first confirm only warns. anEmptyAnswerResetsNoPassword shows
        // that a second tap saves anyway.
        assertEquals("密保答案用于找回密码，请确认是否为空", main.tap(R.id.tv_ok))
        main.type(R.id.etv_tip_password, "长相思")
        main.tap(R.id.tv_ok)
        assertEquals("请输入相册密码", (main.view(R.id.et_psd) as EditText).hint)

        // the password is kept across a restart
        main.finish()
        main = openAlbumTab()
        assertEquals("请输入相册密码", (main.view(R.id.et_psd) as EditText).hint)
        assertEquals("请输入密码", main.enter(""))
        assertEquals("密码错误", main.enter("0000"))
        // A wrong or empty password launches nothing.
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // a forgotten password is reset with the answer
        main.tap(R.id.tv_forget)
        // The reset dialog shows the question saved with the password.
        assertEquals("最爱的剧", (main.view(R.id.tv_tip) as TextView).text)
        main.type(R.id.etv_tip_password, "琅琊榜")
        assertEquals("密保答案不正确，请确认", main.tap(R.id.tv_ok))
        main.type(R.id.etv_tip_password, "长相思")
        main.type(R.id.etv_password0, "5678")
        main.type(R.id.etv_password1, "5678")
        main.tap(R.id.tv_ok)
        assertEquals("密码错误", main.enter("1234"))
        main.enter("5678")
        assertEquals(PrivateImageAlbumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A successful entry clears the field.
        assertEquals("", (main.view(R.id.et_psd) as EditText).text.toString())
    }

    @Test
    fun anEmptyAnswerResetsNoPassword() {
        val main = openAlbumTab()
        main.tap(R.id.iv_enter)
        main.type(R.id.etv_password0, "1234")
        main.type(R.id.etv_password1, "1234")
        assertEquals("密保答案用于找回密码，请确认是否为空", main.tap(R.id.tv_ok))
        // This second confirm accepts the empty answer.
        main.tap(R.id.tv_ok)

        main.tap(R.id.tv_forget)
        main.type(R.id.etv_password0, "5678")
        main.type(R.id.etv_password1, "5678")
        // Even when the stored answer is empty, leaving the answer empty is rejected, so the
        // password cannot be reset.
        assertEquals("密保答案不正确，请确认", main.tap(R.id.tv_ok))
        main.tap(R.id.tv_cancel)
        // Cancelling keeps 1234, so 5678 is still refused.
        assertEquals("密码错误", main.enter("5678"))
    }

    @Test
    fun addViewSaveAndDeletePictures() {
        // Built directly instead of through the password, so the test starts with an empty grid
        // (one empty view, no pictures).
        val albumController = Robolectric.buildActivity(PrivateImageAlbumActivity::class.java).setup()
        val album = albumController.get()
        val grid = album.view(R.id.rv) as RecyclerView
        waitUntil { grid.childCount == 1 }
        assertEquals(0, grid.pictures())

        // add two pictures from the gallery: the album keeps copies of its own
        forgetLastPick()
        album.tap(R.id.tv_add)
        answerPicker(listOf("a.png", "b.png").map { name ->
            File(app.cacheDir, "gallery/$name").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2)) }
        })
        waitUntil { grid.pictures() == 2 }
        val copies = File(app.filesDir, "album").listFiles()!!
        assertEquals(2, copies.size)

        // a picture opens full size, and can be saved to the gallery
        grid.getChildAt(0).performClick()
        val intent = shadowOf(album).nextStartedActivity
        // The full-size page is given the path of one of the album's own copies, not the gallery
        // file.
        assertTrue(copies.any { it.path == intent.getStringExtra("KEY_IMAGE_INFO_PATH") })
        // Pausing the album before building the info page keeps just one activity resumed.
        albumController.pause()
        val infoController = Robolectric.buildActivity(ImageInfoActivity::class.java, intent).setup()
        val info = infoController.get()
        val gallery = ByteArrayOutputStream()
        // The next insert gets id 1, and the stream registered for that URI collects the bytes
        // written there.
        shadowOf(app.contentResolver).run {
            setNextDatabaseIdForInserts(1)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        }
        // The title bar's third child starts the save.
        info.binding.titleBar.getChildAt(2).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.size() > 0)

        // back in the album: manage, select all, then delete them
        infoController.pause().stop().destroy()
        albumController.resume()
        album.tap(R.id.tv_manage)
        album.tap(R.id.tv_select)
        // tv_select marks every visible cell as selected.
        waitUntil { (0 until grid.childCount).all { grid.getChildAt(it).isSelected } }
        album.tap(R.id.tv_delete)
        // tv_ok confirms the delete, after which the grid holds no pictures.
        album.tap(R.id.tv_ok)
        waitUntil { grid.pictures() == 0 }
    }
}
