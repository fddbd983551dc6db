/*
 * Untyped counterpart of the per-use-case parsers: it deserializes any JSON element through the
 * owner's Gson and records parse failures under the method in requestInfo before rethrowing.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.telemetry.ErrorAggregator

class JsonObjectParser(
    private val owner: ApiUseCase,
    private val requestInfo: Map<String, String>
) : Function1<JsonElement, Any?> {
    private class ObjectTypeToken : TypeToken<Any>()

    override fun invoke(element: JsonElement): Any? {
        return try {
            // With Object as the target, Gson returns maps, lists, strings, Doubles, booleans or
            // null rather than a specific response class.
            owner.gson.fromJson(element, ObjectTypeToken().type)
        } catch (e: JsonParseException) {
            // Получаем имя метода из requestInfo
            val methodName = requestInfo["method"] ?: ""
            ErrorAggregator.record(methodName, "parse")
            throw e
        }
    }

}
