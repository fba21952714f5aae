// Stand-in for RxHttp (the OkHttp request library): the coroutine entry points (toAwait, toClass) and Await operators.
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.AwaitImpl
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import rxhttp.wrapper.utils.javaTypeOf

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = AwaitImpl(this, parser)

/** The bare response body parsed as T. */
inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SimpleParser<T>(javaTypeOf<T>()))

inline fun <reified T> CallFactory.toClass(): Await<T> = toAwait<T>()

/** Fails with a TimeoutCancellationException when the answer takes longer than [timeMillis]. */
fun <T> Await<T>.timeout(timeMillis: Long): Await<T> = object : Await<T> {
    override suspend fun await(): T = withTimeout(timeMillis) { this@timeout.await() }
}

/** Starts the request in [scope] at once; the result is awaited later. */
fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> {
    val request = this
    return scope.async { request.await() }
}
