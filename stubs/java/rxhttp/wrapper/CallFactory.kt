// Stand-in for RxHttp (the OkHttp request library): anything that makes an OkHttp call (the generated RxHttp class).
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
