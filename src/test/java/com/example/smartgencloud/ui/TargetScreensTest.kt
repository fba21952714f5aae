/*
 * Opens three simple screens through their launch intents. It checks that each shows the title
 * extra in its toolbar and either echoes its other extras or loads its URL.
 */
package com.example.smartgencloud.ui

import android.content.Intent
import android.widget.TextView
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.device.DeviceShareActivity
import com.example.smartgencloud.ui.map.DeviceMapNavigationActivity
import com.example.smartgencloud.ui.mine.WebViewActivity
import com.example.smartgencloud.ui.widget.CustomToolBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetScreensTest {
    /**
     * Builds and fully sets up an activity of type A with the given string extras, and returns the
     * resumed instance.
     */
    private inline fun <reified A : android.app.Activity> open(vararg extras: Pair<String, String>): A =
        Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java)
            .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Reaches the toolbar as the first child of the first view under the content frame; a layout
     * whose root or first child differs makes a cast fail.
     */
    private fun android.app.Activity.title() =
        ((findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup)
            .getChildAt(0) as CustomToolBar).baseToolBar.titleView.text.toString()

    @Test
    fun screenShowsItsTitleAndExtras() {
        val share = open<DeviceShareActivity>("title" to "Share", "gsid" to "7", "gsName" to "Genset")
        assertEquals("Share", share.title())
        // The extras text leaves out the title and shows each other extra as key: value on its own
        // line.
        assertEquals("gsName: Genset\ngsid: 7", share.findViewById<TextView>(R.id.tv_extras)!!.text.toString())
        val nav = open<DeviceMapNavigationActivity>("deviceInfo" to "{}")
        // No title extra was passed, so the toolbar shows this text instead.
        assertEquals("SmartGen Cloud", nav.title())
        assertEquals("deviceInfo: {}", nav.findViewById<TextView>(R.id.tv_extras)!!.text.toString())
    }

    @Test
    fun webViewLoadsTheUrlUnderTheTitle() {
        val web = open<WebViewActivity>("title" to "Privacy", "url" to "http://127.0.0.1/yinsi")
        assertEquals("Privacy", web.title())
        assertEquals("http://127.0.0.1/yinsi", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
