/*
 * Produces the final parameter map for an API request: it copies the caller's map, merges in auth
 * parameters and device data, and signs the result last.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.telemetry.TelemetryReporter
import java.util.concurrent.Callable

class RequestParamsBuilder(
    /**
     * Параметры запроса.
     */
    val parameters: Map<String, String>,
    /**
     * Use case, из которого берутся данные устройства и подпись запроса.
     */
    val useCase: ApiUseCase
) : Callable<Map<String, String>> {

    override fun call(): Map<String, String> {
        val params = parameters.toMutableMap()
        // True only for "server.get" and "server.get.no_auth"; a missing "method" key gives false.
        val needCurrentUserId: Boolean =
            parameters["method"] == "server.get" ||
                    parameters["method"] == "server.get.no_auth"
        val authParams: Map<String, String> =
            TelemetryReporter.correlationParams(needCurrentUserId)
        // Auth and device entries override caller keys of the same name.
        params.putAll(authParams)
        params["device_id"] = useCase.deviceInfo.getAndroidId()
        // An empty device token leaves device_token out entirely.
        if (useCase.preferences.supportUrl.isNotEmpty()) {
            params["device_token"] = useCase.preferences.supportUrl
        }
        // Signing comes last so the signature covers every entry added above; anything put into
        // the map after this would not be signed.
        params["request_sign"] = AppComponent.instance.subscriptionSource.buildQueryFromMap(params, false)
        return params
    }
}
