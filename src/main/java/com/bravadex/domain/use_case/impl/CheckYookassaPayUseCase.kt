/*
 * Checks the state of a payment for the given CheckYookassaPayArgs: execute builds a Single that
 * sends the request, retries through one handler and maps the result through another, while
 * CheckYookassaResponseParser decodes the reply into a CheckYookassaResponse.
 */
package com.bravadex.domain.use_case.impl

import androidx.annotation.NonNull
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ironsource.sdk.controller.IxneLin_2
import com.startapp.sdk.internal.XfspMOxVyA_2
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.server.CheckYookassaResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.api.request.IndexedCallable
import usecase.UseCase

/**
 * Проверка платежа через ЮKassa.
 */
class CheckYookassaPayUseCase : ApiUseCase(), UseCase<CheckYookassaPayArgs, Single<CheckYookassaResponse>> {

    @NonNull
    override fun handle(@NonNull args: CheckYookassaPayArgs): Single<CheckYookassaResponse> {
        // Without subscribeOn the request runs on whichever thread subscribes, and each
        // subscription sends it again.
        return Single.fromCallable(IndexedCallable(7, args, this))
            .retryWhen(FunctionAdapter(21, XfspMOxVyA_2(27)))
            .flatMap(FunctionAdapter(22, IxneLin_2(this, 10)))
    }

    /**
     * Десериализатор для [CheckYookassaResponse]
     */
    class CheckYookassaResponseParser(
        val useCase: ApiUseCase,
        val params: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        override fun invoke(response: JsonElement): Any? {
            try {
                // The TypeToken subclass keeps CheckYookassaResponse as the runtime generic type
                // that Gson needs.
                return ApiUseCase.gson.fromJson<CheckYookassaResponse>(response, CheckYookassaResponseTypeToken().type)
            } catch (e: JsonParseException) {
                // A JsonParseException is reported with the "parse" tag under params["method"], or
                // under an empty name when the key is missing, and is then rethrown to the caller.
                ErrorAggregator.record(params["method"] ?: "", "parse")
                throw e
            }
        }
    }

    class CheckYookassaResponseTypeToken : TypeToken<CheckYookassaResponse>()
}
