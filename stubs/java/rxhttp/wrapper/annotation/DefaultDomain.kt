// Stand-in for RxHttp (the OkHttp request library): the annotation that names the default domain.
package rxhttp.wrapper.annotation

/** Marks the field whose value RxHttp prefixes to every relative path. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class DefaultDomain
