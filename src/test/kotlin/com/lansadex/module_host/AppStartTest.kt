/*
 * Checks that the launcher intent opens MainActivity with the 首页 tab selected, and that the home
 * page's cl_ss view appears within waitUntil's polling.
 */
package com.lansadex.module_host

import android.view.View
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsOnTheHomeTab() {
        val activity = launchApp()
        assertEquals(MainActivity::class.java, activity.javaClass)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals("首页", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        waitUntil { activity.findViewById<View>(R.id.cl_ss)?.isShown == true }
    }
}
