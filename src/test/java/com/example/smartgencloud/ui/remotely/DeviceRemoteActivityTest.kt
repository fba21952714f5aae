/*
 * Robolectric tests of DeviceRemoteActivity against the CloudTest server. The tests edit the
 * server's data["remote"] config object to change what the device reports. The top-level helpers
 * are shared with DeviceRemoteDetailActivityTest: they find views in the newest popup window, pick
 * title-bar menu entries and files, lay out RecyclerView rows and decode stored JSON maps. Each
 * test opens the screen, answers its opening popup to read or to skip reading, and then drives
 * menu entries by index. The asserted values pass through the KvStore keys deviceRemoteOneData and
 * deviceRemoteThreeData and through .hgm files in the config directory.
 */
package com.example.smartgencloud.ui.remotely

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudTest
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.app.util.ConfigFileHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.KvStore

/**
 * Passed as the deviceInfo extra; opened() checks that it reaches the detail screen unchanged.
 */
const val INFO = """{"modemid":"D1","modulename":"HGM6120","seriesname":"HGM6100"}"""

/** The view [id] of the popup on top of the screen (null when that popup has none). */
fun <T : View> Activity.popup(id: Int): T? = (window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1).findViewById(id) }

/** Picks entry [i] of the title bar's menu. */
fun BaseActivity<*, *>.menu(i: Int) {
    // The right toolbar view opens the menu popup. The tests use entries 0 read, 1 write, 2 load
    // file, 3 save, 4 save as and 5 share.
    mToolbar.baseToolBar.rightView.performClick()
    // Entries are the children of the list layout, in order. The !! fails the test if the newest
    // window is not that popup.
    popup<LinearLayout>(R.id.ll_popup_remote_list)!!.getChildAt(i).performClick()
}

/** The texts of the file list popup; picks [name] when given. */
fun Activity.files(name: String? = null): List<String> {
    val rows = popup<LinearLayout>(com.lxj.xpopup.R.id.ll_list)!!.children.map { it as TextView }.toList()
    // Clicks the first row whose text matches exactly; an absent name throws
    // NoSuchElementException.
    name?.let { n -> rows.first { it.text == n }.performClick() }
    return rows.map { it.text.toString() }
}

/** The rows of this list, laid out. */
fun RecyclerView.rows(): List<View> {
    // Measures and lays out at a fixed 1080×4000 so rows exist without a real layout pass. Only
    // rows that fit in that height are returned.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return children.toList()
}

/**
 * Reads the stored JSON object as a String-to-Int map. The result is null when the key holds no
 * string, because Gson returns null for null input.
 */
fun stored(key: String): Map<String, Int>? =
    Gson().fromJson(KvStore.instance().decodeString(key), object : TypeToken<Map<String, Int>>() {}.type)

/**
 * Falls back to the TextView of a custom toast view when the toast has no text of its own.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

class DeviceRemoteActivityTest : CloudTest() {
    private val dir get() = ConfigFileHelper().getConfigDir()!!
    // A getter, so edits change the server's live JSON, which the next request then reads.
    private val config get() = server.data["remote"].asJsonObject["config"].asJsonObject

    private fun open(read: Boolean): DeviceRemoteActivity {
        val a = Robolectric.buildActivity(DeviceRemoteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DeviceRemoteActivity::class.java).putExtra("deviceInfo", INFO)).setup().get()
        // The opening popup asks whether to read the device. Confirm reads and cancel skips.
        a.popup<View>(if (read) R.id.tv_confirm else R.id.tv_cancel)!!.performClick()
        // Three items means the top-level groups are shown. When reading, it also waits until the
        // read has been stored.
        waitFor { a.mBind.brvRecyItem.adapter?.itemCount == 3 && (!read || stored("deviceRemoteOneData") != null) }
        return a
    }

    private fun opened(navid: String, title: String) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DeviceRemoteDetailActivity::class.java.name, intent.component!!.className)
        // Order of extras checked: navid, moduleid, title, deviceInfo.
        assertEquals(listOf(navid, "m1", title, INFO), listOf("navid", "moduleid", "title", "deviceInfo").map { intent.getStringExtra(it) })
    }

    @Test
    fun navTreeOpensOneGroupAtATimeAndItsEntries() {
        val rv = open(read = false).mBind.brvRecyItem
        fun titles() = rv.rows().map { (it.findViewById<TextView>(R.id.tv_remote_nav_one_title) ?: it.findViewById(R.id.tv_remote_nav_two_title))!!.text.toString() }
        // Row 0 (Timers) expands and shows its two entries.
        rv.rows()[0].performClick()
        assertEquals(listOf("Timers", "Start timers", "Stop timers", "Engine", "Clock"), titles())
        // Row 3 is now Engine. Opening it collapses Timers, so one group is open at a time and
        // Speed sits at row 2.
        rv.rows()[3].performClick()
        assertEquals(listOf("Timers", "Engine", "Speed", "Clock"), titles())
        rv.rows()[2].performClick()
        opened("21", "Speed")
        rv.rows()[3].performClick()
        opened("3", "Clock")
    }

    @Test
    fun readStoresTheDeviceConfigMergedWithTheEarlierReadAndToastsAFailure() {
        val a = open(read = true)
        // The first read stores every value the server reports.
        assertEquals(mapOf("100" to 6, "101" to 8, "200" to 25, "201" to 6, "202" to 30), stored("deviceRemoteOneData"))
        assertTrue(a.mToolbar.baseToolBar.titleView.text.endsWith("(read)"))
        config.remove("101")
        // The device now lacks 101 and reports 100=9.
        config.addProperty("100", 9)
        a.menu(0)
        waitFor { stored("deviceRemoteOneData")!!["100"] == 9 }
        // 101 keeps its earlier 8, so a new read merges into the stored map instead of replacing
        // it.
        assertEquals(8, stored("deviceRemoteOneData")!!["101"])
        server.data["remote"].asJsonObject.addProperty("online", false)
        a.menu(0)
        waitFor { toast() == "Device offline" }
    }

    @Test
    fun writeSendsTheDifferencesOfALoadedFileOfThisModule() {
        // A .hgm file holds a series line, a "[first,count]" section header and key=value lines.
        // The name's prefix before "_" is the module.
        File(dir, "HGM6120_a.hgm").writeText("series=HGM6100\n[100,2]\n100=7\n101=8\n")
        File(dir, "HGM9500_b.hgm").writeText("100=1\n")
        // notes.txt never shows in the file list, which offers only .hgm files.
        File(dir, "notes.txt").writeText("")
        val a = open(read = false)
        a.menu(1)
        // Write with nothing loaded or edited has no changes.
        assertEquals("No changes to write", toast())
        a.menu(2)
        assertEquals(listOf("HGM6120_a.hgm", "HGM9500_b.hgm"), a.files("HGM9500_b.hgm").sorted())
        assertEquals("The file is not a configuration of this module", toast())
        a.menu(2)
        a.files("HGM6120_a.hgm")
        // Advances the main looper three seconds of app time before reading the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("File loaded", toast())
        a.menu(1)
        waitFor { config["100"].asInt == 7 }
        // 101=8 is unchanged, so the payload holds only 100.
        assertEquals("""{"100":7}""", server.last!!["data"])
        waitFor { toast() == "Written" }
        // A write clears the stored pending edits.
        assertNull(KvStore.instance().decodeString("deviceRemoteThreeData"))
        // with nothing read, a save after the write starts from the defaults too, into the loaded file's name
        a.menu(3)
        waitFor { ConfigFileHelper().readConfig(File(dir, "HGM6120_a.hgm").path).containsKey("200") }
    }

    @Test
    fun saveAsksForANameOnceSaveAsAlwaysAndShareSendsTheFile() {
        val a = open(read = false)
        a.menu(3)
        waitFor { a.popup<EditText>(R.id.et_input) != null }
        // The suggested name starts with the module name and "_".
        assertTrue(a.popup<EditText>(R.id.et_input)!!.text.startsWith("HGM6120_"))
        // the name the user types is the one later saves use
        a.popup<EditText>(R.id.et_input)!!.setText("site-1")
        a.popup<View>(R.id.tv_confirm)!!.performClick()
        val file = File(dir, "site-1.hgm")
        // Nothing has been read, so the saved file holds default values.
        assertEquals(mapOf("100" to 5, "101" to 8, "200" to 24, "201" to 1, "202" to 1), ConfigFileHelper().readConfig(file.path))
        a.menu(0)
        waitFor { stored("deviceRemoteOneData")!!["100"] == 6 }
        a.menu(3)
        waitFor { ConfigFileHelper().readConfig(file.path)["100"] == 6 }
        // The second save reuses the chosen name without asking again.
        assertNull(a.popup<EditText>(R.id.et_input))
        a.menu(4)
        waitFor { a.popup<EditText>(R.id.et_input) != null }
        a.popup<EditText>(R.id.et_input)!!.setText("site-2")
        a.popup<View>(R.id.tv_confirm)!!.performClick()
        config.addProperty("100", 9)
        a.menu(0)
        waitFor { stored("deviceRemoteOneData")!!["100"] == 9 }
        a.menu(3)
        waitFor { ConfigFileHelper().readConfig(File(dir, "site-2.hgm").path)["100"] == 9 }
        // After save as, saves go to site-2 only, and site-1 keeps 6.
        assertEquals(6, ConfigFileHelper().readConfig(file.path)["100"])
        a.menu(5)
        a.files(file.name)
        val chooser = shadowOf(a).nextStartedActivity
        // The share intent comes wrapped in a chooser.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.example.smartgencloud.fileprovider", uri.authority)
        // The content URI from the file provider resolves to the saved file's text.
        assertTrue(RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.reader().readText().contains("100=6"))
    }
}
