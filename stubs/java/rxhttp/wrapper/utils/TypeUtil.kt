// Stand-in for RxHttp (the OkHttp request library): the Java type of a reified Kotlin type.
package rxhttp.wrapper.utils

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType
