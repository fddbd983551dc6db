/*
 * Sends proxy settings as a request and returns the server's StatusResponse as a Single, running
 * the request on the io scheduler with retry and mapping steps; ProxySettingsResponseParser
 * decodes the reply.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import androidx.annotation.NonNull
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.api.request.IndexedCallable
import usecase.UseCase

class ProxySettingsUseCase2 : ApiUseCase(),
    UseCase<ProxySettingsArg, Single<StatusResponse>> {
    @NonNull
    override fun handle(@NonNull arg: ProxySettingsArg): Single<StatusResponse> {
        // The chain is cold: every subscription issues a fresh request through RequestCallable.
        return Single.fromCallable(IndexedCallable(21, this, arg))
            .retryWhen(FunctionAdapter(20, XfspMOxVyA_2(25)))
            .subscribeOn(schedulers.io)
            .flatMap(FunctionAdapter<Any, Single<StatusResponse>>(21) { params ->
                doGetApiData<Any?>(params as Map<String, Any?>, ProxySettingsResponseParser(this, params as Map<String, String>))
            })
    }

    class ProxySettingsResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        override fun invoke(response: JsonElement): Any? {
            try {
                // The body is read as a StatusResponse, the same shape that the status and payment
                // requests return.
                return ApiUseCase.gson.fromJson<StatusResponse>(response, ProxySettingsResponseTypeToken().type)
            } catch (e: JsonParseException) {
                // On a parse failure the method name, or an empty string when it is absent, is
                // reported before the exception is rethrown.
                ErrorAggregator.record(params["method"] ?: "", "parse")
                throw e
            }
        }
    }

    class ProxySettingsResponseTypeToken : TypeToken<StatusResponse>() {}
}
