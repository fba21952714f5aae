/*
 * Base for Robolectric tests that talk to the local cloud server. One server is shared by every
 * test, and before each test its data is reset and the app is pointed at it. Subclasses then use
 * waitFor to let asynchronous answers reach the main thread.
 */
package cloud

import android.os.Looper
import app.net.ApiConfig
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.KvStore

/** Base of tests against the cloud stand-in: one server for all tests, its data reset and the app pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class CloudTest {
    companion object {
        /**
         * Lazy, so the server starts on first use and is kept for every later test in the same
         * JVM.
         */
        val server by lazy { CloudServer() }
    }

    @Before
    fun pointAppAtServer() {
        server.reset()
        // Stores a JSON entry naming the local host and the server's current port under
        // userCloudCheck.
        KvStore.instance().encode("userCloudCheck", """{"one":"test","two":"http://127.0.0.1","three":"${server.port}"}""")
        ApiConfig.baseUrl = server.url
    }

    /** Runs the paused main looper until [done] holds (answers arrive on OkHttp's threads, then resume on main). */
    fun waitFor(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }
}
