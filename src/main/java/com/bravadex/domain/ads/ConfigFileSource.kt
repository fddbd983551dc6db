/*
 * Reads single settings from a JSON file as ConnectAd's config source. Every getter re-reads and
 * re-parses the whole file through readRoot, so each call sees the current contents. Each field's
 * type is checked before conversion, so a wrong type gives null or false instead of an exception.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * Config source backed by a JSON file. Returns the raw `ad_mode` /
 * `show_for_vpn_enable` / `connect_ad` JSON values if present and of the
 * expected type. Returns null for any field that is missing or of another
 * type, or on any read/parse error.
 */
class ConfigFileSource(private val file: File) : ConnectAd.ConfigSource {

    fun getAdMode(): String? {
        val root = readRoot() ?: return null
        return root.get("ad_mode")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
    }

    override fun getShowForVpnEnable(): Int? {
        val root = readRoot() ?: return null
        // Any JSON number passes this check, fractions included, before asInt narrows it to an
        // Int.
        return root.get("show_for_vpn_enable")
            ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }
            ?.asInt
    }

    override fun getConnectAd(): String? {
        val root = readRoot() ?: return null
        val ad = root.get("connect_ad") ?: return null
        if (!ad.isJsonObject) return null
        // Returns the object re-serialised as compact JSON text, not in the file's own formatting.
        return ad.toString()
    }

    /** Whether the `fake_server_get` switch is present and set to `true`. */
    override val isFakeServerGet: Boolean
        get() {
            val root = readRoot() ?: return false
            val value = root.get("fake_server_get")
                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                ?: return false
            return value.asBoolean
        }

    /**
     * Reads and parses the file, returning it as a [JsonObject].
     * Any read, parse, or shape error returns null — never throws, so an
     * absent file yields an empty source.
     */
    private fun readRoot(): JsonObject? {
        return try {
            // A missing path or a directory returns null before any read is tried; every other
            // failure is caught below.
            if (!file.isFile) return null
            val text = file.readText()
            JsonParser.parseString(text).asJsonObject
        } catch (_: Throwable) {
            null
        }
    }
}
