/*
 * Robolectric tests of the DeviceMonitorItemTwoBt control panel: which slot each command fills,
 * how the status lamps are coloured, and which taps pass the lock and permission checks to reach
 * the OnBtClickListener. panel() writes the permission list and lock code to KvStore before
 * showPanel binds the item, so the panel sees this test's values. Every listener call lands in
 * sent as [address, act, type, value]. Each tap idles the main looper, so toasts, input popups and
 * started activities exist before the asserts read them.
 */
package com.example.smartgencloud.ui.monitor.item

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceMonitorStatusDataBean.DataBean
import com.example.smartgencloud.ui.widget.MyMonitorButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.KvStore

@RunWith(RobolectricTestRunner::class)
class DeviceMonitorItemTwoBtTest {
    /**
     * Collects onBtAction calls in order. JUnit makes a new test instance per test method, so each
     * test starts with it empty.
     */
    private val sent = mutableListOf<List<Any>>()

    /** The control panel of [commands] ("c1" acts "start" at "40001"...), with the stored permissions and lock code. */
    private fun panel(
        vararg commands: Pair<String, String> = arrayOf("c1" to "start", "c2" to "stop", "c10" to "lock", "c11" to "unlock"),
        statuses: Array<String> = arrayOf("s109"), data: List<DataBean> = listOf(),
        perms: String? = """["lock:auth"]""", lockCode: String? = null,
    ): View {
        // perms = null covers the case where no permission list is stored. The default list holds
        // only lock:auth.
        KvStore.instance().encode("devicePerms", perms)
        KvStore.instance().encode("lockcode", lockCode)
        return showPanel(DeviceMonitorItemTwoBt().apply {
            // Address numbering: "c1" drops its "c" to "1", is padded to "01", and becomes
            // "40001"; "c10" becomes "40010". The act doubles as the item text, so a button's
            // title is its act.
            cMap = commands.associate { (key, act) -> key to util(act, "400" + key.drop(1).padStart(2, '0'), act) }.toMutableMap()
            // Each status key is read at the address of its number, so "s109" is read at "109".
            sMap = states(*statuses)
            dataList = ArrayList(data)
            getBtClick(object : DeviceMonitorItemTwoBt.OnBtClickListener {
                override fun onBtAction(add: String, act: String, type: Int, value: String) {
                    sent += listOf(add, act, type, value)
                }
            })
        })
    }

    private fun View.tap(id: Int) {
        requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * Searches from rootView because popups attach outside the row's own view tree.
     */
    private fun View.text(id: Int) = rootView.requireViewById<TextView>(id).text.toString()

    @Test
    fun buttonsTakeTheirSlotsShowStatusAndSend() {
        // perms "[]" grants nothing. Plain commands still go through, because only lock and unlock
        // need the permission.
        val row = panel(
            "c1" to "start", "c2" to "stop", "c4" to "auto", "c31" to "down", "c16" to "unload",
            statuses = arrayOf("s102", "s110"), data = listOf(data("102", "1", "#00FF00"), data("110", "0", "#0000FF")), perms = "[]",
        )
        fun status(id: Int) = row.requireViewById<MyMonitorButton>(id).getBtStatus()
        // Layout ids do not follow command keys. Id ..._c10 is the stop slot, ..._c31 the speed
        // slot, ..._c23 lock and ..._c5 unlock, as the sends in these tests show.
        val (start, auto, unload) = Triple(R.id.mb_monitor_one_bt_c1, R.id.mb_monitor_one_bt_c10, R.id.mb_monitor_one_bt_c31)
        // c4 takes over the stop slot, c16 the speed slot, each with its status coloured by its address
        assertEquals("auto", row.title(auto))
        assertTrue(row.shows(auto, R.drawable.ic_device_monitor_bt_auto))
        // The green is the "#00FF00" given for 102, and the unload lamp's blue below is the
        // "#0000FF" of 110.
        assertTrue(status(auto).visibility == View.VISIBLE && status(auto).colour() == Color.GREEN)
        assertEquals("unload", row.title(unload))
        assertEquals(Color.BLUE, status(unload).colour())

        row.tap(start)
        row.tap(auto)
        // Plain commands go out as type 1 with an empty value, at the address numbered in panel().
        assertEquals(listOf(listOf("40001", "start", 1, ""), listOf("40004", "auto", 1, "")), sent)
    }

    @Test
    fun lockedLetsOnlyUnlockAndStopThrough() {
        // s109 reporting 1 puts the panel in the locked state.
        val row = panel(data = listOf(data("109", "1")), lockCode = "1234")
        row.tap(R.id.mb_monitor_one_bt_c1)
        assertEquals(text(R.string.device_monitor_one_control_four), toast())
        assertTrue(sent.isEmpty())
        // Stop is allowed while locked. It sends c2's action from the c10-id slot.
        row.tap(R.id.mb_monitor_one_bt_c10)
        assertEquals(listOf(listOf("40002", "stop", 1, "")), sent)
        // lock again while locked is refused; unlock asks for the lock code
        row.tap(R.id.mb_monitor_one_bt_c23)
        assertEquals(text(R.string.device_monitor_one_control_two), toast())
        row.tap(R.id.mb_monitor_one_bt_c5)
        // Unlock opens an input popup, and its title is the two strings joined.
        assertEquals(text(R.string.home_device_add_one_hit) + text(R.string.home_device_add_fourteen), row.text(com.lxj.xpopup.R.id.tv_title))
    }

    @Test
    fun lockAndUnlockNeedLockAuth() {
        val row = panel(perms = """["device:view"]""")
        row.tap(R.id.mb_monitor_one_bt_c23)
        assertEquals(text(R.string.device_monitor_one_control_one), toast())
        // Resets the toast so the next assert cannot pass on the toast already shown.
        ShadowToast.reset()
        row.tap(R.id.mb_monitor_one_bt_c5)
        assertTrue(toast() == text(R.string.device_monitor_one_control_one) && sent.isEmpty())
        // with no permission list stored yet the panel is built the same way
        ShadowToast.reset()
        panel(perms = null).tap(R.id.mb_monitor_one_bt_c23)
        assertEquals(text(R.string.device_monitor_one_control_one), toast())
    }

    @Test
    fun lockSendsTheTypedLockCode() {
        val root = panel(lockCode = "1234").apply { tap(R.id.mb_monitor_one_bt_c23) }.rootView
        // The surrounding spaces are trimmed before sending.
        root.requireViewById<EditText>(com.lxj.xpopup.R.id.et_input).setText(" 1234 ")
        root.tap(com.lxj.xpopup.R.id.tv_confirm)
        // Lock is sent as type 2 with the typed code as its value, at c10's address.
        assertEquals(listOf(listOf("40010", "lock", 2, "1234")), sent)
    }

    @Test
    fun withoutLockCodeTheWarningOpensSubControl() {
        // With no stored lock code, lock shows a warning popup instead of asking for input.
        val root = panel().apply { tap(R.id.mb_monitor_one_bt_c23) }.rootView
        assertEquals(text(R.string.device_monitor_one_control_five), root.text(R.id.tv_popup_monitor_warning_content))
        root.tap(R.id.tv_popup_monitor_warning_confirm)
        // Confirming dismisses the warning, opens the sub-control screen and sends nothing.
        assertNull(root.findViewById(R.id.tv_popup_monitor_warning_content))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.example.smartgencloud.ui.device.DeviceSubControlActivity", started.component!!.className)
        assertTrue(sent.isEmpty())
    }
}
