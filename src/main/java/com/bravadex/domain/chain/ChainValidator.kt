/*
 * Checks a connect-chain document from the server and turns it into a ConnectChain, or names the
 * first thing wrong with it. Ranges are [from, to] pairs of non-negative numbers.
 */
package com.bravadex.domain.chain

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI

/**
 * Validation runs top-down: validate reads the id first so later failures can carry it, then
 * checks version and budget and passes the steps array to steps, which calls step on each entry
 * and recurses through group steps. Every check throws the private Invalid with a short reason
 * code, and the first throw ends validation. The string, int and range helpers return null for an
 * absent key so callers can apply defaults.
 */
object ChainValidator {

    sealed interface Result {
        data class Valid(val chain: ConnectChain) : Result
        data class InvalidResult(val id: String?, val reason: String) : Result
    }

    private class Invalid(val reason: String) : Exception(reason)

    private val methods = setOf("GET", "HEAD", "POST", "PUT")

    /**
     * Text that is not a JSON object, or an id that is missing, blank or not a string, gives
     * InvalidResult with a null id; {"v":1} gives (null, "id").
     */
    fun validate(raw: String): Result {
        val root = runCatching { JsonParser.parseString(raw).asJsonObject }.getOrNull()
            ?: return Result.InvalidResult(null, "json")
        val id = root.string("id")?.takeIf { it.isNotBlank() } ?: return Result.InvalidResult(null, "id")
        return try {
            // A missing or non-numeric v reads as null and is rejected as version.
            if (root.int("v") != 1) throw Invalid("version")
            // A budget_ms that is absent, 0 or below gives budget.
            val budget = root.int("budget_ms")?.takeIf { it > 0 } ?: throw Invalid("budget")
            Result.Valid(ConnectChain(1, id, budget, steps(root.get("steps"))))
        } catch (e: Exception) {
            // Поле не того типа (например, "wait": "yes") — документ не по формату.
            Result.InvalidResult(id, (e as? Invalid)?.reason ?: "json")
        }
    }

    // Only literals are accepted, so checking never starts a DNS lookup.
    private fun isIpLiteral(ip: String): Boolean =
        if (':' in ip) runCatching { InetAddress.getByName(ip) }.isSuccess
        else ip.split('.').let { parts -> parts.size == 4 && parts.all { it.toIntOrNull() in 0..255 && it.isNotEmpty() } }

    private fun steps(element: JsonElement?): List<Step> {
        // Missing, empty or non-array steps, or an entry that is not an object, gives steps, and
        // this holds at every group level too.
        val list = (element as? JsonArray)?.takeIf { it.size() > 0 } ?: throw Invalid("steps")
        return list.map { step((it as? JsonObject) ?: throw Invalid("steps")) }
    }

    private fun step(obj: JsonObject): Step = when (obj.string("type")) {
        "http" -> {
            val url = obj.string("url") ?: throw Invalid("url")
            val uri = runCatching { URI(url) }.getOrNull()
            if (uri?.scheme !in setOf("http", "https") || uri?.host.isNullOrEmpty()) throw Invalid("url")
            // Uppercasing first lets post pass as POST.
            val method = (obj.string("method") ?: "GET").uppercase()
            if (method !in methods) throw Invalid("method")
            val stack = obj.string("stack") ?: HttpConfig.engineOkHttp
            if (stack != HttpConfig.engineOkHttp && stack != HttpConfig.engineCronet) throw Invalid("stack")
            val ip = obj.string("ip")
            if (ip != null && !isIpLiteral(ip)) throw Invalid("ip")
            // A headers value that is not an object yields no headers; each value must be a
            // primitive, so 5 becomes "5" and a nested object gives headers.
            val headers = (obj.get("headers") as? JsonObject)?.entrySet()?.map { (k, v) ->
                k to ((v.takeIf { it.isJsonPrimitive }?.asString) ?: throw Invalid("headers"))
            } ?: emptyList()
            // uri is non-null here because the URL check threw otherwise; repeat defaults to
            // exactly one run and the timeout to the configured call timeout.
            Step.Http(
                url = url,
                host = obj.string("host") ?: uri!!.host,
                method = method,
                headers = headers,
                bodySize = obj.range("body_size"),
                repeat = obj.range("repeat") ?: 1..1,
                wait = obj.get("wait")?.asBoolean ?: true,
                timeoutMs = obj.range("timeout_ms") ?: HttpConfig.callTimeoutMs..HttpConfig.callTimeoutMs,
                stack = stack,
                ip = ip,
            )
        }
        "pause" -> Step.Pause(obj.range("ms") ?: throw Invalid("range"))
        "group" -> Step.Group(
            parallel = obj.get("parallel")?.asBoolean ?: false,
            shuffle = obj.get("shuffle")?.asBoolean ?: false,
            pick = obj.int("pick"),
            steps = steps(obj.get("steps")),
        )
        else -> throw Invalid("step_type")
    }

    /** Адреса, которые цепочка не должна получать из DNS: локальные, частные, служебные. */
    fun isPrivateAddress(address: InetAddress): Boolean =
        address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress ||
            address.isAnyLocalAddress || address.isMulticastAddress ||
            (address is Inet6Address && (address.address[0].toInt() and 0xfe) == 0xfc)

    /**
     * A number under the key reads as null, the same as a missing key.
     */
    private fun JsonObject.string(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

    private fun JsonObject.int(key: String): Int? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt

    private fun JsonObject.range(key: String): IntRange? {
        val value = get(key) ?: return null
        // A key that is present must hold exactly two numbers; [100] gives range.
        val pair = (value as? JsonArray)?.takeIf { it.size() == 2 && it.all { n -> n.isJsonPrimitive && n.asJsonPrimitive.isNumber } }
            ?: throw Invalid("range")
        val from = pair[0].asInt
        val to = pair[1].asInt
        // Both ends are inclusive: [100, 300] gives 100..300 and [5, 5] one value, while [3, 1] or
        // [-1, 4] give range.
        if (from < 0 || to < from) throw Invalid("range")
        return from..to
    }
}
