/*
 * Builds a status request for a creative and an impression, and turns the server's answer into
 * StatusResponse. fetchStatus wraps the request in a callable that runs only on subscription. A
 * retry handler decides whether a failed attempt runs again, the work is subscribed on the io
 * scheduler, and a flatMap stage produces the final value. VpnStatusParser converts a JSON element
 * to the response type and records parse failures before rethrowing them.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import PridaTix.CallableTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ironsource.sdk.controller.IxneLin_2
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single

class VpnStatusUseCase : ApiUseCase() {

    fun fetchStatus(creativeId: String, imp: String): Single<StatusResponse> {
        // Because fromCallable is deferred, every resubscription from retryWhen runs the callable
        // again. subscribeOn sits after retryWhen, yet the first subscription and the first
        // attempt still happen on the io scheduler.
        return Single.fromCallable(CallableTask(this, 5, creativeId, imp))
            .retryWhen(FunctionAdapter(13, XfspMOxVyA_2(25)))
            .subscribeOn(schedulers.io)
            .flatMap(FunctionAdapter(14, IxneLin_2(this, 18)))
    }

    /** Parses a server response into [StatusResponse], reporting parse failures to telemetry. */
    class VpnStatusParser(
        val useCase: ApiUseCase,
        val params: Map<String, *>
    ) : (JsonElement) -> Any? {
        override fun invoke(el: JsonElement): Any? {
            try {
                // The anonymous TypeToken gives Gson the target type at runtime.
                return ApiUseCase.gson.fromJson(el, object : TypeToken<StatusResponse>() {}.type)
            } catch (e: JsonParseException) {
                // The failure is recorded under the request's "method" entry, or an empty name
                // when that entry is absent or null. A non-String value makes the cast throw
                // instead. The rethrow keeps the stream in the error state.
                ErrorAggregator.record(params["method"] as String? ?: "", "parse")
                throw e
            }
        }
    }

    companion object {
        const val VPN_ENABLE_KEY = "vpn_enable"
        const val OWN_KEY = "own"

        /**
         * Produces compact JSON with the two values under "cr" and "imp". For example, creativeId
         * "a1" and imp "x" give {"cr":"a1","imp":"x"}.
         */
        fun buildRequestBody(creativeId: String, imp: String): String = JsonObject().apply {
            addProperty("cr", creativeId)
            addProperty("imp", imp)
        }.toString()
    }
}
