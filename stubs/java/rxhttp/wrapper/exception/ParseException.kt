// Stand-in for RxHttp (the OkHttp request library): a response that could not be turned into the wanted value.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, val msg: String?, response: Response) : IOException(msg) {
    val requestUrl: String = response.request.url.toString()

    override fun toString(): String = "${javaClass.name}: code=$errorCode, msg=$msg, url=$requestUrl"
}
