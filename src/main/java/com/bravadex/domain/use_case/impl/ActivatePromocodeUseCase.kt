/*
 * Activates a promo code as a reactive Single and turns the server's JSON reply into an
 * ActivatedPromoResponse, recording parse failures before passing them on.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.rx.MapFunction
import app.callbacks.ArgHandler

class ActivatePromocodeUseCase : ApiUseCase(), ArgHandler<PromocodeArgs, Single<ActivatedPromoResponse>> {
    /**
     * fromCallable runs the request only when the Single is subscribed, and its result then goes
     * through the flatMap mapper.
     */
    override fun handle(args: PromocodeArgs): Single<ActivatedPromoResponse> =
        Single
            .fromCallable(IndexedCallable(5, this, args))
            .flatMap<ActivatedPromoResponse>(FunctionAdapter(17, com.ironsource.sdk.controller.IxneLin_2(this, 8)))
}

class ParsePromoResponseFunction(
    private val apiUseCase: ApiUseCase,
    private val params: Map<String, *>,
) : Function1<JsonElement, Any?> {
    override fun invoke(jsonElement: JsonElement): Any? {
        try {
            return ApiUseCase.gson.fromJson(
                jsonElement,
                ActivatedPromoTypeToken().type,
            )
        } catch (error: JsonParseException) {
            // The failure is recorded under the request's method name, or an empty string when
            // params has none. It is then rethrown unchanged so subscribers still receive it.
            ErrorAggregator.record(params["method"] as String? ?: "", "parse")
            throw error
        }
    }
}

/**
 * Subclassing TypeToken keeps the generic type, so Gson knows the target class at runtime.
 */
class ActivatedPromoTypeToken : TypeToken<ActivatedPromoResponse>() {}
