/*
 * Checks how ApiResponseParser turns a {code, msg, data} body into a value. Code 200 gives data,
 * null or missing data becomes "" only for String and Any, and any other code throws
 * ParseException carrying the code and msg.
 */
package app.net

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.javaTypeOf

class ApiResponseParserTest {
    /**
     * Wraps the JSON in a minimal 200 OkHttp response; the request URL is never contacted and only
     * completes the builder.
     */
    private inline fun <reified T> parse(json: String): T = ApiResponseParser<T>(javaTypeOf<T>()).onParse(
        Response.Builder().request(Request.Builder().url("http://127.0.0.1/x").build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body(json.toResponseBody()).build()
    )

    @Test
    fun code200GivesItsData() {
        assertEquals(listOf("a", "b"), parse<ArrayList<String>>("""{"code":200,"msg":"ok","data":["a","b"]}"""))
    }

    @Test
    fun nullDataIsEmptyStringOnlyForStringAndAny() {
        assertEquals("", parse<String>("""{"code":200,"msg":"ok","data":null}"""))
        assertEquals("", parse<Any>("""{"code":200,"msg":"ok"}"""))
        // A nullable list type gets null rather than "", since a string cannot stand in for a
        // list.
        assertNull(parse<ArrayList<String>?>("""{"code":200,"msg":"ok"}"""))
    }

    /**
     * Every error case here uses the msg "token expired", so one helper checks both the error code
     * and the message.
     */
    private fun assertParseError(code: String, block: () -> Unit) {
        try {
            block()
            fail("no ParseException")
        } catch (e: ParseException) {
            assertEquals(code, e.errorCode)
            assertEquals("token expired", e.message)
        }
    }

    @Test
    fun otherCodeThrowsParseExceptionWithCodeAndMsg() {
        // also where null data would have become ""
        assertParseError("401") { parse<String>("""{"code":401,"msg":"token expired"}""") }
        // Even with data present, a non-200 code throws instead of returning that data.
        assertParseError("500") { parse<ArrayList<String>>("""{"code":500,"msg":"token expired","data":["a"]}""") }
    }
}
