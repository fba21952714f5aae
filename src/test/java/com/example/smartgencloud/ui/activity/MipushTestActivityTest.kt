/*
 * Checks that the notification click screen, given a push body and a device token, starts the main
 * screen, finishes itself and keeps the token.
 */
package com.example.smartgencloud.ui.activity

import android.content.Intent
import com.example.smartgencloud.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MipushTestActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(vararg extras: Pair<String, String>) = Robolectric.buildActivity(MipushTestActivity::class.java,
        Intent(app, MipushTestActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    @Test
    fun notificationClickOpensTheMainScreenAndCloses() {
        // The body extra is a JSON message with an id and a nested title and text; deviceToken is
        // read back from the activity's property below.
        val activity = open("body" to """{"msg_id":"m1","body":{"title":"Alarm","text":"Genset 1 stopped"}}""", "deviceToken" to "gs1")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("gs1", activity.deviceToken)
    }
}
