/*
 * Builds the JSON strings sent to an ad page and turns JSON received from it into AdAction values.
 * The outgoing show message is built with Gson, and resume and pause are fixed strings. Incoming
 * text goes through parseAction, which checks size and origin before parsing and returns null for
 * anything it rejects. Both directions identify a message by its "t" field, and getStringOrNull is
 * the shared way to read string fields.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom

object AdMessageParser {

    sealed class AdAction {
        data class Open(val url: String) : AdAction()
        data class Event(val name: String, val data: JsonElement?) : AdAction()
        object CloseAction : AdAction()
        object ReadyAction : AdAction()
    }

    const val MAX_MESSAGE_LENGTH = 4096
    const val MAX_DATA_LENGTH = 1024

    private val EVENT_NAME_REGEX = Regex("^[a-z0-9_]{1,32}$")
    private val RANDOM = SecureRandom()

    /**
     * Eight random bytes, each formatted as two lowercase hex digits, give a 16-character id.
     */
    fun randomId(): String {
        val bytes = ByteArray(8)
        RANDOM.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun buildShowMessage(
        imp: String,
        ctx: String,
        net: String,
        isDark: Boolean,
        sdkMajor: Int
    ): String {
        val obj = JsonObject().apply {
            addProperty("t", "show")
            addProperty("imp", imp)
            addProperty("ctx", ctx)
            addProperty("net", net)
            addProperty("dark", if (isDark) 1 else 0)
            addProperty("sdk", sdkMajor)
        }
        return obj.toString()
    }

    const val RESUME_MESSAGE = "{\"t\":\"resume\"}"
    const val PAUSE_MESSAGE = "{\"t\":\"pause\"}"

    fun getStringOrNull(jsonObject: JsonObject, key: String): String? {
        val element = jsonObject.get(key)
        // Returns null when the key is absent or holds a number, boolean, object, array or JSON
        // null, so callers never get a coerced value.
        return element?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
    }

    fun parseAction(
        rawJson: String?,
        isProd: Boolean,
        rawHostOrigin: String?,
        expectedHttpsOrigin: String
    ): AdAction? {
        if (!isProd) return null

        if (rawJson == null || rawJson.length > MAX_MESSAGE_LENGTH) return null

        // Only messages coming from the expected origin are accepted
        if (rawHostOrigin == null) return null

        if (AdResponseParser.normalizeHttpsOrigin(rawHostOrigin) != expectedHttpsOrigin) return null

        // Malformed JSON, or a root that is not an object such as an array, yields null instead of
        // throwing.
        val element = runCatching {
            JsonParser.parseString(rawJson)
        }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: return null

        val action = getStringOrNull(element, "t") ?: return null
        return when (action) {
            "ready" -> AdAction.ReadyAction
            "close" -> AdAction.CloseAction
            "open" -> {
                // An absent, non-string, empty or over-2048-character url makes the result null.
                val url = getStringOrNull(element, "url")?.takeIf { it.isNotEmpty() && it.length <= 2048 }
                url?.let { AdAction.Open(it) }
            }
            "event" -> {
                val name = getStringOrNull(element, "name")?.takeIf { EVENT_NAME_REGEX.matches(it) } ?: return null
                val data = element.get("data")?.takeIf { !it.isJsonNull }
                data?.let {
                    val serialized = it.toString()
                    // This return exits parseAction itself, so serialized data of 1025 characters
                    // rejects the whole event.
                    if (serialized.length > MAX_DATA_LENGTH) return null
                }
                AdAction.Event(name, data)
            }
            else -> null
        }
    }
}
