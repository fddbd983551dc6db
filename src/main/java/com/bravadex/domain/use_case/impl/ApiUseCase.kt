/*
 * Supplies shared, lazily resolved services and a generic request chain to the API use cases:
 * request parameters are built on the IO scheduler, passed through a flatMap call step, and the
 * resulting JSON is parsed into the caller's type. The older helpers (doGetApiData, doAfterError,
 * retry, retryOnError, fetchTask) run through the same chain: a request fails over at most three
 * tries with a 2^n s pause between them, and never retries an unknown host.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.app.service.ServiceFactory
import com.bravadex.domain.telemetry.ErrorAggregator
import com.startapp.sdk.internal.XfspMOxVyA_2
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.prefs.DeviceInfoSource
import app.prefs.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

abstract class ApiUseCase {
    // Shared services, resolved on first access
    val schedulers: SchedulerProvider by lazy(ServiceFactory(19) as () -> SchedulerProvider)
    val preferences: AppSettings by lazy(ServiceFactory(20) as () -> AppSettings)
    val deviceInfo: DeviceInfoSource by lazy(ServiceFactory(21) as () -> DeviceInfoSource)
    val telemetry by lazy(ServiceFactory(22))
    val analytics by lazy(ServiceFactory(23))

    // Sends the request body and parses the JSON reply as T; parse failures are reported per "method"
    internal inline fun <reified T> get(body: Map<String, Any>, timeout: Int? = null, retry: Boolean = false): Single<T> {
        return Single.fromCallable(RequestParamsBuilder(body as Map<String, String>, this))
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

    /** Sends the request and hands the reply to parser. */
    fun <T> doGetApiData(params: Map<String, Any?>, parser: (JsonElement) -> T): Single<T> =
        get<JsonElement>(params as Map<String, Any>).map { parser(it) }

    /** The reply of doGetApiData, as the chain's result. */
    fun <T> doAfterError(response: Single<T>): Single<T> = response

    /** Sends params and hands the reply to parser; requestInfo names the request for the parser. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fetchTask(params: Map<String, String>, requestInfo: Map<String, String>, parser: (JsonElement) -> Any?): Single<T> =
        get<JsonElement>(params).map { parser(it) as T }

    /** The retry rule of the chain, for retryWhen. */
    fun retry(): Function<Flowable<Throwable>, Publisher<*>> = FunctionAdapter(0) { errors: Any? -> retryOnError(errors as Flowable<Throwable>) }

    fun retryOnError(errors: Flowable<Throwable>): Publisher<*> = XfspMOxVyA_2(25)(errors) as Publisher<*>

    /**
     * Read from the app component on every access rather than stored in this class.
     */
    val gson: Gson
        get() = AppComponent.instance.json

    companion object {
        val gson: Gson
            get() = AppComponent.instance.json
    }
}
