/*
 * Requests the ads status for an AdsArg and delivers it as a StatusResponse. execute is a single
 * chain: a deferred request callable, a retry handler, subscription on the io scheduler and a
 * final flatMap. AdsStatusParser is the step that turns JSON into StatusResponse, with telemetry
 * on parse errors.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import app.api.request.IndexedCallable
import usecase.UseCase
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single

class AdsStatusUseCase : ApiUseCase(), UseCase<AdsArg, Single<StatusResponse>> {

    /**
     * Because the callable is deferred, each retry resubscribes and runs the request again. The
     * initial attempt is started on the io scheduler.
     */
    override fun handle(arg: AdsArg): Single<StatusResponse> = Single
        .fromCallable(IndexedCallable(24, this, arg))
        .retryWhen(FunctionAdapter(2, XfspMOxVyA_2(25)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter<Any, Single<StatusResponse>>(3) { params ->
            doGetApiData(params as Map<String, Any?>, AdsStatusParser(this, params as Map<String, *>))
        })

    /** Parses a server response into [StatusResponse], reporting parse failures to telemetry. */
    class AdsStatusParser(
        val useCase: ApiUseCase,
        val params: Map<String, *>
    ) : (JsonElement) -> Any? {
        override fun invoke(el: JsonElement): Any? {
            try {
                // Only a JsonParseException from this call is recorded. Any other exception
                // propagates unchanged.
                return ApiUseCase.gson.fromJson(el, object : TypeToken<StatusResponse>() {}.type)
            } catch (e: JsonParseException) {
                // An absent or null "method" entry records an empty method name.
                ErrorAggregator.record(params["method"] as String? ?: "", "parse")
                throw e
            }
        }
    }
}
