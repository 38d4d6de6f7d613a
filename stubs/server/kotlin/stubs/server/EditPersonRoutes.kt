/*
 * Stand-in for the server's order endpoints of the recipient's edit and of the cash on delivery
 * over the order details of stubs/server/data/track.json: an order's recipient (GET, and PUT
 * checked field by field, a refusal naming each wrong field in its "alerts"); the cash on delivery's
 * payment page (/cod-pay/N with its success and failure redirects; success marks it paid) and the
 * withdrawal of a paid one.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/** Longest name part the server takes. */
private const val MAX_NAME_LENGTH = 50

/** Letters (any alphabet), spaces, hyphens and apostrophes. */
private val NAME_PATTERN = Regex("[\\p{L} '-]*")

/** GET: the order's recipient; PUT: replaces it when every field is right, else 400 with an alert per wrong field. */
internal fun StandInServer.recipient(exchange: HttpExchange, order: JsonObject) {
    val recipient = order.getAsJsonObject("recipient")
    when {
        recipient == null -> respond(exchange, 404, error(status = 404, message = "The order has no recipient to change"))
        exchange.requestMethod == "GET" -> respond(exchange, 200, recipient)
        exchange.requestMethod == "PUT" -> {
            val body = bodyOf(exchange)
            fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty().trim()
            val alerts = JsonArray()
            fun alert(field: String, message: String) = alerts.add(JsonObject().apply {
                addProperty("code", "INVALID_$field")
                addProperty("field", field)
                addProperty("message", message)
            })
            listOf("surname" to "SURNAME", "name" to "NAME", "patronymic" to "PATRONYMIC").forEach { (key, code) ->
                val value = field(key)
                when {
                    value.isEmpty() && key != "patronymic" -> alert(code, "Fill in the ${key}")
                    !NAME_PATTERN.matches(value) -> alert(code, "Use letters only")
                    value.length > MAX_NAME_LENGTH -> alert(code, "At most $MAX_NAME_LENGTH characters")
                }
            }
            if (field("phone").filter(Char::isDigit).length !in 10..15) alert("PHONE", "Enter the full phone number")
            if (alerts.size() > 0) {
                respond(exchange, 400, error(status = 400, message = "Check the recipient's data").apply {
                    remove("errors")
                    add("alerts", alerts)
                })
            } else {
                listOf("surname", "name", "patronymic", "phone", "countryISO").forEach { recipient.addProperty(it, field(it)) }
                respond(exchange, 200, JsonObject())
            }
        }
        else -> respond(exchange, 405, error(status = 405, message = "Method not allowed"))
    }
}

/** POST payment: the page of the cash on delivery's payment; POST withdrawal: takes a paid one back. */
internal fun StandInServer.cashOnDelivery(exchange: HttpExchange, order: JsonObject, operation: String?) {
    val cod = order.getAsJsonObject("cashOnDelivery")
    val actionType = cod?.getAsJsonObject("action")?.get("type")?.asString
    when {
        exchange.requestMethod != "POST" -> respond(exchange, 405, error(status = 405, message = "Method not allowed"))
        operation == "payment" && actionType == "PAYMENT" -> {
            val url = "http://" + exchange.requestHeaders.getFirst("Host") + "/cod-pay/" + order.get("number").asString
            respond(exchange, 200, JsonObject().apply { addProperty("url", url) })
        }
        operation == "withdrawal" && actionType == "WITHDRAWAL" -> {
            setCashOnDeliveryState(cod, status = "Returned", message = "The money goes back to your card within 3 days", action = null)
            respond(exchange, 200, JsonObject())
        }
        else -> respond(exchange, 400, error(status = 400, message = "The cash on delivery allows no $operation now"))
    }
}

/** The cash on delivery's payment page; its links lead to the payment's end, as a bank's page redirects. */
internal fun StandInServer.cashOnDeliveryPageRoutes() {
    route("/cod-pay/") { exchange ->
        val parts = exchange.requestURI.path.removePrefix("/cod-pay/").split('/')
        val order = orderDetail(parts[0])
        val cod = order?.getAsJsonObject("cashOnDelivery")
        val body = when {
            cod == null -> "<p>No cash on delivery</p>"
            parts.getOrNull(1) == "success" -> "<p>Paid</p>".also {
                setCashOnDeliveryState(cod, status = "Paid", message = "You can take the money back until the parcel is handed over",
                    action = JsonObject().apply { addProperty("name", "Take the money back"); addProperty("type", "WITHDRAWAL") })
            }
            parts.getOrNull(1) == "fail" -> "<p>Payment declined</p>"
            else -> "<p>" + cod.getAsJsonObject("amount")?.get("value")?.asString.orEmpty() + "</p>" +
                "<a href=\"${parts[0]}/success\">Pay</a> <a href=\"${parts[0]}/fail\">Decline</a>"
        }
        respondPage(exchange, if (cod == null) 404 else 200, body)
    }
}

private fun setCashOnDeliveryState(cod: JsonObject, status: String, message: String, action: JsonObject?) {
    cod.remove("comment")
    cod.add("status", JsonObject().apply { addProperty("text", status); addProperty("infoStateType", "INFO") })
    cod.add("message", JsonObject().apply { addProperty("type", "INFO"); addProperty("text", message) })
    if (action == null) cod.remove("action") else cod.add("action", action)
}
