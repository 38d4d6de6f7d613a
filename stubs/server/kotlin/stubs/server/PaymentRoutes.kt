/*
 * Stand-in for the server's payment of an order's debt (order payment v2), over the
 * "prepayment" block of stubs/server/data/payment.json and the order details of track.json: the debt's
 * cost, the user's points (they pay up to half of it), coupons checked by code (unknown or expired
 * ones refused), a coupon and points that exclude each other, and the payment page's address once the
 * payer's contacts pass their checks. The state of each order's payment is kept while the server runs.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

internal fun StandInServer.paymentV2Routes() {
    route("/api/v2/prepayment/") { exchange ->
        val parts = exchange.requestURI.path.removePrefix("/api/v2/prepayment/").split('/')
        val order = orderDetail(parts[0])
        val debt = order?.getAsJsonObject("orderDebt")
        when {
            order == null -> respond(exchange, 404, error(status = 404, message = "Order ${parts[0]} not found"))
            debt == null -> respond(exchange, 400, error(status = 400, message = "The order has nothing to pay"))
            exchange.requestMethod == "GET" && parts.size == 1 -> respond(exchange, 200, prepayment(exchange, order))
            exchange.requestMethod == "POST" && parts.size == 1 -> changePrepayment(exchange, order)
            exchange.requestMethod == "POST" && parts.getOrNull(1) == "payment" -> pay(exchange, order)
            else -> respond(exchange, 405, error(status = 405, message = "Method not allowed"))
        }
    }
}

private val StandInServer.settings: JsonObject get() = data.getAsJsonObject("prepayment")

/** The order's payment state: its coupon and whether points pay. */
private fun paymentState(order: JsonObject): JsonObject =
    order.getAsJsonObject("prepaymentState") ?: JsonObject().also { order.add("prepaymentState", it) }

private fun StandInServer.pointsOf(order: JsonObject): Long =
    settings.getAsJsonObject("points").get(order.get("number").asString)?.asLong ?: 0

/** The debt in roubles: the sum of its items' amounts. */
private fun costOf(order: JsonObject): Long = order.getAsJsonObject("orderDebt").entrySet()
    .filter { it.value.isJsonObject }
    .sumOf { it.value.asJsonObject.get("amount").asString.filter(Char::isDigit).toLong() }

/** Adds or deletes the coupon, or switches the points, as the request asks. */
private fun StandInServer.changePrepayment(exchange: HttpExchange, order: JsonObject) {
    val request = bodyOf(exchange)
    val state = paymentState(order)
    val usePoints = request.get("usePoints")?.asBoolean ?: false
    when (request.get("requestType")?.asString) {
        "ADD_COUPON" -> {
            val code = request.get("coupon")?.asString.orEmpty().trim().uppercase()
            val coupon = settings.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it.get("code").asString == code }
            when {
                coupon == null -> return respond(exchange, 400, error(status = 400, message = "No coupon $code"))
                coupon.get("expired")?.asBoolean == true -> return respond(exchange, 400, error(status = 400, message = "The coupon $code has expired"))
                else -> {
                    state.addProperty("coupon", code)
                    state.addProperty("usePoints", false)
                }
            }
        }
        "DELETE_COUPON" -> {
            state.remove("coupon")
            state.addProperty("usePoints", usePoints && pointsOf(order) > 0)
        }
        "USE_POINTS" -> when {
            state.has("coupon") -> return respond(exchange, 400, error(status = 400, message = "Remove the coupon to pay with points"))
            pointsOf(order) == 0L -> return respond(exchange, 400, error(status = 400, message = "No points to pay with"))
            else -> state.addProperty("usePoints", usePoints)
        }
        else -> return respond(exchange, 400, error(status = 400, message = "Unknown request"))
    }
    respond(exchange, 200, prepayment(exchange, order))
}

/** The payment as it stands, with the contacts of the logged-in user filled in. */
private fun StandInServer.prepayment(exchange: HttpExchange, order: JsonObject): JsonObject {
    val state = paymentState(order)
    val user = userOf(exchange)
    val cost = costOf(order)
    val points = pointsOf(order)
    val coupon = state.get("coupon")?.asString
    val percent = settings.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it.get("code").asString == coupon }?.get("percent")?.asLong
    val usePoints = state.get("usePoints")?.asBoolean == true
    val discounts = JsonArray()
    if (percent != null) discounts.add(discount("Coupon $coupon", "$percent% off", "COUPON", cost * percent / 100))
    if (usePoints) discounts.add(discount("Points", "1 point is 1 RUB", "POINTS", minOf(points, cost / 2)))
    val toPay = cost - discounts.sumOf { it.asJsonObject.get("value").asLong }
    fun field(title: String, value: String?) = JsonObject().apply { addProperty("title", title); addProperty("value", value) }
    return JsonObject().apply {
        addProperty("title", "Payment for order ${order.get("number").asString}")
        add("email", field("E-mail", user?.get("email")?.asString))
        add("phone", field("Phone", user?.get("phone")?.asString))
        add("name", field("Full name", user?.get("fio")?.asString))
        add("coupon", JsonObject().apply {
            addProperty("title", "Coupon")
            addProperty("value", coupon)
            addProperty("inputHint", percent?.let { "Discount $it% applied" })
        })
        add("couponInput", settings.get("couponInput"))
        if (points > 0) add("payWithPoints", JsonObject().apply {
            addProperty("title", "Pay with points")
            addProperty("subtitle", "Remove the coupon to pay with points")
            addProperty("value", points)
            addProperty("canBeSwitched", coupon == null)
            addProperty("isChecked", usePoints)
        })
        add("discounts", discounts)
        addProperty("totalCost", cost)
        if (discounts.size() > 0) addProperty("totalCostWithDiscount", toPay)
        if (!usePoints) addProperty("willBeEarned", "You will earn ${toPay / 20} points")
        if (points > 0) add("note", settings.getAsJsonObject("note").deepCopy().apply { addProperty("points", points.toString()) })
        add("removeCouponDialog", settings.get("removeCouponDialog"))
        addProperty("submitButtonTitle", "Pay $toPay RUB")
    }
}

private fun discount(title: String, subtitle: String, type: String, value: Long) = JsonObject().apply {
    addProperty("title", title)
    addProperty("subtitle", subtitle)
    addProperty("type", type)
    addProperty("value", value)
}

/** Checks the payer's contacts for the receipt, then answers the payment page's address. */
private fun StandInServer.pay(exchange: HttpExchange, order: JsonObject) {
    val payer = bodyOf(exchange)
    val email = payer.get("email")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    val phone = payer.get("phone")?.takeIf { !it.isJsonNull }?.asString.orEmpty().filter(Char::isDigit)
    val name = payer.get("name")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    when {
        !EMAIL_FORM.matches(email) -> respond(exchange, 400, error(status = 400, message = "Check the e-mail for the receipt"))
        phone.length < 10 -> respond(exchange, 400, error(status = 400, message = "Check the phone for the receipt"))
        name.isBlank() -> respond(exchange, 400, error(status = 400, message = "Enter the payer's name"))
        else -> {
            order.add("payer", payer)
            val url = "http://" + exchange.requestHeaders.getFirst("Host") + "/pay/" + order.get("number").asString
            respond(exchange, 200, JsonObject().apply { addProperty("url", url) })
        }
    }
}
