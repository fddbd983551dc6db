/*
 * Requests the server status as a Single: the request runs on the io scheduler, failures go
 * through a retry handler, and the result passes through a further mapping step;
 * StatusResponseParser turns a JSON element into a StatusResponse.
 */
package com.bravadex.domain.use_case.impl

import androidx.annotation.NonNull
import PridaTix.DispatchCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ironsource.sdk.controller.IxneLin_2
import com.startapp.sdk.internal.XfspMOxVyA_2
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.NoArgUseCase

/**
 * Запрос [StatusResponse] у сервера.
 */
class GetStatusUseCase : ApiUseCase(), NoArgUseCase<Single<StatusResponse>> {

    @NonNull
    override fun get(): Single<StatusResponse> {
        // Nothing is sent until subscription, and because subscribeOn affects the upstream, the
        // callable runs on schedulers.io.
        return Single.fromCallable(DispatchCallable(this, 10))
            .retryWhen(FunctionAdapter(24, XfspMOxVyA_2(29)))
            .subscribeOn(schedulers.io)
            .flatMap(FunctionAdapter(25, IxneLin_2(this, 11)))
    }

    /**
     * Десериализатор для [StatusResponse]
     */
    class StatusResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        override fun invoke(response: JsonElement): Any? {
            try {
                return ApiUseCase.gson.fromJson<StatusResponse>(response, StatusResponseTypeToken().type)
            } catch (e: JsonParseException) {
                // Malformed JSON, including JsonSyntaxException, which extends JsonParseException,
                // is reported under the request's method name, or an empty name if the map has no
                // "method" key, and is then rethrown so the caller still sees the failure.
                ErrorAggregator.record(params["method"] ?: "", "parse")
                throw e
            }
        }
    }

    /**
     * The subclass keeps StatusResponse as a runtime generic type that Gson can read.
     */
    class StatusResponseTypeToken : TypeToken<StatusResponse>()
}
