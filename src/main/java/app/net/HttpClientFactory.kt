/*
 * Returns an OkHttpClient builder that is not yet built, with cookies persisted to a file in the
 * external cache folder, two-minute timeouts, and the header interceptor added before the logger,
 * so the logged requests show the added headers and callers can still change settings before
 * build().
 */
package app.net

import com.helper.base.AppContextHolder
import com.helper.net.interception.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.wrapper.cookie.CookieStore

object HttpClientFactory {
    fun createClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .cookieJar(CookieStore(File(AppContextHolder.getContext().externalCacheDir, "RxHttpCookie")))
            .connectTimeout(2L, TimeUnit.MINUTES)
            .readTimeout(2L, TimeUnit.MINUTES)
            .writeTimeout(2L, TimeUnit.MINUTES)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LogInterceptor())
    }
}
