/*
 * Checks the headers added to every request by sending one request to server and reading the last
 * request it received. X-Sign is the MD5 hex of token, time and salt, so the test recomputes it
 * from the X-Time header that was actually sent.
 */
package app.net

import cloud.CloudTest
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import storage.KvStore

class HeaderInterceptorTest : CloudTest() {
    /**
     * Each byte becomes two lower-case hex digits; for example, 0x0f gives "0f".
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun request(): Map<String, String> {
        runBlocking { RxHttp.get(ApiConfig.getRoute).toResponse<Any>().await() }
        // server.last is the request this call just made; the parsed response value is ignored.
        return server.last!!.headers
    }

    @Test
    fun requestCarriesTheAppHeadersSignedWithTheToken() {
        KvStore.instance().encode("userToken", "tok-9")
        KvStore.instance().encode("language", "zh-cn")
        KvStore.instance().encode("TimeZone", "Asia/Shanghai")
        val h = request()
        assertEquals("android", h["os"])
        assertEquals("zh-cn", h["Accept-Language"])
        assertEquals("Asia/Shanghai", h["X-Timezone"])
        assertEquals("tok-9", h["X-Token"])
        assertEquals("1", h["X-Companyid"])
        val time = h["X-Time"]!!
        // X-Time is in seconds and must lie within a minute of now.
        assertTrue(Math.abs(time.toLong() - System.currentTimeMillis() / 1000) < 60)
        assertEquals(md5("tok-9" + time + "YOUR_SIGN_SALT"), h["X-Sign"])
    }

    @Test
    fun withoutTokenTheSignIsOfTimeAndSaltAndTheStoredCompanyIsSent() {
        KvStore.instance().encode("companyId", "7")
        val h = request()
        // With no stored token, X-Token is sent empty and the sign is computed without a token
        // part.
        assertEquals("", h["X-Token"])
        assertEquals("7", h["X-Companyid"])
        assertEquals(md5(h["X-Time"] + "YOUR_SIGN_SALT"), h["X-Sign"])
    }
}
