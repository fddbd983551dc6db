/*
 * Builds a Single of StatusResponse from SendPayArgs. Task(12, this, args) supplies the value only
 * when the Single is subscribed. Failures pass through a retryWhen policy built from FunctionCase
 * 25 and XfspMOxVyA_2(25). The result is then flat-mapped through FunctionCase 26, which wraps
 * IxneLin_2 for this use case.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.api.request.IndexedCallable
import usecase.UseCase

class SendPayUseCase2 : ApiUseCase(), UseCase<SendPayArgs, Single<StatusResponse>> {
    override fun handle(args: SendPayArgs): Single<StatusResponse> {
        return Single.fromCallable(IndexedCallable(12, this, args))
            .retryWhen(FunctionAdapter(25, XfspMOxVyA_2(25)))
            .flatMap(
                FunctionAdapter(
                    26,
                    com.ironsource.sdk.controller.IxneLin_2(
                        this,
                        22
                    )
                )
            )
    }

    // Parses a response body into StatusResponse and reports parse failures before rethrowing.
    class StatusResponseParser(
        val useCase: ApiUseCase,
        val params : Map<*, *>
    ) : Function1<JsonElement, Any?> {

        class StatusResponseTypeToken : TypeToken<StatusResponse>()

        /**
         * The method name comes from the "method" entry of params and is recorded as empty when
         * absent. The same JsonParseException is then rethrown so the caller's Single still fails.
         * Other exceptions from fromJson pass through without being recorded.
         */
        override fun invoke(element: JsonElement): Any? {
            try {
                return useCase.gson.fromJson(element, StatusResponseTypeToken().type)
            } catch (e: JsonParseException) {
                val method = params["method"] as String?
                ErrorAggregator.record(method ?: "", "parse")
                throw e
            }
        }
    }
}
