/*
 * Submits a payment through the alternate use case with the same SendPayArgs and StatusResponse
 * types. The args are mapped to parameters, fetched and parsed under the shared retry policy, then
 * passed through doAfterError. With no subscribeOn, the work happens on whatever thread
 * subscribes.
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

class SendPayAltUseCase : ApiUseCase(), UseCase<SendPayArgs, Single<StatusResponse>> {

    override fun handle(args: SendPayArgs): Single<StatusResponse> = Single
            .fromCallable {
                val params = IndexedCallable(11, this, args).call() as Map<String, Any?>
                doGetApiData(params, ResponseParser(this, params))
            }
            .retryWhen(retry())
            .flatMap { response -> doAfterError(response) }

    /** Parses the server response; parse failures are reported for the called method and rethrown. */
    class ResponseParser(
            val useCase: ApiUseCase,
            val params: Map<String, Any?>
    ) : (JsonElement) -> StatusResponse {

        /**
         * The anonymous TypeToken subclass captures StatusResponse as a runtime Type for
         * gson.fromJson. On a JsonParseException, the name recorded is the params method entry, or
         * an empty name when that entry is missing or null.
         */
        override fun invoke(element: JsonElement): StatusResponse = try {
            useCase.gson.fromJson(element, object : TypeToken<StatusResponse>() {}.type)
        } catch (e: JsonParseException) {
            ErrorAggregator.record(params["method"] as String? ?: "", "parse")
            throw e
        }
    }
}
