/*
 * Submits a payment and returns the parsed StatusResponse: the args become a parameter map, and
 * ResponseParser parses the result under the shared retry policy. The value is then passed through
 * doAfterError. A parse failure is recorded for the map's method entry and rethrown, so retryWhen
 * sees it as an ordinary failure.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.UseCase

class SendPayUseCase : ApiUseCase(), UseCase<SendPayArgs, Single<StatusResponse>> {

    /**
     * There is no subscribeOn, so the call runs on the subscribing thread. doAfterError sits after
     * retryWhen, so its failures are not retried.
     */
    override fun handle(args: SendPayArgs): Single<StatusResponse> = Single
            .fromCallable {
                val params = IndexedCallable(16, this, args).call() as Map<String, Any?>
                doGetApiData(params, ResponseParser(this, params))
            }
            .retryWhen(retry())
            .flatMap { response -> doAfterError(response) }

    /** Parses the server response; parse failures are reported for the called method and rethrown. */
    class ResponseParser(
            val useCase: ApiUseCase,
            val params: Map<String, Any?>
    ) : (JsonElement) -> StatusResponse {

        override fun invoke(element: JsonElement): StatusResponse = try {
            useCase.gson.fromJson(element, object : TypeToken<StatusResponse>() {}.type)
        } catch (e: JsonParseException) {
            ErrorAggregator.record(params["method"] as String? ?: "", "parse")
            throw e
        }
    }
}
