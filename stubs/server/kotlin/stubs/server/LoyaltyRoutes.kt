package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/**
 * Stand-in for the loyalty programme's endpoints, over `data/loyalty.json`: the session user's
 * level, worked out from the orders delivered against the programme's levels (with the next level
 * and what remains to it), and the forecast of the user's bonuses that burn, soonest first, in
 * pages with the pagination headers. A user outside the programme gets 404, no session 401, both
 * in the server's error shape.
 */
internal fun StandInServer.loyaltyRoutes() {
    route("/api/v2/loyalty/level") { exchange ->
        val member = loyaltyMemberOf(exchange) ?: return@route
        val levels = data.getAsJsonArray("loyaltyLevels").map { it.asJsonObject }.sortedBy { it.get("ordersFrom").asInt }
        val orders = member.get("ordersCount").asInt
        val level = levels.last { it.get("ordersFrom").asInt <= orders }
        val next = levels.firstOrNull { it.get("ordersFrom").asInt > orders }
        val name = level.get("name").asString
        respond(exchange, 200, JsonObject().apply {
            addProperty("name", name)
            add("description", level.get("description"))
            addProperty("imageUrl", "${address}images/level-${name.lowercase()}.png")
            addProperty("ordersCount", orders)
            add("ordersInProcess", member.get("ordersInProcess"))
            next?.let {
                add("nextLevelName", it.get("name"))
                addProperty("ordersToNextLevel", it.get("ordersFrom").asInt - orders)
            }
            add("levels", JsonArray().apply {
                levels.forEach { add(JsonObject().apply { add("name", it.get("name")); add("ordersFrom", it.get("ordersFrom")) }) }
            })
        })
    }
    route("/api/v2/loyalty/bonus/burn") { exchange ->
        val member = loyaltyMemberOf(exchange) ?: return@route
        val query = queryOf(exchange)
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val forecast = member.getAsJsonArray("bonusBurn").map { it.asJsonObject }.sortedBy { it.get("date").asString }
        val pages = (forecast.size + pageSize - 1) / pageSize
        exchange.responseHeaders.add("x-total-pages", pages.toString())
        exchange.responseHeaders.add("x-total-count", forecast.size.toString())
        exchange.responseHeaders.add("x-current-page", page.toString())
        respond(exchange, 200, JsonArray().apply { forecast.drop((page - 1) * pageSize).take(pageSize).forEach(::add) })
    }
}

/** The session user's programme data; else answers 401 or 404 and gives null. */
private fun StandInServer.loyaltyMemberOf(exchange: HttpExchange): JsonObject? {
    val user = userOf(exchange)
    if (user == null) {
        respond(exchange, 401, error(status = 401, message = "Unauthorized"))
        return null
    }
    val identity = (user.get("userIdentity") ?: user.get("token")).asString
    val member = data.getAsJsonObject("loyaltyUsers").get(identity)?.asJsonObject
    if (member == null) respond(exchange, 404, error(status = 404, message = "You are not in the loyalty programme yet"))
    return member
}
