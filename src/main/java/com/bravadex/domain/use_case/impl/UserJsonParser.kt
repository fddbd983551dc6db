/*
 * Recovers a User from JSON whose extra fields have no fixed names. Gson reads the known fields,
 * while phone, nick, email and the telephone flag are picked from the shape of the leftover
 * primitive values. parseUser returns null when that shape does not match.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.bravadex.domain.data.server.User

class UserJsonParser {

    /**
     * Any throw, such as bad syntax or a root that is not an object, also becomes null.
     */
    fun parseUserOrNull(rawUserJson: String): User? {
        return runCatching {
            parseUser(rawUserJson)
        }.getOrNull()
    }

    companion object {
        fun parseUser(json: String): User? {
            val root = JsonParser.parseString(json).asJsonObject

            if (root.keySet().any { it == "token" }) return null

            // Outside the known fields exactly four primitives are expected: one boolean and three strings.
            val primitiveStrings = root.entrySet()
                .asSequence()
                .filter { it.key !in userFieldNames }
                .filter { it.value.isJsonPrimitive }
                .toList()

            if (primitiveStrings.size != 4) return null
            // Exactly one of the four leftover values must be a boolean. Numbers count among the
            // other three and are read as text.
            val singleBoolPrimitive = primitiveStrings.singleOrNull { it.value.asJsonPrimitive.isBoolean }
            if ( singleBoolPrimitive == null ) return null
            val telInd = singleBoolPrimitive.value.asBoolean
            val arrayList = primitiveStrings.filter { it.key != singleBoolPrimitive.key }
            val asStringList = arrayList.map { it.value.asString }
            if ( asStringList.size != 3 ) return null
            val emailInd = asStringList.firstOrNull { it.contains("@") } ?: ""
            val stringList = asStringList.filter {
                emailInd.isEmpty() || it != emailInd
            }.sortedByDescending { it.length }

            val telStr = stringList.getOrElse(0) { "" }
            val nikStr = stringList.getOrElse(1) { "" }
            if (telStr.isBlank()) return null

            val user = Gson().fromJson(json, User::class.java)


            return user
                .copy(nick = nikStr, regedByTelephone = telInd, phone = telStr, email = emailInd)
        }

        private val userFieldNames = setOf(
            "friends",
            "is_auth",
            "is_premium",
            "premium_end",
            "premium_type",
            "user_hash_id",
            "ya_sub_cancel"
        )
    }
}
