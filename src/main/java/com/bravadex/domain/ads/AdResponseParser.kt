/*
 * Validates a `connect_ad` response field by field into a ConnectAdConfig, or names the first
 * field that fails. parseResponseString turns raw text into a JSON object for parseObject.
 * parseObject reads `v`, the nested `creative` object, `ctx` and `max_ms`, using parseLong and
 * strOrNull for typed reads, normalizeHttpsOrigin for the origin and getTimeoutMs for the timeout.
 * No mutable state is kept.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.URI
import kotlin.math.floor

/**
 * Pure parser for the `connect_ad` creative object.
 * Malformed input yields [ParseResult.Invalid]. No android, deterministic.
 */
object AdResponseParser {
    /**
     * Uppercase ids fail, and the length must be 1 to 40.
     */
    val idPattern = Regex("^[a-z0-9_-]{1,40}$")
    val sha256Pattern = Regex("^[0-9a-fA-F]{64}$")
    /**
     * This equals 3,145,728, and size must lie within 1 up to this value inclusive.
     */
    const val maxCreativeSize = 3L * 1024 * 1024
    const val maxContextLength = 1024
    // Bounds for `max_ms`, in milliseconds.
    const val defaultTimeoutMs = 30_000L; const val minTimeoutMs = 5_000L; const val maxTimeoutMs = 600_000L

    // Parse outcome. Empty = null/blank/"null"; Invalid(field) = the named field failed a check.
    sealed class ParseResult { data class Ok(val config: ConnectAdConfig) : ParseResult(); data class Invalid(val field: String) : ParseResult(); object Empty : ParseResult() }

    // Integral, finite JSON numbers only; anything else yields null.
    private fun parseLong(el: JsonElement): Long? = if (!el.isJsonPrimitive || !el.asJsonPrimitive.isNumber) null else try { el.asDouble.let { if (it != floor(it) || it.isInfinite()) null else el.asLong } } catch (e: Throwable) { null }
    /**
     * Yields null for a missing key, JSON null or any value that is not a string.
     */
    private fun strOrNull(o: JsonObject, k: String): String? = (o.get(k) as? JsonPrimitive)?.takeIf { it.isString }?.asString

    // Checks the fields in order and reports the first one that fails.
    // bundle_url must be https (or http when allowHttp is set), have a host and no user info.
    fun parseObject(o: JsonObject, allowHttp: Boolean = false): ParseResult {
        // Any `v` other than the integer 1 fails, but 1.0 passes because parseLong accepts whole
        // doubles.
        if (parseLong(o["v"] ?: return ParseResult.Invalid("v")) != 1L) return ParseResult.Invalid("v")
        val c = o["creative"] as? JsonObject ?: return ParseResult.Invalid("creative")
        val id = strOrNull(c, "id")?.takeIf { idPattern.matches(it) } ?: return ParseResult.Invalid("id")
        val bundleUrl = strOrNull(c, "bundle_url")?.takeIf { s ->
            runCatching {
                // A string that URI cannot parse makes uri null, so the check fails rather than
                // throws.
                URI(s)
            }.getOrNull().let { uri ->
                val scheme = uri?.scheme?.lowercase(); val host = uri?.host
                uri != null && when (scheme) {
                    "https" -> true
                    "http" -> allowHttp
                    else -> false
                } && uri.rawUserInfo == null && !host.isNullOrEmpty()
            }
        } ?: return ParseResult.Invalid("bundle_url")
        // The digest is stored lowercased, so an uppercase digest ends up the same as its
        // lowercase form.
        val sha256 = strOrNull(c, "sha256")?.takeIf { sha256Pattern.matches(it) }?.lowercase() ?: return ParseResult.Invalid("sha256")
        // For example, 0, 3145729 and 12.5 all give Invalid("size"), the last because parseLong
        // rejects fractions.
        val size = parseLong(c["size"] ?: return ParseResult.Invalid("size"))?.takeIf { it in 1..maxCreativeSize } ?: return ParseResult.Invalid("size")
        // Unlike bundle_url, the origin must be https even when allowHttp is set, and it is
        // replaced by its normalized form.
        val origin = strOrNull(c, "origin")?.let { normalizeHttpsOrigin(it) } ?: return ParseResult.Invalid("origin")
        // ctx is read from the outer object, not the creative, and is required, though an empty
        // string passes.
        val ctx = strOrNull(o, "ctx")?.takeIf { it.length <= maxContextLength } ?: return ParseResult.Invalid("ctx")
        return ParseResult.Ok(ConnectAdConfig(ConnectAdCreative(id, bundleUrl, sha256, size, origin), ctx, getTimeoutMs(o["max_ms"])))
    }

    // Empty for null, blank or "null"; Invalid("connect_ad") when the text is not a JSON object.
    fun parseResponseString(s: String?, allowHttp: Boolean = false): ParseResult {
        // A whitespace-only string is Empty, and an exception thrown by JsonParser is caught by
        // runCatching.
        val o = if (s.isNullOrBlank() || s == "null") return ParseResult.Empty else runCatching { JsonParser.parseString(s) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: return ParseResult.Invalid("connect_ad")
        return parseObject(o, allowHttp)
    }

    // Returns `https://host` for a bare https origin (an empty path or "/" only), else null.
    fun normalizeHttpsOrigin(raw: String): String? {
        val uri = runCatching { URI(raw) }.getOrNull() ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        if (scheme != "https") return null
        // The host is lowercased and any lone trailing slash is dropped, so case and that slash do
        // not change the result.
        val host = uri.host?.lowercase()?.takeIf { it.isNotEmpty() } ?: return null
        // Any explicit port, even 443, rejects the origin, as does a query or fragment.
        if (uri.rawUserInfo != null || uri.port != -1 || uri.rawQuery != null || uri.rawFragment != null) return null
        val path = uri.rawPath.orEmpty()
        if (path.isNotEmpty() && path != "/") return null
        return "https://$host"
    }

    // max_ms: 0 is kept as is; missing, null, invalid or out of range falls back to defaultTimeoutMs.
    fun getTimeoutMs(v: JsonElement?): Long = if (v == null || v.isJsonNull) defaultTimeoutMs else parseLong(v)?.let { if (it == 0L) 0L else it.takeIf { it in minTimeoutMs until maxTimeoutMs + 1 } ?: defaultTimeoutMs } ?: defaultTimeoutMs
}
