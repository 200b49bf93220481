package com.lansadex.module_host

import android.graphics.Bitmap
import android.os.Looper
import androidx.core.view.drawToBitmap
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (left out of the test run): opens the app from its launcher, shows
 * each tab and saves a picture of its screen as target/screens/tab<N>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class StartApp {

    @Test
    fun start() {
        val activity = launchApp()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // The path is relative to the working directory of the test run.
        val dir = File("target/screens").apply { mkdirs() }
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            // One second of looper time lets the tab's content load and lay out before the picture
            // is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Files are numbered from 1: the first tab is tab1.png.
            File(dir, "tab${i + 1}.png").outputStream().use {
                activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }
}
