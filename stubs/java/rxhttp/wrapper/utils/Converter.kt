// Stand-in for RxHttp (the OkHttp request library): converts a response body with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException

object Converter {
    private val gson = Gson()

    /** Parses the body of a successful response as JSON of [type]; other HTTP codes throw ParseException. */
    @JvmStatic
    fun <T> convertTo(response: Response, type: Type): T {
        if (!response.isSuccessful) throw ParseException(response.code.toString(), response.message, response)
        val body = response.body?.string().orEmpty()
        return gson.fromJson(body, type) ?: throw ParseException(response.code.toString(), "empty body", response)
    }
}
