/*
 * Drives the EMS monitor activity against the cloud server in its two modes. Type 0 shows a
 * diagram of device icons whose states follow monitorEmsStatus events and whose taps open an
 * action popup. Type 1 shows tabs of real-time data fed by monitorEmsData events. KvStore entries
 * written before each test supply the tokens, language, time zone and a last known status, and
 * helpers read rows, icons and popup buttons from the bound views.
 */
package com.example.smartgencloud.ui.ems

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudTest
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslViewHolder
import com.drake.channel.sendEvent
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.ems.fragment.DeviceEmsMonitorFragment
import com.example.smartgencloud.ui.ems.fragment.DeviceEmsRealTimeDataFragment
import com.google.gson.JsonObject
import com.helper.ext.gson
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.KvStore

class DeviceEmsMonitorActivityTest : CloudTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() = mapOf(
        "EmsToke" to "t-1", "language" to "en-us", "userToken" to "u-1", "TimeZone" to "UTC",
        "deviceEmsSocketMonitorStatus" to """[{"deviceId":21,"status":1}]"""
    ).forEach { (k, v) -> KvStore.instance().encode(k, v) }

    /**
     * The deviceInfo extra is an empty JSON object; type decides which fragment fills
     * fl_device_monitor.
     */
    private fun open(type: Int): DeviceEmsMonitorActivity = Robolectric.buildActivity(
        DeviceEmsMonitorActivity::class.java,
        Intent(app, DeviceEmsMonitorActivity::class.java).putExtra("type", type).putExtra("deviceInfo", "{}")
    ).setup().get()

    private fun <F> DeviceEmsMonitorActivity.fragment() = supportFragmentManager.findFragmentById(R.id.fl_device_monitor) as F

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The drawable resource id an icon was created from, read through the Robolectric shadow.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /** A finger's tap at the middle of this view, through the window. */
    private fun View.tap() {
        // Touches are dispatched from the root view at window coordinates, so the view's real
        // touch handling runs rather than a direct performClick.
        val at = IntArray(2).also { getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + width / 2f, at[1] + height / 2f, 0))
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Null while no action popup is open; otherwise the popup's first button.
     */
    private val DeviceEmsMonitorActivity.action get() = window.decorView.findViewById<ViewGroup>(R.id.ll_popup_ems_control_bt)?.getChildAt(0) as TextView?

    private fun monitor(): Pair<DeviceEmsMonitorActivity, DeviceEmsMonitorFragment> {
        val a = open(0)
        val f = a.fragment<DeviceEmsMonitorFragment>()
        // The monitor is ready once its xiaItemAdapter holds two items.
        waitFor { f.xiaItemAdapter.adapterItems.size == 2 }
        return a to f
    }

    private fun status(json: String) {
        // Posts the status list on the monitorEmsStatus channel and lets the fragment handle it on
        // the main looper.
        sendEvent(json, "monitorEmsStatus")
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun monitorShowsTheIconsAndTheirStatus() {
        val (_, f) = monitor()
        // The diagram is scaled down to 0.4 for its number of columns.
        assertEquals(0.4f, f.mBind.llZoom.scaleX)
        assertEquals(listOf("Grid", "PV"), (0..1).map { f.mBind.brvListOne.row(it).text(R.id.tv_ems_device_monitor_one_one) })
        // the stored last status: the PCS runs
        assertEquals(R.drawable.ic_device_ems_monitor_pcs_true, f.mBind.brvListTwo.row(0).icon(R.id.img_ems_device_monitor_two))
        // Device 21 stopping turns the PCS icon off, and device 12 starting turns the second top
        // icon on while the first stays off.
        status("""[{"deviceId":21,"status":0},{"deviceId":12,"status":1}]""")
        assertEquals(R.drawable.ic_device_ems_monitor_pcs_false, f.mBind.brvListTwo.row(0).icon(R.id.img_ems_device_monitor_two))
        assertEquals(
            listOf(R.drawable.ic_device_ems_monitor_one_false, R.drawable.ic_device_ems_monitor_one_true),
            (0..1).map { f.mBind.brvListOne.row(it).icon(R.id.img_ems_device_monitor_one) }
        )
        // The PCS row lists one data row under it.
        assertEquals(1, f.mBind.brvListTwo.row(0).findViewById<RecyclerView>(R.id.brv_ems_device_monitor_two_data).adapter!!.itemCount)
        // the cabinet keeps one row for its load switch and one for its BMS, which keeps its status across an
        // event that names only the cabinet
        status("""[{"deviceId":22,"status":1},{"deviceId":24,"status":1}]""")
        status("""[{"deviceId":22,"status":0}]""")
        val more = f.mBind.brvListTwo.row(1).findViewById<RecyclerView>(R.id.brv_ems_device_monitor_two_more)
        assertEquals(2, more.adapter!!.itemCount)
        // Row 1 of the cabinet's nested list keeps the running icon set by the first event.
        assertEquals(R.drawable.ic_device_ems_monitor_bms_true, more.row(1).icon(R.id.img_ems_device_monitor_two))
    }

    @Test
    fun aRowBoundAgainKeepsOneObserverAndShowsOnlyItsOwnParts() {
        val f = monitor().second
        val list = f.mBind.brvListTwo
        val pcsRow = list.row(0)
        fun bind(row: View, position: Int) = f.xiaItemAdapter.onBindViewHolder(list.getChildViewHolder(row) as DslViewHolder, position)
        // Counts the observers on the first item's lifecycle; the count grows if a bind adds an
        // observer without removing the old one.
        val observers = { (f.xiaItemAdapter.dataItems[0].lifecycle as LifecycleRegistry).observerCount }
        val before = observers()
        // Binding the same position twice must leave the observer count unchanged.
        repeat(2) { bind(pcsRow, 0) }
        assertEquals(before, observers())
        // the PCS's row now shows the cabinet, which has no more label and no monitor rows
        bind(pcsRow, 1)
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tv_ems_device_monitor_two_two, R.id.brv_ems_device_monitor_two_data).map { pcsRow.findViewById<View>(it).visibility })
    }

    @Test
    fun manyColumnsZoomFurtherAndEveryIconIsLaidOut() {
        // Six more copies of the first top icon make eight columns, which scale the diagram down
        // to 0.2.
        server.data["emsTubiao"].asJsonObject["shangtubiao"].asJsonArray.apply { repeat(6) { add(get(0)) } }
        val f = monitor().second
        assertEquals(0.2f, f.mBind.llZoom.scaleX)
        val cabinet = f.mBind.brvListTwo.row(1).findViewById<RecyclerView>(R.id.brv_ems_device_monitor_two_more)
        for ((list, count) in listOf(f.mBind.brvListOne to 8, f.mBind.brvListTwo to 2, cabinet to 2))
            // Each of these rows has a laid-out view, so the stronger zoom leaves none of them
            // unmeasured.
            assertTrue((0 until count).all { list.findViewHolderForAdapterPosition(it)?.itemView?.isLaidOut == true })
    }

    @Test
    fun anActionChosenInThePopupIsSent() {
        val (a, f) = monitor()
        // Tapping the second top icon loads that device's actions and opens the popup.
        f.mBind.brvListOne.row(1).performClick()
        waitFor { a.action != null }
        assertEquals("Start", a.action!!.text.toString())
        a.action!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Success) }
        val sent = mapOf("token" to "t-1", "language" to "en-us", "utoken" to "u-1", "timezone" to "UTC", "deviceId" to "12", "actionId" to "1")
        // The action request carries the stored tokens, language and time zone, along with device
        // id 12 and action id 1.
        assertEquals(sent, server.last!!.params)
        // Sending an action closes the popup.
        assertNull(a.action)
        // a child device with actions (the cabinet's load switch) asks for its own through "emsItemMoreClick"
        f.mBind.brvListTwo.row(1).findViewById<RecyclerView>(R.id.brv_ems_device_monitor_two_more).row(0).performClick()
        waitFor { a.action != null }
        assertEquals("Close", a.action!!.text.toString())
    }

    @Test
    fun aFailedActionLoadToastsTheError() {
        monitor()
        // Asks directly for the actions of a module for which the server has none.
        sendEvent("""{"device_id":9,"site_id":1,"module_id":999}""", "emsItemMoreClick")
        waitFor { ShadowToast.getLatestToast() != null }
        // The error toast uses a custom view, so its text is read from that TextView.
        assertEquals("module 999 has no actions", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun realTimeDataShowsTheDevicesOfATypeAndRoutesTheirValues() {
        val a = open(1)
        // The activity is ready once its tab layout has two tabs.
        waitFor { a.mBind.tabDeviceMonitor.tabCount == 2 }
        val list = a.fragment<DeviceEmsRealTimeDataFragment>().mBind.brvRecyItem
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // The latest request asked the server for type_id 5.
        assertEquals("5", server.last!!["type_id"])
        assertEquals("PCS", list.row(0).text(R.id.tv_item_ems_realtime_title))
        val rows = list.row(0).findViewById<RecyclerView>(R.id.brv_item_ems_realtime_list)
        assertEquals(listOf("Run state", "Voltage"), (0..1).map { rows.row(it).text(R.id.et_item_device_ems_realtime_one_title) })
        // Values for device 21, keyed by protocol id and sent on the channel for type 5; protocol
        // 502 has no colour.
        sendEvent("""{"21":[{"protocolId":"501","value":"On","color":"#00FF00"},{"protocolId":"502","value":"230"}]}""", "monitorEmsData5")
        shadowOf(getMainLooper()).idle()
        val state = rows.row(0)
        assertEquals("On", state.text(R.id.tv_item_device_ems_realtime_one_value))
        val dot = state.findViewById<View>(R.id.iv_item_device_ems_realtime_one_img).background as GradientDrawable
        // The colour string #00FF00 becomes the dot's opaque green fill.
        assertEquals(0xFF00FF00.toInt(), dot.color!!.defaultColor)
        val phaseA = rows.row(1).findViewById<RecyclerView>(R.id.brv_item_device_ems_realtime_one_more).row(0)
        // The voltage row's first nested row shows the value 230 with the unit V.
        assertEquals("230V", phaseA.text(R.id.tv_item_device_ems_realtime_one_value) + phaseA.text(R.id.et_item_device_ems_realtime_one_unit))
        // the row bound again keeps its nested values and one receiver of its device's data
        val voltage = (rows.adapter as DslAdapter).dataItems[1]
        // The voltage row's lifecycle holds its receiver for the data events.
        val observers = (voltage.lifecycle as LifecycleRegistry).observerCount
        // Each update rebinds the row; neither rebind may add a receiver or clear the nested
        // value.
        repeat(2) { voltage.updateAdapterItem(); shadowOf(getMainLooper()).idle() }
        assertEquals(observers, (voltage.lifecycle as LifecycleRegistry).observerCount)
        assertEquals("230", rows.row(1).findViewById<RecyclerView>(R.id.brv_item_device_ems_realtime_one_more).row(0).text(R.id.tv_item_device_ems_realtime_one_value))
        // a tap on a row's label opens the row's device
        state.findViewById<View>(R.id.et_item_device_ems_realtime_one_title).tap()
        val info = shadowOf(app).nextStartedActivity
        assertEquals(DeviceEmsRealTimeDataInfoActivity::class.java.name, info.component!!.className)
        // The started screen receives the row's device as JSON, with device_id 21.
        assertEquals(21, gson.fromJson(info.getStringExtra("itemInfo"), JsonObject::class.java)["device_id"].asInt)
    }
}
