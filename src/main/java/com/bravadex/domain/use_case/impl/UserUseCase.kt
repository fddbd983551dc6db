/*
 * Loads the current user's account: the use case itself is turned into request parameters,
 * fetchTask sends them under the account method, and the JSON reply is parsed into a UserResponse.
 */
package com.bravadex.domain.use_case.impl

import PridaTix.DispatchCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.NoArgUseCase

class UserUseCase : ApiUseCase(), NoArgUseCase<Single<UserResponse>> {

    override fun get(): Single<UserResponse> {
        // Here this is the UserUseCase, since Kotlin lambdas keep the enclosing receiver;
        // retryWhen can resubscribe only this step, not the fetch inside flatMap.
        return Single.fromCallable { DispatchCallable(this, 13).call() as Map<String, String> }
            .retryWhen { errors -> retryOnError(errors) }
            .flatMap { params ->
                val url = mapOf("method" to "v2/account/", "mainRequest" to "user")
                fetchTask(params, url, UserParser(this, url))
            }
    }

    class UserParser(
        private val owner: ApiUseCase,
        private val requestInfo: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        private class UserTypeToken : TypeToken<UserResponse>()

        override fun invoke(element: JsonElement): Any? {
            return try {
                owner.gson.fromJson<UserResponse>(element, UserTypeToken().type)
            } catch (e: JsonParseException) {
                // Получаем имя метода из requestInfo
                val methodName = requestInfo["method"] ?: ""
                ErrorAggregator.record(methodName, "parse")
                throw e
            }
        }
    }
}
