/*
 * Robolectric tests of DeviceRemoteDetailActivity, the editor for one group of the nav tree, using
 * the same server and helpers as DeviceRemoteActivityTest. Each row has a value EditText and a
 * write button. The value shown comes from the defaults, is overridden by queued edits in
 * deviceRemoteThreeData, and is overridden again by the last read in deviceRemoteOneData. Edits
 * and events queue into deviceRemoteThreeData, and a write sends only the entries that differ from
 * the device and then clears the queue. Saved files and loaded files take part the same way.
 */
package com.example.smartgencloud.ui.remotely

import android.content.Intent
import android.view.View
import android.widget.EditText
import cloud.CloudTest
import com.drake.channel.sendEvent
import com.example.smartgencloud.R
import com.example.smartgencloud.app.util.ConfigFileHelper
import com.example.smartgencloud.ui.remotely.item.DeviceRemoteOneItem
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import storage.KvStore

class DeviceRemoteDetailActivityTest : CloudTest() {
    private val config get() = server.data["remote"].asJsonObject["config"].asJsonObject

    private fun open(navid: String): DeviceRemoteDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceRemoteDetailActivity::class.java)
            .putExtra("navid", navid).putExtra("moduleid", "m1").putExtra("title", "Clock").putExtra("deviceInfo", INFO)
        val a = Robolectric.buildActivity(DeviceRemoteDetailActivity::class.java, intent).setup().get()
        // The rows load asynchronously, so the test waits until the adapter has items.
        waitFor { a.adapterItem.itemCount > 0 }
        return a
    }

    private fun DeviceRemoteDetailActivity.edits() = mBind.brvRecyItem.rows().map { it.findViewById<EditText>(R.id.et_remote_one_value)!! }

    private fun DeviceRemoteDetailActivity.write(row: Int) =
        mBind.brvRecyItem.rows()[row].findViewById<View>(R.id.tv_remote_one_write)!!.performClick()

    private fun DeviceRemoteDetailActivity.values() = edits().map { it.text.toString() }

    /**
     * Gson reads the numbers of an untyped Map as Double, which is why expectations use 7.0.
     */
    private fun sent() = Gson().fromJson(server.last!!["data"], Map::class.java)

    @Test
    fun rowsShowDefaultsThenPendingEditsThenReadValues() {
        // Group 11 has two rows, 100 and 101, with defaults 5 and 8.
        assertEquals(listOf("5", "8"), open("11").values())
        KvStore.instance().encode("deviceRemoteThreeData", """{"100":7,"200":20,"201":2,"202":2}""")
        // Group 3 is one row that joins 200, 201 and 202 with commas. The queued 100=7 belongs to
        // another group, so it does not show here.
        assertEquals(listOf("20,2,2"), open("3").values())
        KvStore.instance().encode("deviceRemoteOneData", """{"200":25,"201":6,"202":30}""")
        val a = open("3")
        assertEquals(listOf("25,6,30"), a.values())
        // the rows are handed whole numbers
        assertEquals("""{"200":25,"201":6,"202":30}""", (a.adapterItem.adapterItems.single() as DeviceRemoteOneItem).deviceSetDefault.value)
    }

    @Test
    fun anEditIsQueuedAndWriteNowWritesOnlyTheDifference() {
        val a = open("11")
        a.edits()[0].setText("7")
        // Typing queues the edit immediately, with no write needed.
        assertEquals(mapOf("100" to 7), stored("deviceRemoteThreeData"))
        // Row 1 (101) was not edited.
        a.write(1)
        waitFor { toast() == "No changes to write" }
        a.write(0)
        waitFor { config["100"].asInt == 7 }
        assertEquals(mapOf("100" to 7.0), sent())
        waitFor { a.values() == listOf("7", "8") }
    }

    @Test
    fun eventsQueueValuesThatTheMenuWrites() {
        // Group 3 is opened so the events below target its row.
        val a = open("3")
        sendEvent(mutableMapOf("200" to 23, "201" to 2, "202" to 3), "coordMapEvent")
        sendEvent("100", "customizeEvent")
        // customizeEvent with key "100" queues 100 as 1.
        assertEquals(mapOf("200" to 23, "201" to 2, "202" to 3, "100" to 1), stored("deviceRemoteThreeData"))
        a.menu(1)
        waitFor { config["200"].asInt == 23 }
        // The menu write sends the whole queue, including 100, which is not shown on this screen.
        assertEquals(mapOf("200" to 23.0, "201" to 2.0, "202" to 3.0, "100" to 1.0), sent())
        assertNull(KvStore.instance().decodeString("deviceRemoteThreeData"))
        waitFor { a.values() == listOf("23,2,3") }
    }

    @Test
    fun aSavedFileReloadsAndWritesWhereTheDeviceDiffers() {
        val a = open("3")
        a.menu(0)
        waitFor { a.values() == listOf("25,6,30") }
        a.menu(3)
        waitFor { a.popup<EditText>(R.id.et_input) != null }
        val name = a.popup<EditText>(R.id.et_input)!!.text.toString() + ".hgm"
        a.popup<View>(R.id.tv_confirm)!!.performClick()
        // The device drifts to 201=9 after the save.
        config.addProperty("201", 9)
        a.menu(2)
        a.files(name)
        waitFor { config["201"].asInt == 6 }
        // Loading the saved file writes back only 201, the one value that differs.
        assertEquals(mapOf("201" to 6.0), sent())
        // File layout: the series line, then each group as a "[first,count]" header followed by
        // its key=value lines.
        assertEquals("series=HGM6100\n[100,2]\n100=6\n101=8\n[200,3]\n200=25\n201=6\n202=30\n",
            File(ConfigFileHelper().getConfigDir(), name).readText())
    }
}
