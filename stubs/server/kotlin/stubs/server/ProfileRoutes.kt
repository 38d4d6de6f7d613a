package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/**
 * Stand-in for the user's cabinet on the server (the user profile), over "profileCabinet"
 * of `data/profile.json` and the session's user: the cabinet's actions (enter a promo code, share
 * the user's referral code, made the first time it is asked for and kept), the promo codes the user
 * applied, and the apply of a promo code (unknown, empty or already applied codes are refused in the
 * ServerErrorDto shape). A blocked phone's cabinet is refused. The cabinet comes after "latencyMillis",
 * as a server that gathers it does, so that the app's loading placeholder shows.
 */
internal fun StandInServer.profileRoutes() {
    route("/api/v2/user/cabinet") { exchange ->
        val user = userOf(exchange)
        val settings = data.getAsJsonObject("profileCabinet")
        when {
            user == null -> respond(exchange, 401, error(status = 401, message = "Unauthorized"))
            settings.getAsJsonArray("blockedPhones").any { it.asString == user.get("phone")?.asString } ->
                respond(exchange, 403, error(status = 403, message = "The account is blocked: call the support"))
            exchange.requestMethod == "POST" && exchange.requestURI.path.endsWith("/promocode") -> applyPromoCode(exchange, user, settings)
            else -> {
                Thread.sleep(settings.get("latencyMillis").asLong)
                respond(exchange, 200, cabinetOf(user, settings))
            }
        }
    }
}

private fun StandInServer.applyPromoCode(exchange: HttpExchange, user: JsonObject, settings: JsonObject) {
    val code = bodyOf(exchange).get("code")?.asString.orEmpty().trim().uppercase()
    val applied = synchronized(data) { user.getAsJsonArray("promoCodes") ?: JsonArray().also { user.add("promoCodes", it) } }
    when {
        code.isEmpty() -> respond(exchange, 400, error(status = 400, message = "Enter a promo code"))
        !settings.getAsJsonObject("promoCodes").has(code) -> respond(exchange, 400, error(status = 400, message = "No such promo code"))
        applied.any { it.asString == code } -> respond(exchange, 409, error(status = 409, message = "You have applied this promo code already"))
        else -> {
            synchronized(data) { applied.add(code) }
            respond(exchange, 200, cabinetOf(user, settings))
        }
    }
}

/** The cabinet of [user]: the actions of [settings], the user's referral code in its form, the codes applied. */
private fun StandInServer.cabinetOf(user: JsonObject, settings: JsonObject): JsonObject = synchronized(data) {
    if (!user.has("referralCode")) {
        val digits = user.get("phone")?.asString.orEmpty().takeLast(4)
        user.addProperty("referralCode", "REF" + digits + (data.getAsJsonArray("users").indexOf(user) + 1))
    }
    val referralCode = user.get("referralCode").asString
    JsonObject().apply {
        add("applyPromoCode", settings.get("applyPromoCode"))
        add("shareReferalCode", settings.getAsJsonObject("shareReferalCode").deepCopy().apply {
            getAsJsonObject("form").apply {
                addProperty("code", referralCode)
                addProperty("shareText", get("shareText").asString.replace("{code}", referralCode))
            }
        })
        add("promoCodes", user.getAsJsonArray("promoCodes") ?: JsonArray())
    }
}
