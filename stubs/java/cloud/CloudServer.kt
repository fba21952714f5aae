// Stand-in for the device cloud the app talks to (the server that watches and commands gensets): a small HTTP
// server on 127.0.0.1 (a free port) answering the paths the app calls. Its data starts from cloud/data.json and
// keeps what is posted. Tests (and a run) point the app at it through the stored cloud choice / ApiConfig.baseUrl.
package cloud

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.TreeMap

class CloudServer {
    /** One request: its path (no leading "/"), its parameters (query, form or JSON body, merged), headers and JSON body. */
    class Req(val path: String, val params: Map<String, String>, val headers: Map<String, String>, val json: JsonObject?) {
        operator fun get(key: String): String? = params[key]
    }

    private val gson = Gson()
    private val routes = HashMap<String, (Req) -> Any?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The cloud's data (from data.json); handlers read and change it. */
    lateinit var data: JsonObject
        private set

    /** The last request received (tests read its headers and parameters). */
    @Volatile
    var last: Req? = null
        private set

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        reset()
        // The signed-in user: only for the request that carries their utoken as X-Token
        route("user/info") { r -> if (signedIn(r)) ok(data["user"]) else fail("Login expired, please sign in again", 401) }
        // EMS site: monitor icons, device types, a type's devices with their data rows, a module's actions, sent
        // actions (kept), run time / energy by day
        route("siteDevice/getTubiao", "token") { ok(data["emsTubiao"]) }
        route("siteDevice/list", "token") { ok(data["emsTypes"]) }
        route("siteDevice/detail", "token", "type_id") { ok(data["emsDetail"].asJsonObject[it["type_id"]] ?: JsonArray()) }
        route("siteDevice/getModuleAction", "site_id", "module_id") { r ->
            data["emsActions"].asJsonObject[r["module_id"]]?.let { ok(it) } ?: fail("module ${r["module_id"]} has no actions")
        }
        route("devicedata/emsSendAction", "token", "deviceId", "actionId") { r ->
            data["emsSent"].asJsonArray.add(gson.toJsonTree(r.params))
            ok(null)
        }
        route("getRunningtime", "token") { r ->
            val days = data["runningTime"].asJsonArray
            ok(mapOf("list" to page(days, r), "total" to days.size()))
        }
        // Repair reports (ui/mine): all of them, the signed-in user's own, and their changes by type
        route("baoxiu/list") { repairPage(data.getAsJsonArray("baoxiu"), it) }
        route("baoxiu/my") { r ->
            val user = data["user"].asJsonObject["info"].asJsonObject
            val mine = if (!signedIn(r)) JsonArray()
            else JsonArray().apply { data.getAsJsonArray("baoxiu").filter { it.asJsonObject["userid"] == user["userid"] }.forEach(::add) }
            repairPage(mine, r)
        }
        route("baoxiu/update", "id", "type") { r ->
            val report = data.getAsJsonArray("baoxiu").map { it.asJsonObject }.firstOrNull { it["id"].asString == r["id"] }
            // type: 1 撤回 -> 5, 2 评价 (pingjia) -> 4, 3 接单 (chulifangan) -> 2, 4 完成 (chulijieguo) -> 3
            val (field, status) = when (r["type"]) {
                "1" -> null to 5; "2" -> "pingjia" to 4; "3" -> "chulifangan" to 2; "4" -> "chulijieguo" to 3
                else -> return@route fail("unknown type ${r["type"]}")
            }
            when {
                report == null -> fail("no report ${r["id"]}")
                field != null && r[field].isNullOrBlank() -> fail("$field is required")
                else -> {
                    field?.let { report.addProperty(it, r[it]) }
                    report.addProperty("status", status)
                    ok(null)
                }
            }
        }
        // device (ui.device.viewmodel, api.ControlModelApi): gensets by token; genset/info, department/list,
        // role/getDataAuthRole, genset/guiji, subgenset/del and iotcard/getinfo answer a bare body
        route("genset/add", "modemid") { r -> list("gensets").add(put(JsonObject(), r.params).apply { addProperty("token", "gs${list("gensets").size() + 1}") }); ok(null) }
        route("genset/info", "token") { r -> genset(r) }
        route("genset/userallauth", "token") { r -> genset(r)?.let { ok(it["users"]) } ?: fail("no such device") }
        route("genset/guiji", "token") { r ->
            // the points from "start" to "end" (times as "yyyy-MM-dd HH:mm:ss"), each bound optional
            genset(r)?.getAsJsonArray("track")?.filter { val t = it.asJsonObject["time"].asString; t >= r["start"].orEmpty() && (r["end"] ?: t) >= t }
        }
        for (path in listOf("genset/update", "department/adjusting"))
            route(path, "token") { r -> genset(r)?.let { put(it, r.params); ok(null) } ?: fail("no such device") }
        for (path in listOf("genset/updatesetmodem", "genset/updatesetmodule"))
            route(path, "token", "utoken") { r ->
                val g = genset(r) ?: return@route fail("no such device")
                if (r["utoken"] != data["user"].asJsonObject["info"].asJsonObject["utoken"].asString) return@route fail("no permission")
                g.addProperty(path.substringAfter('/'), r["language"]); ok(null)
            }
        route("genset/uploadGensetImage", "file") { r -> ok(mapOf("name" to "${System.currentTimeMillis()}_${r["file"]}")) }
        route("subgenset/del", "token") { r -> genset(r)?.also { list("gensets").remove(it) } }
        route("multimachines/subscribe", "token") { r -> list("subscriptions").add(put(JsonObject(), r.params)); ok(null) }
        route("iotcard/getinfo") { r -> list("iotcards").firstOrNull { it.asJsonObject["iccid"].asString == r["iccid"] } }
        route("baoxiu/add", "guzhangmiaoshu") { r ->
            val id = list("baoxiu").size() + 1
            list("baoxiu").add(put(JsonObject(), r.params).apply {
                addProperty("id", id); addProperty("order", "BX%04d".format(id)); addProperty("status", 1)
                add("userid", data["user"].asJsonObject["info"].asJsonObject["userid"])
            })
            ok(null)
        }
        route("department/list") { data["departments"] }
        route("role/getDataAuthRole") { data["roles"] }
        route("sub/list") { r -> ok(mapOf("list" to page(list("subUsers"), r), "total" to list("subUsers").size())) }
        route("sub/update", "id") { r -> list("subUsers").firstOrNull { it.asJsonObject["id"].asString == r["id"] }?.let { put(it.asJsonObject, r.params); ok(null) } ?: fail("no such user") }
        route("modem/list") { ok(data["modems"]) }
        route("brand/list") { ok(data["brands"]) }
        route("series/list", "brandid") { r -> ok(list("series").filter { it.asJsonObject["brandid"].asString == r["brandid"] }) }
        route("module/list", "brandid", "seriesid") { r ->
            ok(list("modules").filter { val m = it.asJsonObject; m["brandid"].asString == r["brandid"] && m["seriesid"].asString == r["seriesid"] })
        }
        // remote maintenance (ui/remotely): the navigation, its items, and one device's configuration that reads
        // back what is written; readconfig / writeconfig answer a bare {state, info, data}
        route("genset/getNav") { ok(remote["nav"]) }
        route("genset/getZuItem", "id", "moduleid") { ok(remote["items"].asJsonObject[it["id"]] ?: JsonArray()) }
        route("genset/getConfigRead", "moduleid") { ok(remote["blocks"]) }
        route("genset/getConfigDefault", "moduleid") { ok(remote["defaults"]) }
        route("configdata/readconfig") { device { mapOf("state" to "ok", "info" to "Success", "data" to remote["config"]) } }
        route("configdata/writeconfig") { r ->
            device {
                if (r["data"].isNullOrBlank()) return@device mapOf("state" to "error", "info" to "data is required")
                val config = remote["config"].asJsonObject
                JsonParser.parseString(r["data"]).asJsonObject.entrySet().forEach { (k, v) -> config.addProperty(k, v.asInt) }
                mapOf("state" to "ok", "info" to "Written")
            }
        }
        // App start and main screen (ui.main): newest version, routes, my devices (a bare body),
        // a company by id, the devices shared with the user by status
        route("getNewVersion") { ok(data["version"]) }
        route("getRoute") { ok(data["routes"]) }
        route("genset/mylist") { r -> mapOf("list" to page(list("gensets"), r), "total" to list("gensets").size()) }
        route("company/getinfo/") { r ->
            list("companies").firstOrNull { it.asJsonObject["id"].asString == r.path.substringAfterLast('/') }?.let { ok(it) }
                ?: fail("no such company")
        }
        route("gitem/list", "status") { r ->
            val items = JsonArray().apply { list("gitems").filter { it.asJsonObject["status"].asString == r["status"] }.forEach(::add) }
            ok(mapOf("list" to page(items, r), "total" to items.size()))
        }
        // company add: the user applies to join the company with the id given; an unknown id is refused
        route("userapply/add", "cId") { r ->
            val company = data["companies"].asJsonArray.firstOrNull { it.asJsonObject["id"].asString == r["cId"] }
            if (company == null) fail("no company with id ${r["cId"]}")
            else ok(null).also { data["userapply"].asJsonArray.add(JsonObject().apply { addProperty("cId", r["cId"]); addProperty("status", 0) }) }
        }
        server.createContext("/", ::handle)
        server.start()
    }

    /** Puts the data back as data.json has it. */
    fun reset() {
        data = javaClass.getResourceAsStream("/cloud/data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /**
     * Answers [path] with what [handler] returns, as JSON (use [ok] / [fail] for the {code, msg, data} envelope, any
     * other value for a bare body). A path ending in "/" also answers the paths below it. When one of [required] is
     * missing or blank, the answer is code 400 with "<name> is required".
     */
    fun route(path: String, vararg required: String, handler: CloudServer.(Req) -> Any?) {
        routes[path] = { r -> required.firstOrNull { r[it].isNullOrBlank() }?.let { fail("$it is required") } ?: handler(r) }
    }

    /** Whether [r] carries the user's utoken as its X-Token. */
    fun signedIn(r: Req) = r.headers["X-Token"] == data["user"].asJsonObject["info"].asJsonObject["utoken"].asString

    fun ok(data: Any?) = mapOf("code" to 200, "msg" to "success", "data" to data)

    fun fail(msg: String, code: Int = 400) = mapOf("code" to code, "msg" to msg)

    /** The page of [list] asked by the "page" (from 1) and "limit" parameters. */
    fun page(list: JsonArray, r: Req): JsonArray {
        val limit = r["limit"]?.toIntOrNull() ?: 10
        val from = ((r["page"]?.toIntOrNull() ?: 1) - 1) * limit
        return JsonArray().apply { (from until minOf(from + limit, list.size())).forEach { add(list[it]) } }
    }

    private fun repairPage(list: JsonArray, r: Req) = ok(mapOf("list" to page(list, r), "total" to list.size()))

    private val remote: JsonObject get() = data["remote"].asJsonObject

    /** A request to the device: answered by [answer] while the device is online. */
    private fun device(answer: () -> Any?) =
        if (remote["online"].asBoolean) answer() else mapOf("state" to "error", "info" to "Device offline")

    fun stop() = server.stop(0)

    private fun list(key: String): JsonArray = data.getAsJsonArray(key)

    private fun genset(r: Req): JsonObject? = list("gensets").map { it.asJsonObject }.firstOrNull { it["token"].asString == r["token"] }

    private fun put(o: JsonObject, params: Map<String, String>) = o.apply { params.forEach { (k, v) -> addProperty(k, v) } }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val req = parse(ex).also { last = it }
            val handler = routes[req.path] ?: routes.entries.firstOrNull { it.key.endsWith("/") && req.path.startsWith(it.key) }?.value
            if (handler == null) 404 to fail("no such path: ${req.path}", 404)
            else synchronized(this) { 200 to handler(req) }
        } catch (e: Exception) {
            500 to fail(e.toString(), 500)
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parse(ex: HttpExchange): Req {
        val params = LinkedHashMap<String, String>()
        fun form(text: String?) = text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            params[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        form(ex.requestURI.rawQuery)
        val bytes = ex.requestBody.readBytes()
        val text = bytes.toString(Charsets.UTF_8)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        var json: JsonObject? = null
        if (type.startsWith("application/x-www-form-urlencoded")) form(text)
        // multipart: a text part is a parameter, a file part gives its file name
        if (type.startsWith("multipart/form-data")) {
            String(bytes, Charsets.ISO_8859_1).split("--" + type.substringAfter("boundary=").trim('"')).forEach { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                params[name] = Regex("; filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                    ?: String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }
        if (type.startsWith("application/json") && text.isNotBlank()) {
            json = JsonParser.parseString(text).asJsonObject
            json.entrySet().forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        }
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        ex.requestHeaders.forEach { (k, v) -> headers[k] = v.firstOrNull().orEmpty() }
        return Req(ex.requestURI.path.trimStart('/'), params, headers, json)
    }
}
