/*
 * Supplies shared, lazily resolved services and a generic request chain to the API use cases:
 * request parameters are built on the IO scheduler, passed through a flatMap call step, and the
 * resulting JSON is parsed into the caller's type.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.app.service.ServiceFactory
import com.bravadex.domain.telemetry.ErrorAggregator
import core.ApiClient
import core.AppConfig
import core.Preferences
import app.prefs.SchedulerProvider
import io.reactivex.Single

abstract class ApiUseCase {
    // Shared services, resolved on first access
    val schedulers: SchedulerProvider by lazy(ServiceFactory(19) as () -> SchedulerProvider)
    val preferences: Preferences by lazy(ServiceFactory(20) as () -> Preferences)
    val appConfig: AppConfig by lazy(ServiceFactory(21) as () -> AppConfig)
    val telemetry by lazy(ServiceFactory(22))
    val analytics by lazy(ServiceFactory(23))

    // Sends the request body and parses the JSON reply as T; parse failures are reported per "method"
    protected inline fun <reified T> get(body: Map<String, Any>, timeout: Int? = null, retry: Boolean = false): Single<T> {
        return Single.fromCallable(RequestParamsBuilder(body, this))
            .subscribeOn(schedulers.io)
            .flatMap(ConfigLoadFunction(timeout, this, retry))
            .map { element: JsonElement ->
                try {
                    // The anonymous TypeToken keeps T's full generic type, which works only
                    // because get is inline with a reified T; for the same reason, the members get
                    // reads must not be private or internal.
                    gson.fromJson<T>(element, object : TypeToken<T>() {}.type)
                } catch (e: JsonParseException) {
                    ErrorAggregator.record(body["method"] as String? ?: "", "parse")
                    throw e
                }
            }
    }

    /**
     * Read from the ApiClient singleton on every access rather than stored in this class.
     */
    val gson: Gson
        get() = ApiClient.getInstance().gson
}
