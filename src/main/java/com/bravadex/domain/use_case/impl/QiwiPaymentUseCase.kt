/*
 * Sends a payment request from SendPayArgs and produces a QiwiResponse. execute runs a deferred
 * request callable and resubscribes through a retry handler. It then flat-maps the result to an
 * intermediate value and finally maps that value to the declared type. QiwiResponseParser converts
 * JSON into QiwiResponse and records parse errors before rethrowing.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import app.api.request.IndexedCallable
import usecase.UseCase
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ironsource.sdk.controller.IxneLin_2
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single

class QiwiPaymentUseCase: ApiUseCase(), UseCase<SendPayArgs, Single<QiwiResponse>> {

    override fun handle(args: SendPayArgs): Single<QiwiResponse> {
        // The flatMap is typed as Any, so the closing map is what yields the QiwiResponse the
        // signature declares. With no subscribeOn, the first attempt starts on the subscriber's
        // thread.
        return Single.fromCallable(IndexedCallable(19, this, args))
                   .retryWhen(FunctionAdapter(14, XfspMOxVyA_2(25)))
                   .flatMap(FunctionAdapter(15, IxneLin_2(this, 29)))
    }

    /** Parses a server response into [QiwiResponse], reporting parse failures to telemetry. */
    class QiwiResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, *>
    ) : (JsonElement) -> Any? {
        override fun invoke(el: JsonElement): Any? {
            try {
                // Gson builds QiwiResponse from the element. A JsonParseException is the only
                // error that is caught and reported.
                return ApiUseCase.gson.fromJson(el, object : TypeToken<QiwiResponse>() {}.type)
            } catch (e: JsonParseException) {
                // The "method" entry names the failure, falling back to an empty name. The same
                // exception is then rethrown to the stream.
                ErrorAggregator.record(params["method"] as String? ?: "", "parse")
                throw e
            }
        }
    }
}
