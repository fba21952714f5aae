package app.net

import com.helper.base.AppContextHolder
import com.helper.net.interception.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientFactory {
    fun createClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .o(a8.a_2(File(AppContextHolder.getContext().externalCacheDir, "RxHttpCookie")))
            .k(2L, TimeUnit.MINUTES)
            .j0(2L, TimeUnit.MINUTES)
            .R0(2L, TimeUnit.MINUTES)
            .c(HeaderInterceptor())
            .c(LogInterceptor())
    }
}
