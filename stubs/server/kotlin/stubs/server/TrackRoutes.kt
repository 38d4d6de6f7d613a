/*
 * Stand-in for the server's tracking endpoints: the order status dictionary, tracking
 * info of stored orders (and of the logged-in user's own), the search by order number with its
 * phone-digits step and per-client limit, the user's shop orders, a third-party order's tracking
 * with its ratings, and each screen's banners; over data/track.json. Each CDEK order there carries
 * its order detail ("detail"), which the order routes of DetailRoutes.kt serve under the same number.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/** Searches made so far, per client (its token, or "guest"). */
private val searches = mutableMapOf<String, Int>()

/** Fields of an order that stay on the server. */
private val privateFields = listOf("ownerPhone", "lastPhoneDigits", "phoneConfirmation", "detail")

internal fun StandInServer.trackRoutes() {
    route("/api/v2/tracking/statuses") { exchange ->
        respondElement(exchange, 200, data.getAsJsonArray("orderStatusTypes"))
    }
    route("/api/v2/tracking/orders") { exchange ->
        val numbers = queryOf(exchange)["numbers"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
        val phone = userOf(exchange)?.get("phone")?.asString
        val orders = trackOrders().filter { order ->
            order.get("trackingNumber").asString in numbers || (phone != null && order.get("ownerPhone")?.asString == phone)
        }
        respond(exchange, 200, JsonObject().apply { add("orders", JsonArray().apply { orders.forEach { add(publicOrder(it)) } }) })
    }
    route("/api/v2/tracking/find") { exchange ->
        val query = queryOf(exchange)
        val number = query["trackingNumber"].orEmpty().trim()
        val digits = query["lastDigitsCode"]
        val user = userOf(exchange)
        val client = user?.get("token")?.asString ?: "guest"
        val count = synchronized(searches) { (searches[client] ?: 0).plus(1).also { searches[client] = it } }
        val found = trackOrders().filter { it.get("trackingNumber").asString.equals(number, ignoreCase = true) }
        val result = JsonObject()
        when {
            count > data.get("findOrderLimit").asInt -> result.addProperty("result", "OVER_LIMIT")
            found.isEmpty() -> result.addProperty("result", "NOT_FOUND")
            found.size > 1 -> {
                result.addProperty("result", "MANY_FOUND")
                result.addProperty("statusTitle", "${found.size} orders have the number $number")
                result.addProperty("statusMessage", "Enter the number with its carrier's prefix")
            }
            else -> {
                val order = found.single()
                val isOwner = user != null && user.get("phone").asString == order.get("ownerPhone")?.asString
                val needsDigits = order.get("phoneConfirmation")?.asBoolean == true && !isOwner
                when {
                    needsDigits && digits == null -> {
                        result.addProperty("result", "PHONE_DIGITS_REQUIRED")
                        result.addProperty("statusMessage", "Enter the last 4 digits of the recipient's phone")
                    }
                    needsDigits && digits != order.get("lastPhoneDigits").asString -> {
                        result.addProperty("result", "PHONE_DIGITS_REQUIRED")
                        result.addProperty("statusMessage", "The digits do not match the recipient's phone")
                    }
                    else -> {
                        result.addProperty("result", "SUCCESS")
                        result.add("order", JsonObject().apply {
                            add("id", order.get("id"))
                            add("trackingNumber", order.get("trackingNumber"))
                            add("provider", order.get("provider"))
                        })
                    }
                }
            }
        }
        respond(exchange, 200, result)
    }
    // GET {number}: the tracking of a third-party order; POST {number}/rating: records a rating.
    route("/api/v2/tracking/third-party/") { exchange ->
        val parts = exchange.requestURI.path.removePrefix("/api/v2/tracking/third-party/").split('/')
        val order = trackOrders().firstOrNull {
            it.get("provider").asString == "THIRD_PARTY" && it.get("trackingNumber").asString == parts[0] && it.has("detail")
        }
        when {
            order == null -> respond(exchange, 404, error(status = 404, message = "No tracking for ${parts[0]}"))
            exchange.requestMethod == "POST" && parts.getOrNull(1) == "rating" -> {
                val rating = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java) ?: JsonObject()
                if (rating.get("positive")?.isJsonPrimitive != true) {
                    respond(exchange, 400, error(status = 400, message = "positive is required"))
                } else {
                    val saved = JsonObject().apply {
                        addProperty("trackingNumber", parts[0])
                        add("positive", rating.get("positive"))
                        addProperty("comment", rating.get("comment")?.asString.orEmpty().take(500))
                    }
                    synchronized(data) { data.getAsJsonArray("thirdPartyRatings").add(saved) }
                    respond(exchange, 200, saved)
                }
            }
            else -> respond(exchange, 200, order.getAsJsonObject("detail").deepCopy().apply { add("trackingNumber", order.get("trackingNumber")) })
        }
    }
    // The banners of a screen; image links on this server are made absolute.
    route("/api/v2/banners") { exchange ->
        val code = queryOf(exchange)["screenCode"].orEmpty()
        val screen = data.getAsJsonArray("banners").map { it.asJsonObject }.firstOrNull { it.get("screenCode").asString == code }
            ?.deepCopy() ?: JsonObject().apply { addProperty("screenCode", code); add("banners", JsonArray()) }
        val host = "http://" + exchange.requestHeaders.getFirst("Host")
        screen.getAsJsonArray("banners").map { it.asJsonObject }.forEach { banner ->
            val link = banner.get("imageLink").asString
            if (link.startsWith("/")) banner.addProperty("imageLink", host + link)
        }
        respond(exchange, 200, screen)
    }
    route("/api/v2/shopping/orders") { exchange ->
        val user = userOf(exchange)
        if (user == null) {
            respond(exchange, 401, error(status = 401, message = "Unauthorized"))
        } else {
            val phone = user.get("phone").asString
            val orders = data.getAsJsonArray("shoppingOrders").map { it.asJsonObject }
                .filter { it.get("ownerPhone").asString == phone }
                .map { order -> order.deepCopy().apply { remove("ownerPhone") } }
            respond(exchange, 200, JsonObject().apply { add("orders", JsonArray().apply { orders.forEach { add(it) } }) })
        }
    }
}

internal fun StandInServer.trackOrders(): List<JsonObject> = data.getAsJsonArray("trackOrders").map { it.asJsonObject }

private fun publicOrder(order: JsonObject) = order.deepCopy().apply { privateFields.forEach { remove(it) } }

/** Like [StandInServer.respond], for a body of any JSON kind. */
internal fun StandInServer.respondElement(exchange: HttpExchange, status: Int, body: JsonElement) {
    val bytes = gson.toJson(body).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}
