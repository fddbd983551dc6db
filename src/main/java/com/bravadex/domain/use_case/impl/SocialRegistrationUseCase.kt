/*
 * Performs a social registration from an ApplyCodeArg: a RequestCallable builds the request on the
 * IO scheduler, SamFunctionAdapter wraps both the XfspMOxVyA_2 value passed to retryWhen and the
 * IxneLin_2 flatMap step, and the chain yields a SocialRegistrationResponse.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import com.ironsource.sdk.controller.IxneLin_2
import com.startapp.sdk.internal.XfspMOxVyA_2
import io.reactivex.Single
import usecase.UseCase

class SocialRegistrationUseCase : ApiUseCase(), UseCase<ApplyCodeArg, Single<SocialRegistrationResponse>> {
    /**
     * Each resubscription from retryWhen re-invokes the same RequestCallable with the same
     * ApplyCodeArg and this use case.
     */
    override fun handle(arg: ApplyCodeArg): Single<SocialRegistrationResponse> = Single.fromCallable(IndexedCallable(6, arg, this))
        .retryWhen(FunctionAdapter(18, XfspMOxVyA_2(25)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter(19, IxneLin_2(this, 9)))

    class GsonPostProcessor(val owner: ApiUseCase, val body: Map<*, *>) : (JsonElement?) -> SocialRegistrationResponse {
        override operator fun invoke(element: JsonElement?): SocialRegistrationResponse {
            try {
                return owner.gson.fromJson(element, object : TypeToken<SocialRegistrationResponse>() {}.type)
            } catch (jsonEx: JsonParseException) {
                // The failure is recorded before it is rethrown, so the subscriber still receives
                // the error.
                ErrorAggregator.record(body["method"] as String? ?: "", "parse")
                throw jsonEx
            }
        }
    }
}
