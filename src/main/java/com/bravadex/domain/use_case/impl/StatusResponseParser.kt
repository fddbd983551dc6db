/*
 * Parses a JSON element into a StatusResponse with the owning use case's Gson, in the same way as
 * AppStatusUseCase.GsonPostProcessor; a parse failure is recorded under the map's method entry and
 * then rethrown.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator

class StatusResponseParser(
    userAgent: ApiUseCase,
    deviceId: Map<String, Any>
): (JsonElement?) -> StatusResponse {
    val ua = userAgent
    val deviceId = deviceId

    override operator fun invoke(element: JsonElement?): StatusResponse {
        try {
            return ua.gson.fromJson(element, object : TypeToken<StatusResponse>() {}.type)
        }catch (jex: JsonParseException){
            // The map passed as deviceId supplies the method entry; when that entry is absent, the
            // failure is recorded under an empty name.
            ErrorAggregator.record(deviceId["method"] as String? ?: "", "parse")
            throw jex
        }
    }
}
