// Stand-in for RxHttp (the OkHttp request library): parses the bare response body to the given type.
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.Converter

class SimpleParser<T>(type: Type) : TypeParser<T>(type) {
    override fun onParse(response: Response): T = Converter.convertTo(response, types[0])
}
