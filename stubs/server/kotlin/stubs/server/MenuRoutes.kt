/*
 * Stand-in for the server's login and profile endpoints of the menu's screens, over the
 * "users" of the data files: a code sent to a phone (the SMS gateway's outbox stands for the
 * phone) and its check, which opens a session for the phone's user (a new phone makes a new user),
 * or a login and its password;
 * the session's profile and its e-mail; the app's newest version per platform ("appVersions" of
 * menu.json).
 */
package stubs.server

import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

/** Digits of the codes sent. */
private const val CODE_LENGTH = 4

/** The form of an e-mail address the server takes. */
internal val EMAIL_FORM = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** A code sent: the phone it went to and the code. */
private class SentCode(val phone: String, val code: String)

private val sentCodes = HashMap<String, SentCode>()

/** The last SMS of each phone, as the SMS gateway sent it. */
private val smsOutbox = LinkedHashMap<String, String>()

internal fun StandInServer.menuRoutes() {
    route("/api/v2/auth/phone/code") { exchange ->
        val phone = "+" + bodyOf(exchange).get("phone")?.asString.orEmpty().filter { it.isDigit() }
        if (phone.length - 1 !in 11..15) {
            respond(exchange, 400, error(status = 400, message = "The phone number is not valid"))
            return@route
        }
        val code = Random.nextInt(1000, 10000).toString()
        val phoneToken = UUID.randomUUID().toString()
        synchronized(sentCodes) {
            sentCodes[phoneToken] = SentCode(phone = phone, code = code)
            smsOutbox.remove(phone)
            smsOutbox[phone] = code
        }
        respond(exchange, 200, JsonObject().apply {
            addProperty("phoneToken", phoneToken)
            addProperty("codeLength", CODE_LENGTH)
        })
    }
    route("/api/v2/auth/phone/login") { exchange ->
        val body = bodyOf(exchange)
        val sent = synchronized(sentCodes) { sentCodes[body.get("phoneToken")?.asString] }
        when {
            sent == null -> respond(exchange, 400, error(status = 400, message = "The code has expired: request a new one"))
            sent.code != body.get("code")?.asString -> respond(exchange, 400, error(status = 400, message = "Wrong code"))
            else -> {
                synchronized(sentCodes) { sentCodes.remove(body.get("phoneToken").asString) }
                respond(exchange, 200, JsonObject().apply { add("accessToken", userOfPhone(sent.phone).get("token")) })
            }
        }
    }
    route("/api/v1/auth/login") { exchange ->
        val body = bodyOf(exchange)
        val user = synchronized(data) {
            data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull {
                it.get("login")?.asString == body.get("login")?.asString && it.get("password")?.asString == body.get("password")?.asString
            }
        }
        if (user == null) respond(exchange, 400, error(status = 400, message = "Wrong login or password"))
        else respond(exchange, 200, JsonObject().apply { add("accessToken", user.get("token")) })
    }
    // The phone's inbox: the last code sent (to [phone], else to any phone).
    route("/stand-in/sms") { exchange ->
        val phone = queryOf(exchange)["phone"]
        val code = synchronized(sentCodes) { if (phone != null) smsOutbox[phone] else smsOutbox.values.lastOrNull() }
        if (code == null) respond(exchange, 404, error(status = 404, message = "No SMS sent")) else respond(exchange, 200, JsonObject().apply { addProperty("code", code) })
    }
    route("/api/v2/app/version") { exchange ->
        val latest = data.getAsJsonObject("appVersions").get(queryOf(exchange)["platform"].orEmpty())
        if (latest == null) respond(exchange, 404, error(status = 404, message = "Unknown platform"))
        else respond(exchange, 200, JsonObject().apply { add("latestVersion", latest) })
    }
    route("/api/v2/user/profile") { exchange ->
        val user = userOf(exchange)
        when {
            user == null -> respond(exchange, 401, error(status = 401, message = "Unauthorized"))
            exchange.requestURI.path.endsWith("/email") && exchange.requestMethod == "PUT" -> {
                val email = bodyOf(exchange).get("email")?.asString.orEmpty().trim()
                if (!EMAIL_FORM.matches(email)) {
                    respond(exchange, 400, error(status = 400, message = "The e-mail address is not valid"))
                } else {
                    user.addProperty("email", email)
                    respond(exchange, 200, profileOf(user))
                }
            }
            else -> respond(exchange, 200, profileOf(user))
        }
    }
}

/** The user with [phone]; a phone not seen before becomes a new user. */
private fun StandInServer.userOfPhone(phone: String): JsonObject = synchronized(data) {
    val users = data.getAsJsonArray("users")
    users.map { it.asJsonObject }.firstOrNull { it.get("phone")?.asString == phone } ?: JsonObject().apply {
        addProperty("token", "token-" + UUID.randomUUID())
        addProperty("userType", "FIZ")
        addProperty("phone", phone)
        users.add(this)
    }
}

private fun profileOf(user: JsonObject) = JsonObject().apply {
    addProperty("cdekIdStatus", user.get("cdekIdStatus")?.asString ?: "INACTIVE")
    add("email", user.get("email"))
}
