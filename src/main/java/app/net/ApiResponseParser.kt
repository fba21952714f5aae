/*
 * Unwraps the common ApiResponse envelope for RxHttp calls that use the parser named "Response":
 * it returns the data field, or throws ParseException with the code and message whenever the code
 * is not 200.
 */
package app.net

import com.example.smartgencloud.data.response.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import rxhttp.wrapper.annotation.Parser

/**
 * 解析统一的 ApiResponse 结构，code 不为 200 时抛出 ParseException
 */
@Parser(name = "Response")
open class ApiResponseParser<T> : TypeParser<T> {
    
    constructor() : super()
    
    constructor(type: Type) : super(type)
    
    override fun onParse(response: Response): T {
        // The requested type arguments are wrapped as ApiResponse<T>, so a parser for String reads
        // ApiResponse<String>.
        val apiResponseType: ParameterizedType = ParameterizedTypeImpl.get(ApiResponse::class.java, *types)
        val apiResponse: ApiResponse<T>? = Converter.convertTo(response, apiResponseType)
        // If data is null and the target type is String or Any, return empty string
        var data: T? = apiResponse!!.data
        // A null payload for String or Any becomes "", so such calls return an empty string
        // instead of null; other types can still return null.
        if (data == null && types.getOrNull(0) == String::class.java ||
            data == null && types.getOrNull(0) == Any::class.java
        ) {
            data = "" as T
        }
        if (apiResponse.code != 200) {
            throw ParseException(apiResponse.code.toString(), apiResponse.msg, response)
        }
        return data as T
    }
}
