/*
 * The stand-in's offices: around a point within a radius (nearest first, with distances), of an
 * order's city, by text, and one office's details, over the "offices" of stubs/server/data.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal fun StandInServer.officesRoutes() {
    route("/api/v2/offices") { exchange ->
        val query = queryOf(exchange)
        val offices = data.getAsJsonArray("offices").map { it.asJsonObject }
        val latitude = query["latitude"]?.toDoubleOrNull()
        val longitude = query["longitude"]?.toDoubleOrNull()
        val distance = { office: JsonObject ->
            if (latitude == null || longitude == null) 0.0 else
                meters(latitude, longitude, office.get("latitude").asDouble, office.get("longitude").asDouble)
        }
        fun list(found: List<JsonObject>) = JsonArray().apply {
            found.sortedWith(compareBy({ distance(it) }, { it.get("code").asString }))
                .forEach { office -> add(office.deepCopy().apply { addProperty("distance", distance(office).toInt()) }) }
        }
        when (val path = exchange.requestURI.path.removePrefix("/api/v2/offices").trim('/')) {
            "" -> {
                val radius = query["radius"]?.toDoubleOrNull()
                if (latitude == null || longitude == null || radius == null) {
                    respond(exchange, 400, error(status = 400, message = "latitude, longitude and radius are required"))
                } else {
                    respond(exchange, 200, list(offices.filter { distance(it) <= radius }))
                }
            }
            "search" -> {
                val text = query["query"].orEmpty().trim().lowercase()
                val cities = data.getAsJsonArray("cities").map { it.asJsonObject }
                val cityOf = { office: JsonObject ->
                    cities.firstOrNull { it.get("id").asLong == office.get("cityId").asLong }?.get("name")?.asString.orEmpty()
                }
                respond(exchange, 200, list(offices.filter { office ->
                    text.isNotEmpty() && listOf(office.get("code").asString, office.get("address").asString, cityOf(office))
                        .any { it.lowercase().contains(text) }
                }))
            }
            "by-order" -> {
                val order = data.getAsJsonArray("officesOrders").map { it.asJsonObject }
                    .firstOrNull { it.get("orderNumber").asString == query["orderNumber"] }
                if (order == null) {
                    respond(exchange, 404, error(status = 404, message = "Order not found"))
                } else {
                    respond(exchange, 200, list(offices.filter { it.get("cityId") == order.get("cityId") }))
                }
            }
            else -> {
                val office = offices.firstOrNull { it.get("code").asString == path }
                if (office == null) {
                    respond(exchange, 404, error(status = 404, message = "Office not found"))
                } else {
                    respond(exchange, 200, office)
                }
            }
        }
    }
}

/** Metres between two points along the earth's surface. */
private fun meters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(a))
}
