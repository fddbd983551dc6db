/*
 * Checks a payment's state: the args become a parameter map, the API result is parsed into
 * CheckPayResponse, and the parsed value passes through doAfterError. There is no retryWhen, so a
 * fetch or parse failure ends the Single on the first attempt. There is no subscribeOn, so the
 * call runs on the subscribing thread.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.UseCase

class CheckPayUseCase : ApiUseCase(), UseCase<SendPayArgs, Single<CheckPayResponse>> {

    override fun handle(args: SendPayArgs): Single<CheckPayResponse> = Single
            .fromCallable {
                val params = IndexedCallable(14, this, args).call() as Map<String, Any?>
                doGetApiData(params, ResponseParser(this, params))
            }
            .flatMap { response -> doAfterError(response) }

    /** Parses the server response; parse failures are reported for the called method and rethrown. */
    class ResponseParser(
            val useCase: ApiUseCase,
            val params: Map<String, Any?>
    ) : (JsonElement) -> CheckPayResponse {

        override fun invoke(element: JsonElement): CheckPayResponse = try {
            useCase.gson.fromJson(element, object : TypeToken<CheckPayResponse>() {}.type)
        } catch (e: JsonParseException) {
            // A missing or null method entry is recorded as an empty method name.
            ErrorAggregator.record(params["method"] as String? ?: "", "parse")
            throw e
        }
    }
}
