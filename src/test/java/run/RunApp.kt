/*
 * Runs the app end to end in one JUnit test. It seeds KvStore, opens a first screen, and then
 * loops over at most 10 activities. For each one, follow() polls in 100 ms steps of main-looper
 * time, prints the visible texts whenever they change, performs the next queued tap once its text
 * shows, and returns the first started intent that names a component. run() builds that activity
 * next and stops or destroys the one before it. The taps queue is consumed across screens, so one
 * tap list can lead through several screens.
 */
package run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.net.ApiConfig
import cloud.CloudServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowToast
import storage.KvStore

/**
 * The run command (README, "Run"): starts the cloud stand-in, points the stored cloud choice at it and opens the
 * launcher screen, or -Dactivity=<class> with -Dextras=<JSON object>, under Robolectric; -Dstore=<JSON object> stores
 * values first, -Dtap=<text>,<text> taps those texts in turn as they show. It follows each screen the app opens and
 * prints the texts each shows (again when they change), saving a PNG of it under target/run when native graphics are on.
 */
@RunWith(RunApp.NativeWhereBuilt::class)
class RunApp {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Example: -Dtap="Log in, OK,,x" gives [Log in, OK, x]. The list is mutable because follow()
     * removes each entry once it is tapped.
     */
    private val taps = System.getProperty("tap").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
    /**
     * PNGs are only drawn when the runner has set native graphics mode.
     */
    private val png = ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE
    private var shots = 0

    /**
     * An absent or blank property counts as "{}". JSON that is not an object throws.
     */
    private fun json(name: String) = JsonParser.parseString(System.getProperty(name)?.ifBlank { null } ?: "{}").asJsonObject

    @Test
    fun run() {
        val server = CloudServer()
        val kv = KvStore.instance()
        // The stored cloud choice points at the local server's port.
        kv.encode("userCloudCheck", """{"one":"local","two":"http://127.0.0.1","three":"${server.port}"}""")
        json("store").entrySet().forEach { (k, v) ->
            val p = v.asJsonPrimitive
            // Booleans and numbers are stored with their types. asInt truncates a fractional
            // number, so 1.5 is stored as 1.
            if (p.isBoolean) kv.encode(k, p.asBoolean) else if (p.isNumber) kv.encode(k, p.asInt) else kv.encode(k, p.asString)
        }
        ApiConfig.baseUrl = server.url // what StartActivity makes of the stored choice, for a screen opened directly
        // Clears PNGs from earlier runs so the numbering starts again from 1.
        if (png) File("target/run").deleteRecursively()
        println("[run] cloud stand-in at ${server.url}; PNGs: ${if (png) "target/run" else "off (native graphics not on)"}")
        // -Dactivity names a class to open with -Dextras; otherwise the app's launcher intent is
        // used.
        var intent: Intent? = System.getProperty("activity")?.ifBlank { null }
            ?.let { Intent(app, Class.forName(it)).apply { putExtras(json("extras")) } }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // Stops after 10 screens, or when a screen starts nothing that names a component.
        while (intent != null && screens++ < 10) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            intent = follow(controller.get())
            // A finishing screen is destroyed. Others are only stopped, as they would be on a back
            // stack.
            if (controller.get().isFinishing) controller.pause().stop().destroy() else controller.pause().stop()
        }
        server.stop()
    }

    /** Runs [activity] up to 10 s (app time), printing what it shows and tapping; returns the next screen's intent. */
    private fun follow(activity: Activity): Intent? {
        val name = activity.javaClass.simpleName
        var shown = ""
        @Suppress("DEPRECATION")
        println("[run] screen $name ${activity.intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
        // 100 steps of 100 ms make 10 s of app time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5) // the cloud answers on OkHttp's threads
            // collect() skips hidden subtrees, so only visible texts are printed or tapped.
            val views = ArrayList<View>().also { collect(activity.window.decorView, it) }
            val texts = views.mapNotNull { v ->
                when (v) {
                    is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }
                    is WebView -> "web page: " + shadowOf(v).lastLoadedUrl
                    else -> null
                }
            } + listOfNotNull(ShadowToast.getTextOfLatestToast()?.let { "toast: $it" })
            // A newline inside a text becomes " / " so each view prints on one line. No texts at
            // all prints "(nothing)".
            val now = texts.ifEmpty { listOf("(nothing)") }.joinToString("\n") { "[run]   | " + it.replace("\n", " / ") }
            // Printing and saving happen only when the joined output changes.
            if (now != shown) {
                shown = now
                println("[run] $name shows:\n$now")
                if (png) save(activity, name)
            }
            // The text must match the first pending tap exactly, so at most one tap happens per
            // step.
            val tap = views.firstOrNull { it is TextView && it.text.toString() == taps.firstOrNull() }
            if (tap != null) {
                println("[run] tap \"${taps.removeAt(0)}\"")
                // the view itself, or the row or button holding it, as a finger would
                generateSequence(tap) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
            }
            // nextStartedActivity consumes the intent. One without a component is printed and
            // polling continues.
            shadowOf(app).nextStartedActivity?.let { if (it.component != null) return it else println("[run] leaves the app: $it") }
        }
        return null
    }

    private fun collect(view: View, out: MutableList<View>) {
        // isShown is false for any view under a hidden parent, so the whole branch is skipped.
        if (!view.isShown) return
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Before layout the decor view has zero size, and createBitmap rejects zero dimensions.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The running number makes the files sort in the order the screens were shown.
        val file = File("target/run/${++shots}-$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[run] saved $file")
    }

    private fun Intent.putExtras(extras: JsonObject) = apply {
        extras.entrySet().forEach { (k, v) ->
            val p = v.asJsonPrimitive
            // Same typing as -Dstore, but the values are put as intent extras.
            if (p.isBoolean) putExtra(k, p.asBoolean) else if (p.isNumber) putExtra(k, p.asInt) else putExtra(k, p.asString)
        }
    }

    /** Robolectric, with native graphics (to draw the PNGs) where its native runtime is built for this machine. */
    class NativeWhereBuilt(test: Class<*>) : RobolectricTestRunner(test.also {
        /**
         * This runs before the RobolectricTestRunner constructor reads its configuration.
         * putIfAbsent lets an explicit -Drobolectric.graphicsMode win.
         */
        val arch = System.getProperty("os.arch")
        if (System.getProperty("os.name").startsWith("Mac") || arch == "amd64" || arch == "x86_64")
            System.getProperties().putIfAbsent("robolectric.graphicsMode", "NATIVE")
    })
}
