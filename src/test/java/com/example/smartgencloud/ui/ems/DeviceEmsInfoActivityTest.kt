/*
 * Opens the EMS unit screen with a unit passed as JSON. It checks the header, the status chip, the
 * seventeen menu entries with their alarm badge, and the screen each entry starts along with its
 * extras. Navigation without location permission goes through a GPS popup that ends in a
 * permission request.
 */
package com.example.smartgencloud.ui.ems

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceEmsInfoBean
import com.example.smartgencloud.ui.device.DeviceInfoSetActivity
import com.example.smartgencloud.ui.device.DeviceShareActivity
import com.example.smartgencloud.ui.device.DeviceSubControlActivity
import com.example.smartgencloud.ui.device.DeviceTrackActivity
import com.example.smartgencloud.ui.maintenance.DeviceMaintainActivity
import com.example.smartgencloud.ui.map.DeviceMapNavigationActivity
import com.example.smartgencloud.ui.monitor.DeviceTimeAndEnergyActivity
import com.helper.ext.toJson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.KvStore

/**
 * The tall screen lets all seventeen entries be bound, so each can be found by position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DeviceEmsInfoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opened by default with this unit: id 9, name Site A, address Road 1 and token t-1.
     */
    private val info = DeviceEmsInfoBean("9", "Site A", "Road 1", "t-1", 3, 0, "")

    private fun open(bean: DeviceEmsInfoBean = info): DeviceEmsInfoActivity {
        // The screen reads the unit from the deviceInfo extra as JSON.
        val intent = Intent(app, DeviceEmsInfoActivity::class.java).putExtra("deviceInfo", bean.toJson())
        return Robolectric.buildActivity(DeviceEmsInfoActivity::class.java, intent).setup().get()
            .also { shadowOf(getMainLooper()).idle() }
    }

    private fun DeviceEmsInfoActivity.entry(i: Int) = mBind.brvDeviceInfoSet.findViewHolderForAdapterPosition(i)!!.itemView

    private fun DeviceEmsInfoActivity.badge(i: Int) = entry(i).findViewById<TextView>(R.id.tv_nav_alarm_number)

    @Test
    fun showsTheUnitItsStatusAndTheEntriesInOrder() {
        val a = open(info.copy(alarm_num = 3))
        assertEquals("Site A", a.mBind.tvDeviceInfoName.text.toString())
        // Opening the screen stores the unit's token under EmsToke.
        assertEquals("t-1", KvStore.instance().decodeString("EmsToke"))
        val titles = listOf("Status", "Data", "Alarms", "History", "Run time", "Operation log", "Navigation", "Share", "Track playback",
            "Sub-control code/Control code", "Income", "Maintenance", "Remote control", "Geofence", "Modem upgrade", "Department", "Settings")
        // Entries are read from positions 0 to 16 of the list.
        assertEquals(titles, (0 until 17).map { a.entry(it).findViewById<TextView>(R.id.tv_nav_title).text.toString() })
        assertEquals(View.VISIBLE, a.badge(2).visibility)
        assertEquals("3", a.badge(2).text.toString())
        // Every other entry's badge stays hidden.
        assertEquals(listOf(View.GONE), (0 until 17).filter { it != 2 }.map { a.badge(it).visibility }.distinct())
        // With the default unit, the Alarms badge is hidden too.
        assertEquals(View.GONE, open().badge(2).visibility)
    }

    @Test
    fun statusChipByStatusAndAlarms() {
        // Each row gives the status, the alarm count, the expected text and the expected colour.
        // For example, status 2 shows home_device_four in yellow_faa with no alarm but
        // home_device_three in red_ff4 with one alarm, while status 1 keeps home_device_six in
        // red_d26 even with two alarms.
        listOf(
            listOf(0, 0, R.string.home_device_five, R.color.gray_8e8), listOf(1, 2, R.string.home_device_six, R.color.red_d26),
            listOf(2, 0, R.string.home_device_four, R.color.yellow_faa), listOf(2, 1, R.string.home_device_three, R.color.red_ff4),
            listOf(3, 0, R.string.home_device_two, R.color.green_52c), listOf(3, 2, R.string.home_device_three, R.color.red_ff4)
        ).forEach { (status, alarms, text, colour) ->
            val chip = open(info.copy(status = status, alarm_num = alarms)).mBind.tvDeviceInfoStatus
            assertEquals("status $status alarms $alarms", app.getString(text), chip.text.toString())
            assertEquals(app.getColor(colour), chip.currentTextColor)
        }
    }

    @Test
    fun eachEntryOpensItsScreenWithItsExtras() {
        // Granting location first lets the navigation entry start its screen instead of the GPS
        // popup.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        val a = open()
        // The expected screen for each entry in order; null marks the four entries that start
        // nothing.
        val targets = listOf(
            DeviceEmsMonitorActivity::class, DeviceEmsMonitorActivity::class, DeviceEmsAlarmActivity::class,
            DeviceEmsHisDataActivity::class, DeviceTimeAndEnergyActivity::class, DeviceEmsOperateLogActivity::class,
            DeviceMapNavigationActivity::class, DeviceShareActivity::class, DeviceTrackActivity::class,
            DeviceSubControlActivity::class, DeviceEmsIncomeActivity::class, DeviceMaintainActivity::class,
            null, null, null, null, DeviceInfoSetActivity::class
        )
        val started = targets.indices.map {
            a.entry(it).performClick()
            // nextStartedActivity is null when a click started nothing, which matches the null
            // targets.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(targets.map { it?.java?.name }, started.map { it?.component?.className })
        // The first two entries open the same monitor screen, with type 0 and type 1.
        assertEquals(listOf(0, 1), started.take(2).map { it.getIntExtra("type", -1) })
        // Status, data, alarms, history, navigation and track playback all receive the unit as the
        // same JSON.
        listOf(0, 1, 2, 3, 6, 8).forEach { assertEquals(info.toJson(), started[it].getStringExtra("deviceInfo")) }
        // Operation log and income receive the unit's token.
        assertEquals(listOf("t-1", "t-1"), listOf(5, 10).map { started[it].getStringExtra("token") })
        // Share receives the name, address and id as separate extras.
        assertEquals(listOf("Site A", "Road 1", "9"), listOf("gsName", "address", "gsid").map { started[7].getStringExtra(it) })
        // a unit without a token still opens its operation log and income, with an empty token
        val noToken = open(info.copy(token = ""))
        assertEquals(listOf("", ""), listOf(5, 10).map { noToken.entry(it).performClick(); shadowOf(app).nextStartedActivity.getStringExtra("token") })
    }

    @Test
    fun navigationWithoutLocationAsksThroughThePopup() {
        val a = open()
        // Entry 6 is navigation, and no location permission is granted in this test.
        a.entry(6).performClick()
        shadowOf(getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        a.window.decorView.findViewById<View>(R.id.tv_popup_gps_confirm).performClick()
        shadowOf(getMainLooper()).idle()
        // The popup is gone after its confirm button is tapped.
        assertNull(a.window.decorView.findViewById(R.id.tv_popup_gps_confirm))
        assertEquals(
            listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION),
            shadowOf(a).lastRequestedPermission.requestedPermissions.toList()
        )
    }
}
