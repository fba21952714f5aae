// Stand-in for RxHttp (the OkHttp request library): holds the OkHttpClient every request goes through.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    private lateinit var okClient: OkHttpClient

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins = apply { okClient = okHttpClient }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okClient
}
