// Stand-in for RxHttp (the OkHttp request library): the annotation that registers a parser under a name
// (RxHttp's generator writes the to<name> / toAwait<name> wrappers for it; see rxhttp.wrapper.param.RxHttp).
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Parser(val name: String)
