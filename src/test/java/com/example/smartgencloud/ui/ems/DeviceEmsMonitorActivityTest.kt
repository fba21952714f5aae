package com.example.smartgencloud.ui.ems

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudTest
import com.drake.channel.sendEvent
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.ems.fragment.DeviceEmsMonitorFragment
import com.example.smartgencloud.ui.ems.fragment.DeviceEmsRealTimeDataFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import storage.KvStore

@Config(qualifiers = "w2000dp-h1600dp")
class DeviceEmsMonitorActivityTest : CloudTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() {
        mapOf("EmsToke" to "t-1", "language" to "en-us", "userToken" to "u-1", "TimeZone" to "UTC")
            .forEach { (k, v) -> KvStore.instance().encode(k, v) }
        KvStore.instance().encode("deviceEmsSocketMonitorStatus", """[{"deviceId":21,"status":1}]""")
    }

    private fun open(type: Int): DeviceEmsMonitorActivity = Robolectric.buildActivity(
        DeviceEmsMonitorActivity::class.java,
        Intent(app, DeviceEmsMonitorActivity::class.java).putExtra("type", type).putExtra("deviceInfo", "{}")
    ).setup().get()

    private fun <F> DeviceEmsMonitorActivity.fragment() = supportFragmentManager.findFragmentById(R.id.fl_device_monitor) as F

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    private fun View.icon(id: Int) = shadowOf(find<ImageView>(id).drawable).createdFromResId

    private fun monitor(): Pair<DeviceEmsMonitorActivity, DeviceEmsMonitorFragment> {
        val a = open(0)
        val f = a.fragment<DeviceEmsMonitorFragment>()
        waitFor { f.xiaItemAdapter.adapterItems.size == 2 }
        return a to f
    }

    private fun View.popupButtons() = findViewById<LinearLayout>(R.id.ll_popup_ems_control_bt)

    @Test
    fun monitorShowsTheIconsAndTheirStatus() {
        val (_, f) = monitor()
        assertEquals(0.4f, f.mBind.llZoom.scaleX)
        assertEquals(listOf("Grid", "PV"), (0..1).map { f.mBind.brvListOne.row(it).find<TextView>(R.id.tv_ems_device_monitor_one_one).text.toString() })
        // the stored last status: the PCS runs
        assertEquals(R.drawable.ic_device_ems_monitor_pcs_true, f.mBind.brvListTwo.row(0).icon(R.id.img_ems_device_monitor_two))
        sendEvent("""[{"deviceId":21,"status":0},{"deviceId":12,"status":1}]""", "monitorEmsStatus")
        shadowOf(getMainLooper()).idle()
        assertEquals(R.drawable.ic_device_ems_monitor_pcs_false, f.mBind.brvListTwo.row(0).icon(R.id.img_ems_device_monitor_two))
        assertEquals(R.drawable.ic_device_ems_monitor_one_true, f.mBind.brvListOne.row(1).icon(R.id.img_ems_device_monitor_one))
        assertEquals(R.drawable.ic_device_ems_monitor_one_false, f.mBind.brvListOne.row(0).icon(R.id.img_ems_device_monitor_one))
        // the cabinet keeps one row for its load switch and one for its BMS after its status update
        sendEvent("""[{"deviceId":22,"status":1}]""", "monitorEmsStatus")
        shadowOf(getMainLooper()).idle()
        assertEquals(2, f.mBind.brvListTwo.row(1).find<RecyclerView>(R.id.brv_ems_device_monitor_two_more).adapter!!.itemCount)
    }

    @Test
    fun manyColumnsZoomFurther() {
        server.data["emsTubiao"].asJsonObject["shangtubiao"].asJsonArray.apply { repeat(6) { add(get(0)) } }
        assertEquals(0.2f, monitor().second.mBind.llZoom.scaleX)
    }

    @Test
    fun anActionChosenInThePopupIsSent() {
        val (a, f) = monitor()
        f.mBind.brvListOne.row(1).performClick()
        waitFor { a.window.decorView.popupButtons() != null }
        val start = a.window.decorView.popupButtons()!!.getChildAt(0) as TextView
        assertEquals("Start", start.text.toString())
        start.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Success) }
        assertEquals(
            mapOf("token" to "t-1", "language" to "en-us", "utoken" to "u-1", "timezone" to "UTC", "deviceId" to "12", "actionId" to "1"),
            server.last!!.params
        )
        assertEquals(1, server.data["emsSent"].asJsonArray.size())
        assertNull(a.window.decorView.popupButtons())
        // a child device with actions (the cabinet's load switch) asks for its own through "emsItemMoreClick"
        f.mBind.brvListTwo.row(1).find<RecyclerView>(R.id.brv_ems_device_monitor_two_more).row(0).performClick()
        waitFor { a.window.decorView.popupButtons() != null }
        assertEquals("Close", (a.window.decorView.popupButtons()!!.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aFailedActionLoadToastsTheError() {
        monitor()
        sendEvent("""{"device_id":9,"site_id":1,"module_id":999}""", "emsItemMoreClick")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("module 999 has no actions", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun realTimeDataShowsTheDevicesOfATypeAndRoutesTheirValues() {
        val a = open(1)
        waitFor { a.mBind.tabDeviceMonitor.tabCount == 2 }
        assertEquals("PCS", a.mBind.tabDeviceMonitor.getTabAt(0)!!.text)
        val list = a.fragment<DeviceEmsRealTimeDataFragment>().mBind.brvRecyItem
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("5", server.last!!["type_id"])
        val rows = list.row(0).find<RecyclerView>(R.id.brv_item_ems_realtime_list)
        assertEquals("PCS", list.row(0).find<TextView>(R.id.tv_item_ems_realtime_title).text.toString())
        fun ViewGroup.text(id: Int) = find<TextView>(id).text.toString()
        assertEquals(listOf("Run state", "Voltage"), (0..1).map { (rows.row(it) as ViewGroup).text(R.id.et_item_device_ems_realtime_one_title) })
        sendEvent("""{"21":[{"protocolId":"501","value":"On","color":"#00FF00"},{"protocolId":"502","value":"230"}]}""", "monitorEmsData5")
        shadowOf(getMainLooper()).idle()
        val state = rows.row(0) as ViewGroup
        assertEquals("On", state.text(R.id.tv_item_device_ems_realtime_one_value))
        val dot = state.find<View>(R.id.iv_item_device_ems_realtime_one_img)
        assertEquals(0xFF00FF00.toInt(), (dot.background as GradientDrawable).color!!.defaultColor)
        val phaseA = rows.row(1).find<RecyclerView>(R.id.brv_item_device_ems_realtime_one_more).row(0) as ViewGroup
        assertEquals(listOf("Phase A", "230", "V"), listOf(R.id.et_item_device_ems_realtime_one_title, R.id.tv_item_device_ems_realtime_one_value, R.id.et_item_device_ems_realtime_one_unit).map { phaseA.text(it) })
        state.performClick()
        val info = shadowOf(app).nextStartedActivity
        assertEquals(DeviceEmsRealTimeDataInfoActivity::class.java.name, info.component!!.className)
        assertEquals(21, com.helper.ext.gson.fromJson(info.getStringExtra("itemInfo"), JsonObject::class.java)["device_id"].asInt)
    }
}
