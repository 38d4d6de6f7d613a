/*
 * Marks a listed notification delivered in the shared data when it is POSTed, and serves PNG files
 * that sit beside the default data file, found by name.
 */
package stubs.server

import com.google.gson.JsonObject
import java.io.File

/**
 * The push endpoints: a push notification reported as delivered, and the images pushes show.
 */
internal fun StandInServer.linksRoutes() {
    route("/api/v2/notifications/delivered") { exchange ->
        val id = queryOf(exchange)["id"]?.toLongOrNull()
        val notification = data.getAsJsonArray("notifications").map { it.asJsonObject }
            .firstOrNull { it.get("id").asLong == id }
        if (exchange.requestMethod != "POST" || notification == null) {
            respond(exchange, 404, error(status = 404, message = "Notification not found"))
        } else {
            notification.addProperty("delivered", true)
            respond(exchange, 200, JsonObject())
        }
    }
    route("/push/images/") { exchange ->
        val file = File(File(StandInServer.DEFAULT_DATA).parentFile, exchange.requestURI.path.substringAfterLast('/'))
        if (!file.name.endsWith(".png") || !file.exists()) {
            respond(exchange, 404, error(status = 404, message = "No image"))
        } else {
            val bytes = file.readBytes()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
