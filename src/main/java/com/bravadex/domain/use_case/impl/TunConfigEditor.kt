/*
 * Edits a JSON config so that the first inbound of type "tun" carries an exclude_package list.
 * excludePackages parses the string, finds that inbound, sets the given package names on it and
 * serializes the whole config again with pretty printing. Every failure path, including malformed
 * JSON or a missing inbounds array, returns the original string unchanged.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class TunConfigEditor {

    /** Adds [packageList] as "exclude_package" to the tun inbound; returns the input unchanged on any failure. */
    fun excludePackages(configString: String, packageList: List<String>): String =
        runCatching {
            val gson = GsonBuilder().setPrettyPrinting().create()
            // asJsonObject throws if the top level is not an object. runCatching turns that into
            // the unchanged input.
            val root = JsonParser.parseString(configString).asJsonObject
            val inbounds = root.getAsJsonArray("inbounds") ?: return configString

            // Only the first match is edited. Non-object entries, and entries whose "type" is
            // missing or not a primitive, are skipped.
            val tun: JsonElement? = inbounds
                .firstOrNull { jsonElement ->
                    if (!jsonElement.isJsonObject) return@firstOrNull false

                    val jsonObject: JsonObject = jsonElement.asJsonObject
                    val type = jsonObject["type"]?.takeIf { e -> e.isJsonPrimitive }?.asString
                    type == "tun"
                }

            // If no inbound has type "tun", the input is returned as given.
            val tunObject = tun?.asJsonObject ?: return configString

            val packagesArray = JsonArray()
            packageList.forEach { p -> packagesArray.add(p) }
            // add replaces an existing key, so earlier exclusions are dropped. An empty
            // packageList writes an empty array.
            tunObject.add("exclude_package", packagesArray)
            // The output is pretty-printed even when the input was compact, so it can differ from
            // configString in whitespace alone.
            gson.toJson(root)
        }.getOrElse { configString }

    companion object {
        const val TYPE_KEY = "type"
        const val TUN_TYPE = "tun"
        const val EXCLUDE_PACKAGE_KEY = "exclude_package"
        const val INBOUNDS_KEY = "inbounds"
    }
}
