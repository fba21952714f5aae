// Stand-in for RxHttp (the OkHttp request library): a request's method, url, headers and parameters;
// GET parameters go to the query, form parameters to a form (multipart when files are added), JSON ones to an object body.
package rxhttp.wrapper.param

import com.google.gson.Gson
import java.io.File
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class Param(val url: String, val method: String) {
    val headers = Headers.Builder()
    protected val params = LinkedHashMap<String, Any?>()

    fun add(key: String, value: Any?) = apply { params[key] = value }

    fun addAll(map: Map<String, *>) = apply { params.putAll(map) }

    fun addHeader(key: String, value: String) = apply { headers.add(key, value) }

    protected abstract fun body(): RequestBody?

    /** The OkHttp request to [fullUrl] (the url joined to its domain). */
    open fun buildRequest(fullUrl: String): Request =
        Request.Builder().url(fullUrl).headers(headers.build()).method(method, body()).build()

    companion object {
        @JvmStatic fun get(url: String) = NoBodyParam(url)
        @JvmStatic fun postForm(url: String) = FormParam(url)
        @JvmStatic fun postJson(url: String) = JsonParam(url)
    }
}

class NoBodyParam(url: String) : Param(url, "GET") {
    override fun body(): RequestBody? = null

    override fun buildRequest(fullUrl: String): Request {
        val withQuery = fullUrl.toHttpUrl().newBuilder()
        params.forEach { (k, v) -> withQuery.addQueryParameter(k, v?.toString()) }
        return super.buildRequest(withQuery.build().toString())
    }
}

class FormParam(url: String) : Param(url, "POST") {
    private val files = LinkedHashMap<String, File>()

    fun addFile(key: String, file: File) = apply { files[key] = file }

    override fun body(): RequestBody {
        if (files.isEmpty()) {
            return FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (k, v) -> multipart.addFormDataPart(k, v.toString()) }
        files.forEach { (k, f) -> multipart.addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
        return multipart.build()
    }
}

class JsonParam(url: String) : Param(url, "POST") {
    override fun body(): RequestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
