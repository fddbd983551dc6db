/*
 * Builds the social-auth request. Request parameters come from a SocialAuthArg inside a Single and
 * are retried through retryOnError. They then go to fetchTask together with a method/mainRequest
 * map and a parser that turns the JSON reply into a SocialRegistrationResponse. The parser keeps
 * the same map, so a parse failure is recorded under this request's method before the error is
 * rethrown.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.callbacks.ArgHandler
import PridaTix.DispatchCallable

class SocialAuthUseCase : ApiUseCase(),
    ArgHandler<SocialAuthArg, Single<SocialRegistrationResponse>> {

    override fun handle(arg: SocialAuthArg): Single<SocialRegistrationResponse> {
        // retryWhen sits before flatMap, so only the parameter step can be resubscribed after an
        // error; failures from fetchTask or from the parser reach the subscriber without this
        // retry.
        return Single.fromCallable { DispatchCallable(arg, 15).call() as Map<String, String> }
            .retryWhen { errors -> retryOnError(errors) }
            .subscribeOn(schedulers.io)
            .flatMap { params ->
                val socialRequest = "socialAuth"
                val jsons = mapOf("method" to "v1/auth/social-auth","mainRequest" to socialRequest)
                fetchTask(params, jsons, SocialRegistrationParser(this, jsons))
            }
    }

    private class SocialRegistrationParser(
        private val owner: ApiUseCase,
        private val requestInfo: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        private class SocialRegistrationTypeToken : TypeToken<SocialRegistrationResponse>()

        override fun invoke(element: JsonElement): Any? {
            return try {
                owner.gson.fromJson(element, SocialRegistrationTypeToken().type)
            } catch (e: JsonParseException) {
                // Получаем имя метода из requestInfo
                val methodName = requestInfo["method"] ?: ""
                ErrorAggregator.record(methodName, "parse")
                throw e
            }
        }
    }
}
