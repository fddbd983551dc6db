/*
 * Requests the ads status for an AdsArg and delivers it as a StatusResponse. execute is a single
 * chain: a deferred request callable, a retry handler, subscription on the io scheduler and a
 * final flatMap. AdsStatusParser is the step that turns JSON into StatusResponse, with telemetry
 * on parse errors.
 */
package com.bravadex.domain.use_case.impl

import requests.RequestCallable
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
    override fun execute(arg: AdsArg): Single<StatusResponse> = Single
        .fromCallable(RequestCallable(24, this, arg))
        .retryWhen(FunctionAdapter(2, IndexedLambdas(14)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter(3, BoundLambdas(this, 5)))

    /** Parses a server response into [StatusResponse], reporting parse failures to telemetry. */
    class AdsStatusParser(
        val useCase: ApiUseCase,
        val params: Map<String, *>
    ) : (JsonElement) -> Any? {
        override fun invoke(el: JsonElement): Any? {
            try {
                // Only a JsonParseException from this call is recorded. Any other exception
                // propagates unchanged.
                return ApiUseCase.gson().fromJson(el, object : TypeToken<StatusResponse>() {}.type)
            } catch (e: JsonParseException) {
                // An absent or null "method" entry records an empty method name.
                ErrorAggregator.instance.record(params["method"] as String? ?: "", "parse")
                throw e
            }
        }
    }
}
