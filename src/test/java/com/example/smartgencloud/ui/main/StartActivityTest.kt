/*
 * Runs the launch screen under Robolectric against the server provided by CloudTest, checking what
 * it stores, which screen it opens and when. Each test seeds KvStore, starts the activity and then
 * reads the store back. The fixed delays are checked by moving the main looper's clock with idle
 * instead of waiting in real time. nextScreen consumes each started intent, so a test must take
 * the web pages' intents before it checks for the main screen.
 */
package com.example.smartgencloud.ui.main

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.widget.TextView
import app.net.ApiConfig
import cloud.CloudTest
import com.drake.spannable.span.HighlightSpan
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.mine.WebViewActivity
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.KvStore

class StartActivityTest : CloudTest() {
    /**
     * Looked up again on every read, so it always refers to the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val kv get() = KvStore.instance()

    /**
     * setup() carries the activity through create, start and resume, so the start-up logic has
     * already run when it returns.
     */
    private fun start() = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next launch, or
     * null when nothing has been launched.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstOpenStoresTheDefaultsAndAsksForConsent() {
        // Blanked so the assertion below shows that the first start fills it in with server.url.
        ApiConfig.baseUrl = ""
        val activity = start()
        assertEquals("en-us", kv.decodeString("language"))
        assertEquals(listOf("https://www.portal-one.example", "https://www.portal-two.example"),
            Regex("\"two\":\"([^\"]+)\"").findAll(kv.decodeString("userCloud")!!).map { it.groupValues[1] }.toList())
        assertEquals(server.url, ApiConfig.baseUrl)
        assertEquals(app.getString(R.string.start_first_title), activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val content = activity.findViewById<TextView>(R.id.tv_content)!!
        val text = content.text as Spanned
        // Sorted by position in the text, so index 0 is the agreement link and index 1 is the
        // policy link.
        val links = text.getSpans(0, text.length, HighlightSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf(R.string.login_agreement_one, R.string.login_policy_one).map(app::getString),
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        for ((link, title, url) in listOf(Triple(links[0], R.string.login_agreement, "xieyis"), Triple(links[1], R.string.login_policy, "yinsi"))) {
            // updateDrawState writes the link colour onto a fresh paint, which lets the colour be
            // read without drawing.
            assertEquals(app.getColor(R.color.blue_005), TextPaint().also(link::updateDrawState).color)
            link.onClick(content)
            // Consuming the web page intent here keeps it out of the nextScreen checks further
            // down.
            val web = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals(app.getString(title), web.getStringExtra("title"))
            assertTrue(web.getStringExtra("url")!!.endsWith("/$url"))
        }
        activity.findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        assertFalse(kv.decodeBool("is_first_open", true))
        assertTrue(kv.decodeBool("privacy", false))
        // The two checks together place the main screen's launch later than 2900 ms and no later
        // than 3100 ms after confirming.
        idle(2900)
        assertNull(nextScreen())
        idle(200)
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusingRemovesTheConsentAndLeaves() {
        val activity = start()
        activity.findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        // privacy was stored false when the dialog showed: removed, it reads as the default
        assertTrue(kv.decodeBool("privacy", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun languageFollowsTheSystemAndWithoutLoginTheMainScreenFollowsInThreeSeconds() {
        kv.encode("is_first_open", false)
        // Maps each system locale qualifier to the language the activity is expected to store.
        // French falls back to zh-cn. The qualifier is passed as the assertion message so a
        // failure names the locale.
        for ((qualifiers, language) in listOf("zh-rCN" to "zh-cn", "zh-rTW" to "zh-tw", "es-rES" to "u-es", "ru-rRU" to "u-ru", "fr-rFR" to "zh-cn")) {
            // Removed so every start works the language out again instead of keeping the value
            // from the previous pass.
            kv.removeValueForKey("language")
            RuntimeEnvironment.setQualifiers(qualifiers)
            start()
            assertEquals(qualifiers, language, kv.decodeString("language"))
        }
        // The clock moves only after the loop, so the three-second delay is timed from starts that
        // all share one moment.
        idle(2900)
        assertNull(nextScreen())
        idle(200)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun loggedInUserIsFetchedAndStoredBeforeTheMainScreen() {
        kv.encode("is_first_open", false)
        kv.encode("isLogin", true)
        kv.encode("userToken", "token-1")
        start()
        // The user fetch is asynchronous. A stored username is taken as the sign that the result
        // has been written.
        waitFor { kv.decodeString("username") != null }
        val info = server.data["user"].asJsonObject["info"].asJsonObject
        // Each pair is a KvStore key and the field of the server's user.info that it must equal.
        for ((key, field) in listOf("userPhoto" to "photo", "userToken" to "utoken", "userid" to "userid", "username" to "name",
            "userPhone" to "phone", "userEmail" to "email")) assertEquals(key, info[field].asString, kv.decodeString(key))
        // Numeric fields are read with -1 as the default, so a key that was never stored fails the
        // comparison.
        for ((key, field) in listOf("userNumber" to "id") + listOf("testuser", "alarmflag", "statusflag", "actionflag", "fenceflag",
            "dh_switch", "dhalarmflag", "dx_switch", "dxalarmflag", "dxstatusflag", "dxactionflag", "dxfenceflag").map { it to it })
            assertEquals(key, info[field].asInt, kv.decodeInt(key, -1))
        assertEquals("[\"lock:auth\"]", kv.decodeString("userPerms"))
        assertEquals("map-key-1", kv.decodeString("mapKey"))
        // Compared as a pair so that a single assertion covers both values.
        assertEquals("ws://127.0.0.1:1/ws" to "official-1", ApiConfig.wsUrl to ApiConfig.token)
        idle(3000)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun whenTheUserCannotBeFetchedTheLoginIsDropped() {
        // Binding port 0 takes a free port, and use() closes the socket again, so nothing listens
        // there and connecting to it fails.
        val closed = ServerSocket(0).use { it.localPort }
        // The check entry points at the closed port. The toast is expected to name that port.
        kv.encode("userCloudCheck", """{"one":"down","two":"http://127.0.0.1","three":"$closed"}""")
        kv.encode("is_first_open", false)
        kv.encode("isLogin", true)
        kv.encode("userToken", "token-1")
        kv.encode("userPhoto", "me.png")
        start()
        waitFor { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("$closed"))
        assertFalse(kv.decodeBool("isLogin", false))
        assertNull(kv.decodeString("userToken"))
        // The photo is reset to an empty string, while the token is removed entirely and reads
        // back as null.
        assertEquals("", kv.decodeString("userPhoto"))
        // A failed fetch still leads on to the main screen after the delay.
        idle(3000)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
