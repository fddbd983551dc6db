/*
 * Starts a payment. SendPayArgs become request parameters, and fetchTask sends them with the
 * payment method name. The JSON reply is parsed into a YookassaResponse and passed through
 * validate before it reaches the subscriber. No subscribeOn is applied here, so the parameter step runs on
 * whichever thread subscribes.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.callbacks.ArgHandler

class YookassaPaymentUseCase : ApiUseCase(), ArgHandler<SendPayArgs, Single<YookassaResponse>> {

    override fun handle(args: SendPayArgs): Single<YookassaResponse> {
        return Single.fromCallable { IndexedCallable(20, this, args).call() as Map<String, String> }
            .retryWhen { errors -> retryOnError(errors) }
            .flatMap<YookassaResponse> { params ->
                val url = mapOf("method" to "v2/yookassa/payment/", "mainRequest" to "pay")
                fetchTask(params, url, YookassaParser(this, url))
            }
            .map(YookassaResponse::validate)
    }

    private class YookassaParser(
        private val owner: ApiUseCase,
        private val requestInfo: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        private class YookassaTypeToken : TypeToken<YookassaResponse>()

        override fun invoke(element: JsonElement): Any? {
            return try {
                owner.gson.fromJson<YookassaResponse>(element, YookassaTypeToken().type)
            } catch (e: JsonParseException) {
                // Получаем имя метода из requestInfo
                val methodName = requestInfo["method"] ?: ""
                ErrorAggregator.record(methodName, "parse")
                throw e
            }
        }
    }
}
