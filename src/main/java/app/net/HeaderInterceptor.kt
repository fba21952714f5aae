/*
 * Adds platform, language, time zone, token, company and signature headers to every outgoing
 * request, reading the stored values afresh on each call, and then passes the request on down the
 * chain.
 */
package app.net

import com.baidu.platform.comapi.util.MD5
import okhttp3.Interceptor
import okhttp3.Response
import storage.KvStore

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("os", "android")
        val token = KvStore.instance().decodeString("userToken", "").toString()
        request.addHeader("Accept-Language", KvStore.instance().decodeString("language", "").toString())
        request.addHeader("X-Timezone", KvStore.instance().decodeString("TimeZone", "").toString())
        request.addHeader("X-Token", token)
        // With no stored company, "1" is sent.
        request.addHeader("X-Companyid", KvStore.instance().decodeString("companyId", "1").toString())
        val time = (System.currentTimeMillis() / 1000).toString()
        request.addHeader("X-Time", time)
        // The signature is the MD5 of token, seconds and the fixed suffix, or of seconds and
        // suffix when the token is blank; X-Time carries the same seconds, so 1234567 ms gives
        // "1234".
        val xSign = if (!token.isBlank()) MD5.getMD5String(token + time + "YOUR_SIGN_SALT") else MD5.getMD5String(time + "YOUR_SIGN_SALT")
        request.addHeader("X-Sign", xSign)
        return chain.proceed(request.build())
    }
}
