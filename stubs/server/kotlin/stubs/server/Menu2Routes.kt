package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/**
 * The menu's notifications and ID endpoints, over `data/menu2.json`: the notification list (texts
 * joined with the read marks of `notifications`) and one notification, which is then read; the
 * user's ID profile, the ID request (checked, then SENT), the profile's edit, and the passport
 * issuing units by code.
 */
internal fun StandInServer.menu2Routes() {
    route("/api/v2/notifications") { exchange ->
        val id = exchange.requestURI.path.removePrefix("/api/v2/notifications").trim('/')
        val marks = data.getAsJsonArray("notifications").map { it.asJsonObject }
        val notifications = data.getAsJsonArray("notificationTexts").map { text ->
            text.asJsonObject.deepCopy().apply {
                val mark = marks.firstOrNull { it.get("id").asLong == get("id").asLong }
                addProperty("read", mark?.get("read")?.asBoolean ?: false)
            }
        }
        if (id.isEmpty()) {
            respond(exchange, 200, JsonArray().apply { notifications.sortedByDescending { it.get("date").asString }.forEach(::add) })
        } else {
            val notification = notifications.firstOrNull { it.get("id").asString == id }
            if (notification == null) {
                respond(exchange, 404, error(status = 404, message = "Notification not found"))
            } else {
                marks.firstOrNull { it.get("id").asString == id }?.addProperty("read", true)
                respond(exchange, 200, notification.apply { addProperty("read", true) })
            }
        }
    }
    route("/api/v2/idx/unit") { exchange ->
        val code = queryOf(exchange)["code"]
        val unit = data.getAsJsonArray("idxUnits").map { it.asJsonObject }.firstOrNull { it.get("code").asString == code }
        if (unit == null) respond(exchange, 404, error(status = 404, message = "No issuing unit has the code $code"))
        else respond(exchange, 200, unit)
    }
    route("/api/v2/idx/") { exchange ->
        // A user who never asked for an ID gets an empty profile, with the name the account knows.
        val profile = userOf(exchange)?.let { user ->
            val identity = (user.get("userIdentity") ?: user.get("token")).asString
            val profiles = data.getAsJsonArray("idxProfiles")
            profiles.map { it.asJsonObject }.firstOrNull { it.get("userIdentity").asString == identity }
                ?: JsonObject().apply {
                    val fio = user.get("fio")?.takeIf { !it.isJsonNull }?.asString.orEmpty().split(' ')
                    addProperty("userIdentity", identity)
                    addProperty("status", "INACTIVE")
                    addProperty("name", fio.first())
                    addProperty("surname", fio.drop(1).joinToString(" "))
                    profiles.add(this)
                }
        }
        if (profile == null) {
            respond(exchange, 401, error(status = 401, message = "Unauthorized"))
            return@route
        }
        when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /api/v2/idx/profile" -> respond(exchange, 200, profile)
            "POST /api/v2/idx/request" -> idxUpdate(exchange, profile, IDX_REQUEST_FIELDS, status = "SENT")
            "PUT /api/v2/idx/profile" -> idxUpdate(exchange, profile, IDX_EDIT_FIELDS, status = null)
            else -> respond(exchange, 404, error(status = 404, message = "Not found"))
        }
    }
}

private fun idxAlert(field: String, message: String) = JsonObject().apply {
    addProperty("code", "INVALID_FIELD")
    addProperty("field", field)
    addProperty("message", message)
}

/** The fields an ID request must hold (digits: their count), and those an edit may change. */
private val IDX_REQUEST_FIELDS = mapOf(
    "surname" to 0, "name" to 0, "birthday" to 8, "passportSeries" to 4, "passportNumber" to 6,
    "passportIssueDate" to 8, "passportIssueUnitCode" to 6, "passportIssuedBy" to 0,
)
private val IDX_EDIT_FIELDS = mapOf("surname" to 0, "name" to 0)
private val IDX_OPTIONAL_FIELDS = listOf("patronymic", "email", "inn")

/**
 * Checks the profile in the request body (the [required] fields, [required]'s digit counts, an
 * INN of 12 digits, an e-mail with its @, a requested passport that no other ID holds) and stores
 * it under [status] (kept when null); an active ID keeps its name. A refusal names each wrong field
 * in its alerts.
 */
private fun StandInServer.idxUpdate(exchange: HttpExchange, profile: JsonObject, required: Map<String, Int>, status: String?) {
    val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
    fun value(field: String) = body.get(field)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
    val wrong = required.filter { (field, digits) ->
        value(field).isEmpty() || (digits > 0 && !(value(field).length == digits && value(field).all(Char::isDigit)))
    }.keys.toMutableList()
    if (value("inn").isNotEmpty() && !(value("inn").length == 12 && value("inn").all(Char::isDigit))) wrong += "inn"
    if (value("email").isNotEmpty() && '@' !in value("email")) wrong += "email"
    val passport = value("passportSeries") + value("passportNumber")
    val taken = "passportNumber" in required && data.getAsJsonArray("idxProfiles").map { it.asJsonObject }
        .any { it !== profile && it.get("passportSeries")?.asString + it.get("passportNumber")?.asString == passport }
    if (wrong.isNotEmpty() || taken) {
        respond(exchange, 400, error(status = 400, message = "Check the fields").apply {
            add("alerts", JsonArray().apply {
                wrong.forEach { add(idxAlert(it, if (value(it).isEmpty()) "Fill this in" else "Wrong format")) }
                if (taken) add(idxAlert("passportNumber", "Another ID holds this passport"))
            })
        })
        return
    }
    val active = profile.get("status").asString == "ACTIVE"
    (required.keys + IDX_OPTIONAL_FIELDS)
        .filterNot { active && it in IDX_EDIT_FIELDS.keys + "patronymic" }
        .forEach { field -> profile.addProperty(field, value(field)) }
    status?.let { profile.addProperty("status", it) }
    respond(exchange, 200, profile)
}
