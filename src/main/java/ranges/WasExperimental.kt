package ranges

import kotlin.reflect.KClass

/** Marks an API that was experimental under the given markers (the standard library's own is internal to it). */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION, AnnotationTarget.TYPEALIAS)
@Retention(AnnotationRetention.BINARY)
internal annotation class WasExperimental(vararg val markerClass: KClass<out Annotation>)
