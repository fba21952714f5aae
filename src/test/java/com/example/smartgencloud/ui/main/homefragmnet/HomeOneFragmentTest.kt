/*
 * Starts MainActivity under the plain Robolectric runner, with per-status device counts seeded in
 * KvStore. By stepping the main looper's clock, it checks that the home card cycles through those
 * counts on a timer. It also checks that pausing stops the cycle, that a recreated screen still
 * shows the counts, and that tapping the count opens the device page and back returns to the card.
 */
package com.example.smartgencloud.ui.main.homefragmnet

import android.os.Looper
import android.widget.TextView
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.KvStore

@RunWith(RobolectricTestRunner::class)
class HomeOneFragmentTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun mainScreenTurnsThroughTheStoredCounts() {
        // Stores 4, 3, 2 and 1 under deviceStatusA to deviceStatusD.
        listOf("A" to 4, "B" to 3, "C" to 2, "D" to 1).forEach { (s, n) -> KvStore.instance().encode("deviceStatus$s", n) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Joins the number and the status label with a space, for example "4" plus the label of
        // the first status.
        fun shown() = listOf(R.id.tv_home_one_number, R.id.tv_home_one_status).joinToString(" ") { activity.findViewById<TextView>(it)!!.text }
        fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)
        assertEquals("Device status", activity.findViewById<TextView>(R.id.tv_home_one_tab)!!.text.toString())
        assertEquals("4 ${str(R.string.home_device_two)}", shown())
        // the first turn comes 5 s after the start, each next one 15 s later; the count shows 3.3 s after the turn
        idle(5000 + 3300)
        assertEquals("3 ${str(R.string.home_device_four)}", shown())
        // While paused, 60 s of clock brings no turn.
        controller.pause()
        idle(60_000)
        assertEquals("3 ${str(R.string.home_device_four)}", shown())
        controller.resume()
        // 8300 ms had passed before the pause, and the next turn is due at 5000 + 15000 = 20000
        // ms. The remaining 11700 ms runs after resume, which shows the paused time was not
        // counted.
        idle(11_700 + 3300)
        assertEquals("2 ${str(R.string.home_device_six)}", shown())
        // Two more turns after "2" bring the count back to 4, so the cycle wraps around.
        idle(15_000 * 2)
        assertEquals("4 ${str(R.string.device_monitor_status_one)}", shown())
        // the system recreates the screen and its fragments (e.g. on rotation): the counts show again
        assertEquals("4", controller.recreate().get().findViewById<TextView>(R.id.tv_home_one_number)!!.text.toString())
    }

    @Test
    fun aTapOnTheCountShowsTheDevicePageWithTheStatusItShowed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(5000 + 3300)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_device_four), activity.findViewById<TextView>(R.id.tv_home_one_status)!!.text)
        (activity.findViewById<TextView>(R.id.tv_home_one_number)!!.parent as android.view.View).performClick()
        // idle(0) runs the queued work, such as the fragment change, without moving the clock.
        idle(0)
        // The device page shows the status shown on the card when it was tapped, passed as the
        // homeCheck extra.
        assertEquals("homeCheck: standby", activity.findViewById<TextView>(R.id.tv_extras)!!.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle(0)
        // After back, the device page's view is gone and the home card is showing again.
        assertNull(activity.findViewById(R.id.tv_extras))
        assertNotNull(activity.findViewById(R.id.tv_home_one_number))
    }
}
