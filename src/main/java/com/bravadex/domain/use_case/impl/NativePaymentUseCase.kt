/*
 * Sends a payment request built from SendPayArgs and yields a NativeResponse. execute wraps the
 * request in a deferred callable, lets a retry handler resubscribe after failures, and passes the
 * result to a flatMap stage. NativeResponseParser turns a JSON element into NativeResponse and
 * records parse failures for telemetry before rethrowing.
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
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single

class NativePaymentUseCase : ApiUseCase(), UseCase<SendPayArgs, Single<NativeResponse>> {

    override fun handle(args: SendPayArgs): Single<NativeResponse> {
        // No scheduler is set, so the first attempt runs on the subscriber's thread unless the
        // caller adds subscribeOn.
        return Single.fromCallable(IndexedCallable(18, this, args))
            .retryWhen(FunctionAdapter(11, XfspMOxVyA_2(25)))
            .flatMap(FunctionAdapter(12, IxneLin_2(this, 28)))
    }

    /** Parses a server response into [NativeResponse], reporting parse failures to telemetry. */
    class NativeResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, *>
    ) : (JsonElement) -> Any? {
        override fun invoke(el: JsonElement): Any? {
            try {
                // Only JsonParseException is caught here. Other exceptions pass up without being
                // recorded.
                return ApiUseCase.gson.fromJson(el, object : TypeToken<NativeResponse>() {}.type)
            } catch (e: JsonParseException) {
                // The failure is recorded under category "parse", keyed by the "method" value, or
                // by an empty name when that value is missing.
                ErrorAggregator.record(params["method"] as String? ?: "", "parse")
                throw e
            }
        }
    }
}
