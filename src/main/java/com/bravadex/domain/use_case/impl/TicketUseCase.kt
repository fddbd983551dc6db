/*
 * Submits a ticket request: a RequestCallable built from this use case and the TicketArg runs on
 * the IO scheduler, a retryWhen step wrapping RetryPolicy decides whether to resubscribe after an
 * error, and a flatMap step through ResponseLoader yields the TicketResponse. GsonPostProcessor
 * maps a JSON element to TicketResponse.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.TicketResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.UseCase

class TicketUseCase : ApiUseCase(), UseCase<TicketArg, Single<TicketResponse>> {
    override fun handle(arg: TicketArg): Single<TicketResponse> = Single.fromCallable(IndexedCallable(23, this, arg))
        .retryWhen(FunctionAdapter(29, XfspMOxVyA_2(25)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter<Any, Single<TicketResponse>>(0) { params: Any ->
            doGetApiData(params as Map<String, Any?>, GsonPostProcessor(this, params as Map<*, *>))
        })

    class GsonPostProcessor(val owner: ApiUseCase, val body: Map<*, *>) : (JsonElement?) -> TicketResponse {
        override operator fun invoke(element: JsonElement?): TicketResponse {
            try {
                return owner.gson.fromJson(element, object : TypeToken<TicketResponse>() {}.type)
            } catch (jsonEx: JsonParseException) {
                ErrorAggregator.record(body["method"] as String? ?: "", "parse")
                throw jsonEx
            }
        }
    }
}
