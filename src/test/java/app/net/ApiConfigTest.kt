/*
 * Checks that ApiConfig chooses its URLs when it is initialised, from the stored isChina flag and
 * the app locale. An object's initializer runs only once per class loader, so fresh loads a
 * separate copy of the class each time and reads the property through its getter.
 */
package app.net

import android.app.Application
import java.util.Locale
import locale.LocaleUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KvStore

@RunWith(RobolectricTestRunner::class)
class ApiConfigTest {
    /** ApiConfig as a fresh start of the app reads it (its initializer runs again, on what is stored now). */
    private fun fresh(property: String): String {
        // Delegates every class except ApiConfig to the normal loader and defines ApiConfig itself
        // from its class-file bytes. findLoadedClass stops the same loader from defining it twice,
        // and each new loader runs the initializer anew.
        val loader = object : ClassLoader(ApiConfig::class.java.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (name != ApiConfig::class.java.name) super.loadClass(name, resolve)
                else findLoadedClass(name) ?: parent.getResourceAsStream("app/net/ApiConfig.class")!!.readBytes()
                    .let { defineClass(name, it, 0, it.size) }
        }
        val cls = loader.loadClass(ApiConfig::class.java.name)
        // For example, "baseUrl" calls getBaseUrl on the copy's INSTANCE field, the singleton of a
        // Kotlin object.
        return cls.getMethod("get" + property.replaceFirstChar { it.uppercase() }).invoke(cls.getField("INSTANCE").get(null)) as String
    }

    @Test
    fun baseUrlAndWsUrlFollowStoredIsChina() {
        assertTrue(fresh("baseUrl").startsWith("https://www.device-portal-a.example"))
        assertTrue(fresh("wsUrl").startsWith("wss://www.device-portal-a.example"))
        // With isChina stored as 1, the next fresh copy must switch both URLs to the other host.
        KvStore.instance().putInt("isChina", 1)
        assertTrue(fresh("baseUrl").startsWith("https://www.device-portal-b.example"))
        assertTrue(fresh("wsUrl").startsWith("wss://www.device-portal-b.example"))
    }

    @Test
    fun webUrlFollowsAppLocale() {
        val app = RuntimeEnvironment.getApplication() as Application
        for ((locale, url) in listOf(
            Locale.CHINA to "vendor-site-a.example/mobile/?lang=zh",
            Locale.TAIWAN to "vendor-site-b.example/mobile/?lang=hk",
            Locale.US to "vendor-site-c.example/mobile/?lang=en",
            Locale("ru", "RU") to "vendor-site-a.example/mobile/?lang=hk",
        )) {
            // Each locale is applied before the fresh copy is made, so that copy's initializer
            // sees it.
            LocaleUtil.setLocale(app, locale)
            assertTrue("$locale: ${fresh("webUrl")}", fresh("webUrl").contains(url))
        }
    }
}
