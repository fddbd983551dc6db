/*
 * Registers through the API: a RequestCallable builds the request, errors go through retryWhen
 * with a RetryHandler, the work subscribes on the IO scheduler, and a flatMap step produces the
 * RegistrationResponse. GsonPostProcessor turns a JSON element into that response and records
 * parse failures under the body's method name.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import com.ironsource.sdk.controller.IxneLin_2
import io.reactivex.Single
import usecase.UseCase

class RegistrationUseCase : ApiUseCase(), UseCase<RegistrationArg, Single<RegistrationResponse>> {
    override fun handle(arg: RegistrationArg): Single<RegistrationResponse> = Single.fromCallable(IndexedCallable(9, arg, this))
        .retryWhen(FunctionAdapter(10, XfspMOxVyA_2(25)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter(11, IxneLin_2(this, 17)))

    class GsonPostProcessor(val owner: ApiUseCase, val body: Map<*, *>) : (JsonElement?) -> RegistrationResponse {
        override operator fun invoke(element: JsonElement?): RegistrationResponse {
            try {
                return owner.gson.fromJson(element, object : TypeToken<RegistrationResponse>() {}.type)
            } catch (jsonEx: JsonParseException) {
                ErrorAggregator.record(body["method"] as String? ?: "", "parse")
                throw jsonEx
            }
        }
    }
}
