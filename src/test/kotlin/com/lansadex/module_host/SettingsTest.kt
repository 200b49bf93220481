/*
 * Exercises the 我的 tab's setting rows under Robolectric: the cache row's size and confirm dialog,
 * the rows that open the about, feedback and privacy pages, and the feedback page's mail intent.
 * Before each test ARouter is torn down and the application's onCreate runs again, so that routing
 * uses this test's application. Helpers walk the decor view for shown text views and tap one by
 * its text. next pops the activity started through the application and builds it from that intent.
 */
package com.lansadex.module_host

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * ARouter keeps the application it first started with as long as the JVM runs, and Robolectric
     * makes a new one for each test: start ARouter again on this test's.
     */
    @Before
    fun routerOnThisApplication() {
        ARouter.openDebug()
        // destroy drops the router state bound to the earlier application, so that the onCreate
        // call after it starts the router on this one.
        ARouter.getInstance().destroy()
        app.onCreate()
    }

    private fun openSettingsTab(): Activity {
        val main = openTab("我的")
        waitUntil { main.findViewById<View>(R.id.stHuanCun)?.isShown == true }
        return main
    }

    /** The text views on screen, dialogs included. */
    private fun Activity.texts(): List<TextView> {
        // Depth first: the view itself, then each child's whole subtree in order.
        fun View.all(): List<View> =
            listOf(this) + ((this as? ViewGroup)?.run { (0 until childCount).flatMap { getChildAt(it).all() } } ?: emptyList())
        return window.decorView.all().filterIsInstance<TextView>().filter { it.isShown }
    }

    private fun Activity.shows(text: String) = texts().any { it.text.toString() == text }

    private fun Activity.tap(text: String) {
        // first throws if no shown text view has exactly this text.
        texts().first { it.text.toString() == text }.performClick()
        waitUntil { true }
    }

    private fun Activity.tapRow(id: Int) {
        findViewById<View>(id)!!.performClick()
        waitUntil { true }
    }

    /**
     * The size is read from the row's second child, which must be a TextView.
     */
    private fun Activity.cacheSize() = (findViewById<ViewGroup>(R.id.stHuanCun)!!.getChildAt(1) as TextView).text.toString()

    /**
     * Reads from the application's shadow, so it catches starts made through the application
     * context; the class check fails the test before a wrong activity is built.
     */
    private fun <A : Activity> next(cls: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun clearsTheCacheWhenConfirmed() {
        // 512 KiB in cacheDir/img plus 1 MiB in externalCacheDir make 1.5 MiB, shown as "1.5MB",
        // so both dirs are counted in 1024-based units.
        val inside = File(app.cacheDir, "img/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(512 * 1024)) }
        val outside = File(app.externalCacheDir, "b.bin").apply { writeBytes(ByteArray(1024 * 1024)) }
        val main = openSettingsTab()
        assertEquals("1.5MB", main.cacheSize())

        main.tapRow(R.id.stHuanCun)
        assertTrue(main.shows("您确定要清除缓存吗?"))
        // Cancelling deletes nothing and leaves the size as it was.
        main.tap("取消")
        assertTrue(inside.exists() && outside.exists())
        assertEquals("1.5MB", main.cacheSize())

        main.tapRow(R.id.stHuanCun)
        main.tap("确定")
        // The files are gone as soon as the confirm tap returns, while the size text and the 清理中!
        // message update later, hence the wait.
        assertFalse(inside.exists() || outside.exists())
        waitUntil { main.cacheSize() == "0.0B" && !main.shows("清理中!") }
    }

    @Test
    fun rowsOpenTheirPages() {
        val main = openSettingsTab()
        main.tapRow(R.id.stGuanYu)
        val about = next(AboutUsActivity::class.java)
        assertTrue(about.shows("剧迷") && about.shows("版本 1.0"))

        main.tapRow(R.id.stYiJian)
        // The feedback page opens at position 0.
        assertEquals(0, next(FeedbackActivity::class.java).position)

        // all-files access is given on a settings page of its own, not as a runtime permission
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        main.tapRow(R.id.stYinSi)
        val privacy = next(PrivacySettingActivity::class.java)
        val list = privacy.binding.tvPermissions.text.toString()
        // The whole list is passed as the failure message, so a failing run shows what the page
        // printed.
        assertTrue(list, "MANAGE_EXTERNAL_STORAGE  已授权" in list.lines())
        privacy.tap("前往系统设置")
        val settings = shadowOf(privacy).nextStartedActivity
        // The button opens this package's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun feedbackGoesToTheMailApp() {
        val main = openSettingsTab()
        main.tapRow(R.id.stYiJian)
        val feedback = next(FeedbackActivity::class.java)
        feedback.tap("发送")
        // Empty content gives a toast and starts nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(feedback).nextStartedActivity)

        feedback.binding.etContent.setText("字幕有时不同步")
        feedback.tap("发送")
        val mail = shadowOf(feedback).nextStartedActivity
        // The mail goes out as SENDTO on a bare mailto: uri, with the typed text as EXTRA_TEXT.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("字幕有时不同步", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
