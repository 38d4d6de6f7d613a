/*
 * Stand-in for the server's order endpoints of the order detail screens, over the
 * "detail" of each CDEK order of stubs/server/data/track.json (the orders tracking lists and finds):
 * the order by number, its rename (the tracking list's custom title), and the
 * rating of its employee (the form, then the rating, which ends the order's evaluation), the payment
 * page of its debt (with its success and failure redirects; success clears the debt).
 */
package stubs.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/** Longest name the server takes for an order. */
private const val MAX_TITLE_LENGTH = 50

internal fun StandInServer.detailRoutes() {
    paymentRoutes()
    cashOnDeliveryPageRoutes()
    route("/api/v2/orders/") { exchange ->
        val parts = exchange.requestURI.path.removePrefix("/api/v2/orders/").split('/')
        val tracked = cdekOrder(parts[0])
        val order = tracked?.let(::detailOf)
        when {
            tracked == null || order == null -> respond(exchange, 404, error(status = 404, message = "Order ${parts[0]} not found"))
            parts.size == 1 && exchange.requestMethod == "GET" ->
                respond(exchange, 200, order.deepCopy().apply { tracked.get("customTitle")?.let { add("title", it) } })
            parts.getOrNull(1) == "title" && exchange.requestMethod == "PUT" -> {
                val title = bodyOf(exchange).get("title")?.asString.orEmpty().trim()
                if (title.length > MAX_TITLE_LENGTH) {
                    respond(exchange, 400, error(status = 400, message = "The name is longer than $MAX_TITLE_LENGTH characters"))
                } else {
                    if (title.isEmpty()) tracked.remove("customTitle") else tracked.addProperty("customTitle", title)
                    respond(exchange, 200, JsonObject())
                }
            }
            parts.getOrNull(1) == "evaluation" -> evaluation(exchange, order)
            parts.getOrNull(1) == "recipient" -> recipient(exchange, order)
            parts.getOrNull(1) == "cash-on-delivery" -> cashOnDelivery(exchange, order, parts.getOrNull(2))
            else -> respond(exchange, 405, error(status = 405, message = "Method not allowed"))
        }
    }
}

/** The CDEK order of the tracking list with that [number], if there is one. */
private fun StandInServer.cdekOrder(number: String): JsonObject? =
    trackOrders().firstOrNull { it.get("provider").asString == "CDEK" && it.get("trackingNumber").asString == number }

/**
 * The detail of the CDEK order with that [number], if there is one; it carries the tracking number as
 * its "number", which the detail routes answer with, so that each order is written once.
 */
internal fun StandInServer.orderDetail(number: String): JsonObject? = cdekOrder(number)?.let(::detailOf)

/** The detail that the tracked CDEK order [tracked] carries, with its tracking number as "number". */
private fun detailOf(tracked: JsonObject): JsonObject? =
    tracked.getAsJsonObject("detail")?.apply { addProperty("number", tracked.get("trackingNumber").asString) }

/** Answers with an HTML page whose body is [body], as a bank's payment page is. */
internal fun respondPage(exchange: HttpExchange, status: Int, body: String) {
    val bytes = "<html><body>$body</body></html>".toByteArray()
    exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/** The payment page of an order's debt; its links lead to the payment's end, as a bank's page redirects. */
private fun StandInServer.paymentRoutes() {
    route("/pay/") { exchange ->
        val parts = exchange.requestURI.path.removePrefix("/pay/").split('/')
        val order = orderDetail(parts[0])
        val debt = order?.getAsJsonObject("orderDebt")
        val body = when {
            order == null -> "<p>No such order</p>"
            parts.getOrNull(1) == "success" -> "<p>Paid</p>".also { order.remove("orderDebt") }
            parts.getOrNull(1) == "fail" -> "<p>Payment declined</p>"
            debt == null -> "<p>Nothing to pay</p>"
            else -> debt.entrySet().filter { it.value.isJsonObject }.joinToString("") { (_, item) ->
                "<p>" + item.asJsonObject.get("title").asString + ": " + item.asJsonObject.get("amount").asString + "</p>"
            } + "<a href=\"${parts[0]}/success\">Pay</a> <a href=\"${parts[0]}/fail\">Decline</a> " +
                "<a href=\"bankapp://pay?order=${parts[0]}\">Pay in the bank app</a>"
        }
        respondPage(exchange, if (order == null) 404 else 200, body)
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
