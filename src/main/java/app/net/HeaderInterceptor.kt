package app.net

import com.baidu.platform.comapi.util.MD5
import okhttp3.Interceptor
import okhttp3.Response
import storage.KeyValueStore

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.a("os", "android")
        val token = KeyValueStore.instance().decodeString("userToken", "").toString()
        request.a("Accept-Language", KeyValueStore.instance().decodeString("language", "").toString())
        request.a("X-Timezone", KeyValueStore.instance().decodeString("TimeZone", "").toString())
        request.a("X-Token", token)
        request.a("X-Companyid", KeyValueStore.instance().decodeString("companyId", "1").toString())
        val time = (System.currentTimeMillis() / 1000).toString()
        request.a("X-Time", time)
        val xSign = if (!token.isBlank()) MD5.getMD5String(token + time + "YOUR_SIGN_SALT") else MD5.getMD5String(time + "YOUR_SIGN_SALT")
        request.a("X-Sign", xSign)
        return chain.proceed(request.build())
    }
}
