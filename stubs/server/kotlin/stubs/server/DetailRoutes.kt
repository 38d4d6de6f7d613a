/*
 * Stand-in for the server's order endpoints of the order detail screens (issue 15), over the
 * "orderDetails" list of stubs/server/data/detail.json: the order by number, its rename, and the
 * rating of its employee (the form, then the rating, which ends the order's evaluation).
 */
package stubs.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/** Longest name the server takes for an order. */
private const val MAX_TITLE_LENGTH = 50

internal fun StandInServer.detailRoutes() {
    route("/api/v2/orders/") { exchange ->
        val parts = exchange.requestURI.path.removePrefix("/api/v2/orders/").split('/')
        val order = data.getAsJsonArray("orderDetails").map { it.asJsonObject }.firstOrNull { it.get("number").asString == parts[0] }
        when {
            order == null -> respond(exchange, 404, error(status = 404, message = "Order ${parts[0]} not found"))
            parts.size == 1 && exchange.requestMethod == "GET" -> respond(exchange, 200, order)
            parts.getOrNull(1) == "title" && exchange.requestMethod == "PUT" -> {
                val title = bodyOf(exchange).get("title")?.asString.orEmpty().trim()
                if (title.length > MAX_TITLE_LENGTH) {
                    respond(exchange, 400, error(status = 400, message = "The name is longer than $MAX_TITLE_LENGTH characters"))
                } else {
                    if (title.isEmpty()) order.remove("title") else order.addProperty("title", title)
                    respond(exchange, 200, JsonObject())
                }
            }
            parts.getOrNull(1) == "evaluation" -> evaluation(exchange, order)
            else -> respond(exchange, 405, error(status = 405, message = "Method not allowed"))
        }
    }
}

/** GET: the order's rating form; POST: rates the employee once, while the form is not expired. */
private fun StandInServer.evaluation(exchange: HttpExchange, order: JsonObject) {
    val form = order.getAsJsonObject("evaluation")
    when {
        form == null || !order.get("evaluationAllowed").asBoolean ->
            respond(exchange, 404, error(status = 404, message = "The order has no employee to rate"))
        exchange.requestMethod == "GET" -> respond(exchange, 200, form)
        form.get("expired").asBoolean -> respond(exchange, 410, error(status = 410, message = "The time to rate is over"))
        else -> {
            val rating = bodyOf(exchange)
            if (rating.get("rating")?.asInt !in 1..5) {
                respond(exchange, 400, error(status = 400, message = "Choose from one to five stars"))
            } else {
                order.add("rating", rating)
                order.addProperty("evaluationAllowed", false)
                respond(exchange, 200, JsonObject())
            }
        }
    }
}

/** The request's JSON body. */
internal fun StandInServer.bodyOf(exchange: HttpExchange): JsonObject =
    gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
