/*
 * Fetches a banner status from the API: the argument becomes a parameter map, then the call and
 * the Gson parse run on the io scheduler under the shared retry policy. The parsed StatusResponse
 * then goes through doAfterError. ResponseParser gets the same map, so a parse failure is recorded
 * against that map's method entry.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.UseCase

class LoadBannerUseCase : ApiUseCase(), UseCase<BannerArg, Single<StatusResponse>> {

    /**
     * Because retryWhen comes before flatMap, only fetch and parse failures cause a resubscribe.
     * Errors from doAfterError reach the subscriber without a retry.
     */
    override fun handle(arg: BannerArg): Single<StatusResponse> = Single
            .fromCallable {
                val params = IndexedCallable(10, arg, this).call() as Map<String, Any?>
                doGetApiData(params, ResponseParser(this, params))
            }
            .retryWhen(retry())
            .subscribeOn(schedulers.io)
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
