package com.lansadex.module_host

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Looper
import android.os.Process
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.time.Duration

/** Starts the activity that the manifest declares as MAIN/LAUNCHER, as the launcher would. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // The `!!` fails when the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Starts the app and opens the tab with this label. */
fun openTab(label: String): Activity {
    val main = launchApp()
    val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == label }.select()
    return main
}

/** Sets the device's all-files access for the app (its storage must be there for the check). */
fun allFilesAccess(mode: Int) {
    val app = RuntimeEnvironment.getApplication()
    // Without an external storage dir, the all-files check has no storage to look at.
    ShadowEnvironment.addExternalDir("storage")
    shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
}

/** Runs the main looper (Room answers from its own threads) until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    // At most 500 rounds of 20 ms of looper time, 10 s on the looper clock, plus 10 ms of real
    // sleep per round. The condition is checked after idling, so `waitUntil { true }` idles
    // exactly once.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // The looper clock does not move other threads; the real sleep gives them time.
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}

/**
 * The picker ignores a call that comes within 600 ms of its last one by the clock; the clock
 * starts over in each test, the picker's memory of its last call does not: it forgets it here.
 */
fun forgetLastPick() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run {
    isAccessible = true
    // Half of Long.MIN_VALUE keeps a subtraction from any clock reading clear of overflow: 0 −
    // Long.MIN_VALUE wraps back to Long.MIN_VALUE, a negative gap.
    setLong(null, Long.MIN_VALUE / 2)
}

/** Plays the device's gallery: the picker that the app opened last answers with these files. */
fun answerPicker(files: List<File>, describe: LocalMedia.(index: Int) -> Unit = {}) =
    SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(ArrayList(files.mapIndexed { index, file -> LocalMedia().apply { realPath = file.path; path = file.path; describe(index) } }))

/**
 * Robolectric's native graphics look up their Java classes once, from the first thread that needs
 * them, and from a worker thread that lookup fails and ends the JVM: a first encode and decode
 * here, on the main thread, does it.
 */
fun warmUpNativeGraphics(dir: File) {
    val picture = File(dir, "warm-up.png")
    picture.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The decode is as needed as the encode: both go through the native lookup on this thread.
    ImageDecoder.decodeBitmap(ImageDecoder.createSource(picture))
}
