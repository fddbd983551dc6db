/*
 * Maps a JSON tree onto MainInfoResponse with the shared ApiUseCase gson, logging a telemetry
 * error for a malformed shape before rethrowing.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.telemetry.ErrorAggregator

// Parses a JSON response into MainInfoResponse; parse failures are reported with the request's method.
class MainInfoParser(
    val useCase: ApiUseCase,
    val params: Map<*, *>,
) : (JsonElement) -> MainInfoResponse {

    override fun invoke(json: JsonElement): MainInfoResponse =
        try {
            ApiUseCase.gson.fromJson(json, object : TypeToken<MainInfoResponse>() {}.type)
        } catch (e: JsonParseException) {
            // A missing method entry is logged as an empty string, and rethrowing keeps the
            // caller's error path intact.
            ErrorAggregator.record(params["method"] as String? ?: "", "parse")
            throw e
        }
}
