/*
 * Sends payment data and returns the server's StatusResponse as a Single, with a retry handler and
 * a mapping step after the request; SendPayResponseParser decodes the body with the shared Gson
 * instance.
 */
package com.bravadex.domain.use_case.impl

import annotations.NonNull
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ironsource.sdk.controller.IxneLin_2
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import kotlin.jvm.functions.Function1
import requests.RequestCallable
import usecase.UseCase

/**
 * Отправка данных об оплате.
 */
class SendPayUseCase : ApiUseCase(), UseCase<SendPayArgs, Single<StatusResponse>> {

    @NonNull
    override fun execute(@NonNull args: SendPayArgs): Single<StatusResponse> {
        // There is no subscribeOn here, so the request callable runs on whichever thread
        // subscribes unless the caller adds a scheduler.
        return Single.fromCallable(RequestCallable(13, this, args))
            .retryWhen(FunctionWrapper(28, RetryStrategy(20)))
            .flatMap(FunctionWrapper(29, IxneLin_2(this, 23)))
    }

    class SendPayResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        override fun invoke(response: JsonElement): Any? {
            try {
                return ApiUseCase.getGson().fromJson<StatusResponse>(response, SendPayResponseTypeToken().type)
            } catch (e: JsonParseException) {
                // Parse errors are reported with the "parse" tag under params["method"], falling
                // back to an empty string, and are then rethrown.
                ErrorAggregator.report(params["method"] ?: "", "parse")
                throw e
            }
        }
    }

    class SendPayResponseTypeToken : TypeToken<StatusResponse>()
}
