// Stand-in for RxHttp (the OkHttp request library): builds a generic type such as ApiResponse<T> at run time.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl private constructor(
    private val rawType: Type,
    private val actualTypeArguments: Array<out Type>,
) : ParameterizedType {
    override fun getRawType(): Type = rawType
    override fun getActualTypeArguments(): Array<Type> = arrayOf(*actualTypeArguments)
    override fun getOwnerType(): Type? = null

    companion object {
        @JvmStatic
        fun get(rawType: Type, vararg actualTypeArguments: Type): ParameterizedType =
            ParameterizedTypeImpl(rawType, actualTypeArguments)
    }
}
