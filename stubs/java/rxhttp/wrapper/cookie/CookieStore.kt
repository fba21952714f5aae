// Stand-in for RxHttp (the OkHttp request library): keeps the cookies the server sets, in memory and in a file.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CookieStore(private val file: File) : CookieJar {
    // "name@domain" -> (url it came from, cookie)
    private var cookies: MutableMap<String, Pair<String, Cookie>>? = null

    private fun all(): MutableMap<String, Pair<String, Cookie>> = cookies ?: LinkedHashMap<String, Pair<String, Cookie>>().also { map ->
        if (file.isFile) file.readLines().forEach { line ->
            val url = line.substringBefore('\t').toHttpUrlOrNull() ?: return@forEach
            Cookie.parse(url, line.substringAfter('\t'))?.let { map["${it.name}@${it.domain}"] = url.toString() to it }
        }
        cookies = map
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) return
        val map = all()
        cookies.forEach { map["${it.name}@${it.domain}"] = url.toString() to it }
        val now = System.currentTimeMillis()
        map.values.removeAll { it.second.expiresAt < now }
        file.parentFile?.mkdirs()
        file.writeText(map.values.joinToString("") { "${it.first}\t${it.second}\n" })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return all().values.map { it.second }.filter { it.expiresAt >= now && it.matches(url) }
    }
}
