/*
 * Stand-in endpoints of the create-shipment screens: city search by name, kind and
 * position in pages, the countries of a filter mode with their flag pictures, and address
 * autocomplete within a city, over stubs/server/data/orders.json.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal fun StandInServer.ordersRoutes() {
    route("/api/v2/location/cities") { exchange ->
        val query = queryOf(exchange)
        val name = query["name"].orEmpty().trim()
        val searchType = query["searchType"]
        val latitude = query["latitude"]?.toDoubleOrNull()
        val longitude = query["longitude"]?.toDoubleOrNull()
        val page = query["page"]?.toIntOrNull() ?: 1
        val size = query["size"]?.toIntOrNull() ?: 20
        if (page < 1 || size < 1) {
            respond(exchange, 400, error(status = 400, message = "page and size start at 1"))
            return@route
        }
        val found = data.getAsJsonArray("shipmentCities").map { it.asJsonObject }
            .filter { it.get("name").asString.startsWith(name, ignoreCase = true) }
            .filter {
                when (searchType) {
                    "FROM" -> it.get("sendFrom").asBoolean
                    "TO" -> it.get("sendTo").asBoolean
                    else -> true
                }
            }
            .sortedBy { city ->
                if (latitude == null || longitude == null) 0.0
                else Math.hypot(city.get("latitude").asDouble - latitude, city.get("longitude").asDouble - longitude)
            }
        val totalPages = (found.size + size - 1) / size
        val pageItems = JsonArray().apply {
            found.drop((page - 1) * size).take(size).forEach { city -> add(cityDto(city)) }
        }
        exchange.responseHeaders.add("x-total-pages", totalPages.toString())
        exchange.responseHeaders.add("x-total-count", found.size.toString())
        exchange.responseHeaders.add("x-current-page", page.toString())
        respondJson(exchange, pageItems.toString())
    }
    route("/api/v2/countries") { exchange ->
        val filterMode = queryOf(exchange)["filterMode"]
        val countries = JsonArray().apply {
            data.getAsJsonArray("countries").map { it.asJsonObject }
                .filter { country -> filterMode == null || country.getAsJsonArray("filterModes").any { it.asString == filterMode } }
                .forEach { add(countryDto(it)) }
        }
        respondJson(exchange, countries.toString())
    }
    // /api/v2/country/{code}/flag?width=N: the country's flag colour as a 4:3 PNG N pixels wide.
    route("/api/v2/country/") { exchange ->
        val code = exchange.requestURI.path.removePrefix("/api/v2/country/").substringBefore('/')
        val country = data.getAsJsonArray("countries").map { it.asJsonObject }.firstOrNull { it.get("code").asString == code }
        if (country == null || !exchange.requestURI.path.endsWith("/flag")) {
            respond(exchange, 404, error(status = 404, message = "No flag for $code"))
            return@route
        }
        val width = (queryOf(exchange)["width"]?.toIntOrNull() ?: 28).coerceIn(1, 512)
        val image = BufferedImage(width, width * 3 / 4 + 1, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.decode(country.get("flagColor").asString)
            fillRect(0, 0, image.width, image.height)
            dispose()
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    // Address lines "City, Street type, house" of the city's streets with a word starting as each typed word does.
    route("/api/v2/location/address/autocomplete") { exchange ->
        val query = queryOf(exchange)
        val searchString = query["searchString"].orEmpty().trim()
        val cityId = query["cityId"]?.toLongOrNull()
        val cities = data.getAsJsonArray("shipmentCities").map { it.asJsonObject }
        val response = JsonObject()
        val results = JsonArray()
        if (searchString.length < 3) {
            response.addProperty("hintMessage", "Type at least 3 letters of the street")
        } else {
            val words = searchString.lowercase().split(' ', ',').filter { it.isNotBlank() }
            data.getAsJsonArray("streets").map { it.asJsonObject }
                .filter { cityId == null || it.get("cityId").asLong == cityId }
                .forEach { street ->
                    val city = cities.first { it.get("id").asLong == street.get("cityId").asLong }
                    val streetLine = "${street.get("name").asString} ${street.get("type").asString}"
                    val houses = listOf<String?>(null) + street.getAsJsonArray("houses").map { it.asString }
                    houses.forEach { house ->
                        val line = listOfNotNull(streetLine, house).joinToString(", ")
                        val lineWords = "${city.get("name").asString}, $line".lowercase().split(' ', ',').filter { it.isNotBlank() }
                        if (words.all { word -> lineWords.any { it.startsWith(word) } }) {
                            results.add(addressResult(city, street, house, line))
                        }
                    }
                }
            if (results.size() == 0) response.addProperty("message", "Nothing found for \"$searchString\"")
        }
        response.add("results", results)
        respond(exchange, 200, response)
    }
    // Whether an office takes part in the shipment's direction: it must be known (when offices are
    // served), lie in the shipment's city, and have no restriction for the direction.
    route("/api/v2/office/check") { exchange ->
        val query = queryOf(exchange)
        val code = query["officeCode"].orEmpty()
        val cityId = query["cityId"]?.toLongOrNull()
        val office = data.getAsJsonArray("offices")?.map { it.asJsonObject }?.firstOrNull { it.get("code").asString == code }
        val restriction = data.getAsJsonArray("officeRestrictions").map { it.asJsonObject }
            .firstOrNull { it.get("code").asString == code && it.get("direction").asString == query["direction"] }
        val verdict = JsonObject()
        when {
            data.has("offices") && office == null -> verdict.addProperty("title", "Unknown office $code")
            office != null && cityId != null && office.get("cityId").asLong != cityId ->
                verdict.addProperty("title", "The office is in another city")
            restriction != null -> {
                verdict.add("title", restriction.get("title"))
                verdict.add("message", restriction.get("message"))
            }
            else -> verdict.addProperty("title", "")
        }
        if (!verdict.has("message")) verdict.addProperty("message", "")
        respond(exchange, 200, verdict)
    }
}

private fun StandInServer.countryDto(country: JsonObject) = JsonObject().apply {
    listOf("code", "name", "phoneCode", "phoneLength").forEach { add(it, country.get(it)) }
}

private fun StandInServer.cityDto(city: JsonObject) = JsonObject().apply {
    listOf("id", "name", "regionName", "latitude", "longitude").forEach { add(it, city.get(it)) }
    val code = city.get("country").asString
    add("country", countryDto(data.getAsJsonArray("countries").map { it.asJsonObject }.first { it.get("code").asString == code }))
}

private fun StandInServer.addressResult(city: JsonObject, street: JsonObject, house: String?, line: String) = JsonObject().apply {
    add("address", JsonObject().apply {
        add("city", cityDto(city))
        addProperty("house", house)
        add("postcode", street.get("postcode"))
        addProperty("searchString", "${city.get("name").asString}, $line")
        add("street", JsonObject().apply {
            add("name", street.get("name"))
            add("type", street.get("type"))
        })
    })
    addProperty("addressCompleted", house != null)
    addProperty("deliveryAvailable", city.get("sendTo").asBoolean)
}

private fun respondJson(exchange: com.sun.net.httpserver.HttpExchange, json: String) {
    val bytes = json.toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}
