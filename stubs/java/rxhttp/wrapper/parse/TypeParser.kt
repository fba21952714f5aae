// Stand-in for RxHttp (the OkHttp request library): a parser that knows the type(s) it parses to.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    /** For anonymous subclasses: the types are read from the subclass's generic superclass. */
    constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    constructor(vararg types: Type) {
        this.types = arrayOf(*types)
    }
}
