/*
 * Asks the server for the device's VPN server without a signed-in user (server.get.no_auth). The
 * use case itself goes to DispatchCallable to build the request parameters. The retried result is sent through fetchTask on the io scheduler
 * with the server-by-device method, and the reply is parsed into SelectedVpnServerData. Parse
 * failures are recorded under that method and rethrown.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import usecase.NoArgUseCase
import PridaTix.DispatchCallable

class NoAuthServerUseCase(@JvmField val source: String? = null) : ApiUseCase(),
    NoArgUseCase<Single<SelectedVpnServerData>> {

    override fun get(): Single<SelectedVpnServerData> {
        // Inside this lambda, this is the use case rather than the callable, because Kotlin
        // lambdas keep the enclosing receiver; DispatchCallable therefore receives this instance,
        // including its source value.
        return Single.fromCallable { DispatchCallable(this, 12).call() as Map<String, String> }
            .retryWhen { errors -> retryOnError(errors) }
            .subscribeOn(schedulers.io)
            .flatMap { params ->
                val url = mapOf("method" to "v2/connect/server-by-device/", "mainRequest" to "currentServer")
                fetchTask<SelectedVpnServerData>(params, url, SelectedVpnServerParser(this, url))
            }
    }

    class SelectedVpnServerParser(
        private val owner: ApiUseCase,
        private val requestInfo: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        private class SelectedVpnServerTypeToken : TypeToken<SelectedVpnServerData>()

        override fun invoke(element: JsonElement): Any? {
            return try {
                owner.gson.fromJson<SelectedVpnServerData>(element, SelectedVpnServerTypeToken().type)
            } catch (e: JsonParseException) {
                // Получаем имя метода из requestInfo
                val methodName = requestInfo["method"] ?: ""
                ErrorAggregator.record(methodName, "parse")
                throw e
            }
        }
    }
}
