/*
 * Stand-in for the app's REST server: serves the endpoints the app calls, over the data in
 * the .json files of stubs/server/data (merged into one object, a test's variant file over them), on a loopback port. Errors come in the server's
 * ServerErrorDto shape. Each area's endpoints stand in a file of their own beside this one.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StandInServer(dataFile: File = File(DEFAULT_DATA)) {
    internal val gson = Gson()

    /** Every data file's keys, then those of [dataFile] (a test's variant) over them. */
    internal val data: JsonObject = JsonObject().apply {
        val files = File(DEFAULT_DATA).parentFile.listFiles { file -> file.name.endsWith(".json") }!!.sorted()
        (files + dataFile).forEach { file ->
            gson.fromJson(file.readText(), JsonObject::class.java).entrySet().forEach { (key, value) -> add(key, value) }
        }
    }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address the app takes as its server address. */
    val address: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        route("/api/v2/notifications/count") { exchange ->
            val notifications = data.getAsJsonArray("notifications")
            val unread = notifications.count { !it.asJsonObject.get("read").asBoolean }
            respond(exchange, 200, JsonObject().apply { addProperty("unread", unread) })
        }
        route("/api/v2/location/define") { exchange ->
            val query = queryOf(exchange)
            val cities = data.getAsJsonArray("cities").map { it.asJsonObject }
            val latitude = query["latitude"]?.toDoubleOrNull()
            val longitude = query["longitude"]?.toDoubleOrNull()
            val city = if (latitude != null && longitude != null) {
                cities.minBy { distance(it, latitude, longitude) }
            } else {
                cities.first { it.get("byDefault")?.asBoolean == true }
            }
            respond(exchange, 200, JsonObject().apply {
                add("id", city.get("id"))
                add("name", city.get("name"))
                add("latitude", city.get("latitude"))
                add("longitude", city.get("longitude"))
            })
        }
        route("/api/v2/user/info") { exchange ->
            val user = userOf(exchange)
            if (user == null) {
                respond(exchange, 401, error(status = 401, message = "Unauthorized"))
            } else {
                respond(exchange, 200, user.deepCopy().apply {
                    remove("token")
                })
            }
        }
        officesRoutes()
        linksRoutes()
        shoppingRoutes()
        ordersRoutes()
        trackRoutes()
        detailRoutes()
        paymentV2Routes()
        menuRoutes()
        menu2Routes()
        loyaltyRoutes()
        profileRoutes()
        // The device's network, as the start's offline and online steps set it.
        route("/stand-in/network") { exchange ->
            online = queryOf(exchange)["online"] != "false"
            respond(exchange, 200, JsonObject().apply { addProperty("online", online) })
        }
    }

    /** False while the device is offline: the server then closes each request unanswered. */
    @Volatile
    private var online = true

    /** Serves [path] (and what lies below it) with [handler]; the stand-in's own controls answer even offline. */
    internal fun route(path: String, handler: (HttpExchange) -> Unit) {
        server.createContext(path) { exchange ->
            if (online || path.startsWith("/stand-in/")) handler(exchange) else exchange.close()
        }
    }

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    internal fun userOf(exchange: HttpExchange): JsonObject? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: return null
        return data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.get("token").asString == token }
    }

    internal fun queryOf(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }

    private fun distance(city: JsonObject, latitude: Double, longitude: Double): Double {
        val dLat = city.get("latitude").asDouble - latitude
        val dLon = city.get("longitude").asDouble - longitude
        return dLat * dLat + dLon * dLon
    }

    internal fun error(status: Int, message: String) = JsonObject().apply {
        addProperty("status", status)
        addProperty("error", message)
        add("errors", JsonArray().apply { add(message) })
    }

    internal fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The data file, found from the repository root or from app/ (where Maven runs the tests). */
        val DEFAULT_DATA: String = listOf("stubs/server/data/server-data.json", "../stubs/server/data/server-data.json")
            .first { File(it).exists() }
    }
}
