/*
 * Builds HTTP requests fluently and turns them into OkHttp calls. A request starts from get,
 * postForm or postJson, which wrap a Param. add, addAll, addHeader and the timeout setters change
 * that Param or this builder and return the same builder, typed as the subclass, so chains keep
 * subclass methods such as addFile. newCall resolves the URL, picks the client and builds the
 * request, which toAwaitResponse then parses.
 */
package rxhttp.wrapper.param

import app.net.ApiConfig
import app.net.ApiResponseParser
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.utils.javaTypeOf

/**
 * 请求入口（RxHttp 注解处理器为本应用生成的类）：相对路径前面加上默认域名 ApiConfig.baseUrl（@DefaultDomain），
 * 在每次发出请求时读取；请求经 RxHttpPlugins 的 OkHttpClient 发出。
 */
open class RxHttp<P : Param, R : RxHttp<P, R>> protected constructor(val param: P) : CallFactory {
    /**
     * Zero means the shared client's own timeout is kept.
     */
    private var connectTimeoutMillis = 0L
    private var readTimeoutMillis = 0L
    private var writeTimeoutMillis = 0L

    @Suppress("UNCHECKED_CAST")
    private val self: R get() = this as R

    fun add(key: String, value: Any?): R = self.also { param.add(key, value) }

    fun addAll(map: Map<String, *>): R = self.also { param.addAll(map) }

    fun addHeader(key: String, value: String): R = self.also { param.addHeader(key, value) }

    fun connectTimeout(millis: Long): R = self.also { connectTimeoutMillis = millis }

    fun readTimeout(millis: Long): R = self.also { readTimeoutMillis = millis }

    fun writeTimeout(millis: Long): R = self.also { writeTimeoutMillis = millis }

    override fun newCall(): Call {
        val url = if (param.url.startsWith("http://") || param.url.startsWith("https://")) param.url
        else ApiConfig.baseUrl.trimEnd('/') + "/" + param.url.trimStart('/')
        var client = RxHttpPlugins.getOkHttpClient()
        // A derived client is built only when some timeout was set, so plain requests share the
        // global client. The builder keeps all of the global client's other settings and changes
        // only the timeouts given.
        if (connectTimeoutMillis > 0 || readTimeoutMillis > 0 || writeTimeoutMillis > 0) {
            client = client.newBuilder().apply {
                if (connectTimeoutMillis > 0) connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                if (readTimeoutMillis > 0) readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                if (writeTimeoutMillis > 0) writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
            }.build()
        }
        return client.newCall(param.buildRequest(url))
    }

    companion object {
        @JvmStatic fun get(url: String) = RxHttpNoBodyParam(Param.get(url))
        @JvmStatic fun postForm(url: String) = RxHttpFormParam(Param.postForm(url))
        @JvmStatic fun postJson(url: String) = RxHttpJsonParam(Param.postJson(url))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {
    fun addFile(key: String, file: File) = apply { param.addFile(key, file) }
}

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam, RxHttpJsonParam>(param)

/** @Parser(name = "Response")：按 ApiResponseParser 解析 {code, msg, data}，返回 data */
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> = toAwait(ApiResponseParser<T>(javaTypeOf<T>()))

/**
 * Same as toAwaitResponse under another name.
 */
inline fun <reified T> CallFactory.toResponse(): Await<T> = toAwaitResponse<T>()
