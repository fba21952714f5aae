// Stand-in for RxHttp (the OkHttp request library): a request not yet sent; await() sends it and parses the answer.
package rxhttp.wrapper.coroutines

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

/** Sends the call on OkHttp's threads (cancelled with the coroutine) and parses the response with [parser]. */
class AwaitImpl<T>(private val callFactory: CallFactory, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T {
        val call = callFactory.newCall()
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

                override fun onResponse(call: Call, response: Response) {
                    runCatching { response.use { parser.onParse(it) } }
                        .onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
                }
            })
        }
    }
}
