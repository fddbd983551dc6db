/*
 * Checks a payment's status. The same SendPayArgs type used for paying is turned into parameters
 * and sent by fetchTask with the check method, and the reply is parsed into a StatusResponse. A
 * JsonParseException from parsing is recorded with the method name and rethrown, so it ends the
 * Single as an error.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.callbacks.ArgHandler

class PaymentStatusUseCase : ApiUseCase(), ArgHandler<SendPayArgs, Single<StatusResponse>> {

    override fun handle(args: SendPayArgs): Single<StatusResponse> {
        return Single.fromCallable { IndexedCallable(15, this, args).call() as Map<String, String> }
            .retryWhen { errors -> retryOnError(errors) }
            .flatMap { params ->
                val url = mapOf("method" to "v1/yookassa/check/", "mainRequest" to "check")
                // The parser gets the same map that fetchTask receives, so the method it records
                // always matches the request that was sent.
                fetchTask(params, url, PaymentStatusParser(this, url))
            }
    }

    class PaymentStatusParser(
        private val owner: ApiUseCase,
        private val requestInfo: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        private class PaymentStatusTypeToken : TypeToken<StatusResponse>()

        override fun invoke(element: JsonElement): Any? {
            return try {
                owner.gson.fromJson<StatusResponse>(element, PaymentStatusTypeToken().type)
            } catch (e: JsonParseException) {
                // Получаем имя метода из requestInfo
                val methodName = requestInfo["method"] ?: ""
                ErrorAggregator.record(methodName, "parse")
                throw e
            }
        }
    }
}
