/*
 * Robolectric tests for the diary tab. Each test first empties the Room database, opens the tab
 * through openTab, and then drives AddDiaryActivity and DiaryDetailActivity by clicks, building
 * each launched activity from its recorded intent with next(). The longest test walks through
 * writing, filtering by weekday, reading, editing and deleting a diary. It checks the toast raised
 * for each missing field, the all-files-access prompt shown before the picture picker, and that a
 * saved picture is copied under filesDir/img and removed along with its diary. The other two tests
 * cover a diary without pictures and several pictures that share a file name.
 */
package com.galvivex.module_diary

import android.app.Activity
import android.app.AppOpsManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvivex.module_diary.room.DiaryDatabase
import com.galvivex.module_diary.ui.activity.AddDiaryActivity
import com.galvivex.module_diary.ui.activity.DiaryDetailActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_host.answerPicker
import com.lansadex.module_host.forgetLastPick
import com.lansadex.module_host.allFilesAccess
import com.lansadex.module_host.openTab
import com.lansadex.module_host.waitUntil
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DiaryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same pattern as the date the add page shows once a day is picked, so the two can be compared
     * as text.
     */
    private val today = DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy-MM-dd")

    /**
     * DiaryDatabase.instance is one shared object, so without this, rows from an earlier test
     * would show up in the list.
     */
    @Before
    fun emptyDiary() = DiaryDatabase.instance.clearAllTables()

    /**
     * The !! makes a missing view fail the test at once instead of surfacing later as a null.
     */
    private fun Activity.view(id: Int): View = window.decorView.findViewById(id)!!

    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Unlike PrivateAlbumTest's tap, this does not reset ShadowToast, so a tap that shows no toast
     * returns the previous toast's text.
     */
    private fun Activity.tap(id: Int): String? {
        view(id).performClick()
        waitUntil { true }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * mapNotNull skips children that lack the id, such as an empty view, so an empty list can
     * still have childCount 1.
     */
    private fun RecyclerView.rows(id: Int) =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Taps the cell of the week row that holds the day (0 = Sunday). */
    private fun View.tapDay(day: Int) {
        // Aims at the middle of the cell: day 3 on a 700px wide row gives x = 3.5 * 700 / 7 = 350.
        val x = (day + 0.5f) * width / 7
        // The arguments are downTime, eventTime, action, x, y and metaState; a down followed by an
        // up at the same point counts as a tap.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    /**
     * Checks that the recorded intent targets the expected class before building an activity from
     * it.
     */
    private fun <A : Activity> Activity.next(cls: Class<A>): A {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun openDiaryTab(): Activity {
        val main = openTab("日记")
        waitUntil { main.findViewById<View>(R.id.calendarView)?.isShown == true }
        return main
    }

    /** Opens the add page and fills in today, 长相思 and 第一集. */
    private fun Activity.writeADiary(): AddDiaryActivity {
        // Tapping cl_1 and then tv_ok sets the date; the first test shows that this gives today.
        tap(R.id.iv_add)
        val add = next(AddDiaryActivity::class.java)
        add.tap(R.id.cl_1)
        add.tap(R.id.tv_ok)
        add.binding.etDramaName.setText("长相思")
        add.binding.etContent.setText("第一集")
        return add
    }

    @Test
    fun writeReadEditAndDeleteADiary() {
        val main = openDiaryTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_diary)!!
        waitUntil { list.childCount == 1 }
        // The list's only child is its empty view, so there are no titles yet.
        assertTrue(list.rows(R.id.tv_title).isEmpty())

        // write: a date, a name, a text and a picture are asked for in turn
        main.tap(R.id.iv_add)
        val add = main.next(AddDiaryActivity::class.java)
        // Each tap on tv_add with a field missing shows a toast for the next one, in order: date,
        // name, then content.
        assertEquals("请选择日期", add.tap(R.id.tv_add))
        add.tap(R.id.cl_1)
        add.tap(R.id.tv_ok)
        assertEquals(today, add.text(R.id.tv_date))
        assertEquals("请输入剧名", add.tap(R.id.tv_add))
        add.binding.etDramaName.setText("长相思")
        assertEquals("请输入描述的内容", add.tap(R.id.tv_add))
        add.binding.etContent.setText("第一集")

        // With access at MODE_DEFAULT, the first tap on the picture cell opens the
        // all-files-access settings instead of the picker.
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        forgetLastPick()
        // Holds the bytes 1, 2, 3, so the kept copy can be matched against it byte for byte.
        val picture = File(app.cacheDir, "picked/pic.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // Position 0 is the add cell. After one pick the count becomes 2: the picture plus the add
        // cell.
        add.binding.rvPic.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(add).nextStartedActivity.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        add.binding.rvPic.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        answerPicker(listOf(picture))
        waitUntil { add.binding.rvPic.adapter!!.itemCount == 2 }

        add.binding.tvAdd.performClick()
        waitUntil { add.isFinishing }
        // single() requires exactly one copy under filesDir/img after the save.
        val kept = File(app.filesDir, "img").listFiles()!!.single()
        assertTrue(kept.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        waitUntil { list.rows(R.id.tv_title) == listOf("长相思") }

        // a day of the week lists that day's diaries
        val week = main.findViewById<ViewGroup>(R.id.calendarView)!!.getChildAt(0)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0 =
        // Sunday index that tapDay takes.
        val todayInWeek = java.util.Calendar.getInstance()[java.util.Calendar.DAY_OF_WEEK] - 1
        // The modulo wraps around: if today is Saturday (6), the next cell is 0. A day without
        // diaries empties the list.
        week.tapDay((todayInWeek + 1) % 7)
        waitUntil { list.rows(R.id.tv_title).isEmpty() }
        week.tapDay(todayInWeek)
        waitUntil { list.rows(R.id.tv_title) == listOf("长相思") }

        // read
        list.getChildAt(0).performClick()
        var detail = main.next(DiaryDetailActivity::class.java)
        assertEquals("第一集", detail.text(R.id.tv_content))
        assertEquals(1, detail.binding.rvImage.adapter!!.itemCount)

        // edit: the diary is saved over, not added again
        detail.binding.tb.getChildAt(3).performClick()
        detail.tap(R.id.tv_edit)
        // Tapping edit finishes the detail page while it opens the add page.
        assertTrue(detail.isFinishing)
        val edit = detail.next(AddDiaryActivity::class.java)
        // In edit mode the save button shows a different label than when adding.
        assertEquals("保存", edit.text(R.id.tv_add))
        edit.binding.etContent.setText("第二集")
        edit.binding.tvAdd.performClick()
        waitUntil { edit.isFinishing }
        // The single row now shows the new text, so the edit replaced the diary instead of adding
        // a second one.
        waitUntil { list.rows(R.id.tv_content) == listOf("第二集") }
        // Editing the text leaves the picture copy in place.
        assertTrue(kept.exists())

        // delete, with its picture
        list.getChildAt(0).performClick()
        detail = main.next(DiaryDetailActivity::class.java)
        detail.binding.tb.getChildAt(3).performClick()
        detail.tap(R.id.tv_delete)
        // tv_delete is tapped twice before the row is removed.
        detail.tap(R.id.tv_delete)
        waitUntil { list.rows(R.id.tv_title).isEmpty() }
        // Deleting the diary also deletes its copied picture.
        assertFalse(kept.exists())
    }

    @Test
    fun aDiaryWithoutPicturesShowsNoneAndSavesItsEdit() {
        val main = openDiaryTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_diary)!!
        val add = main.writeADiary()
        add.binding.tvAdd.performClick()
        waitUntil { list.rows(R.id.tv_title) == listOf("长相思") }
        assertEquals(0, list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_image).adapter!!.itemCount)

        list.getChildAt(0).performClick()
        val detail = main.next(DiaryDetailActivity::class.java)
        assertEquals(0, detail.binding.rvImage.adapter!!.itemCount)
        detail.binding.tb.getChildAt(3).performClick()
        detail.tap(R.id.tv_edit)
        val edit = detail.next(AddDiaryActivity::class.java)
        // A diary with no pictures opens its editor with just the add cell.
        assertEquals(1, edit.binding.rvPic.adapter!!.itemCount)
        edit.binding.etContent.setText("第二集")
        edit.binding.tvAdd.performClick()
        waitUntil { edit.isFinishing }
        waitUntil { list.rows(R.id.tv_content) == listOf("第二集") }
    }

    @Test
    fun picturesOfOneNameKeepApartAndARemovedOneStaysInTheGallery() {
        val main = openDiaryTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_diary)!!
        val add = main.writeADiary()
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        forgetLastPick()
        // a/pic.png and b/pic.png share a file name; the three files hold the single bytes 0, 1
        // and 2.
        val pictures = listOf("a/pic.png", "b/pic.png", "c.png").mapIndexed { i, name ->
            File(app.cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(i.toByte())) }
        }
        add.binding.rvPic.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        answerPicker(pictures)
        // 4 is the three pictures plus the add cell.
        waitUntil { add.binding.rvPic.adapter!!.itemCount == 4 }

        // Position 3 is c.png, the one holding byte 2. Removing it from the list must leave the
        // source file in the gallery.
        add.binding.rvPic.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        waitUntil { add.binding.rvPic.adapter!!.itemCount == 3 }
        assertTrue(pictures[2].exists())

        add.binding.tvAdd.performClick()
        waitUntil { list.rows(R.id.tv_title) == listOf("长相思") }
        val copies = File(app.filesDir, "img").listFiles()!!.map { it.readBytes().toList() }
        // Only the copies of bytes 0 and 1 are kept. The two pic.png files were both stored, and
        // the removed picture was not copied.
        assertEquals(setOf(listOf<Byte>(0), listOf<Byte>(1)), copies.toSet())
    }
}
