/*
 * Cancels a YooKassa payment (cancel.pay) and returns the server's StatusResponse as a Single, with a retry handler and
 * a mapping step after the request; SendPayResponseParser decodes the body with the shared Gson
 * instance.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import androidx.annotation.NonNull
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ironsource.sdk.controller.IxneLin_2
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.api.request.IndexedCallable
import usecase.UseCase

/**
 * Отправка данных об оплате.
 */
class YookassaCancelPayUseCase : ApiUseCase(), UseCase<SendPayArgs, Single<StatusResponse>> {

    @NonNull
    override fun handle(@NonNull args: SendPayArgs): Single<StatusResponse> {
        // There is no subscribeOn here, so the request callable runs on whichever thread
        // subscribes unless the caller adds a scheduler.
        return Single.fromCallable(IndexedCallable(13, this, args))
            .retryWhen(FunctionAdapter(28, XfspMOxVyA_2(25)))
            .flatMap(FunctionAdapter(29, IxneLin_2(this, 23)))
    }

    class SendPayResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        override fun invoke(response: JsonElement): Any? {
            try {
                return ApiUseCase.gson.fromJson<StatusResponse>(response, SendPayResponseTypeToken().type)
            } catch (e: JsonParseException) {
                // Parse errors are reported with the "parse" tag under params["method"], falling
                // back to an empty string, and are then rethrown.
                ErrorAggregator.record(params["method"] ?: "", "parse")
                throw e
            }
        }
    }

    class SendPayResponseTypeToken : TypeToken<StatusResponse>()
}
