/*
 * Fetches the selected VPN server with the same chain as the other use cases: a DispatchCallable
 * builds the request on the IO scheduler, errors pass through a retryWhen handler, and a flatMap
 * step yields SelectedVpnServerData. SelectedVpnServerParser parses JSON into that type.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.telemetry.ErrorAggregator
import com.ironsource.sdk.controller.IxneLin_2
import PridaTix.DispatchCallable
import io.reactivex.Single
import usecase.NoArgUseCase

class SelectedVpnServerUseCase(@JvmField val source: String? = null) : ApiUseCase(), NoArgUseCase<Single<SelectedVpnServerData>> {
    override fun get(): Single<SelectedVpnServerData> = Single.fromCallable(DispatchCallable(this, 11))
        .retryWhen(FunctionAdapter(1, XfspMOxVyA_2(25)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter(2, IxneLin_2(this, 14)))

    class SelectedVpnServerParser(val owner: ApiUseCase, val body: Map<*, *>) : (JsonElement?) -> SelectedVpnServerData {
        override operator fun invoke(element: JsonElement?): SelectedVpnServerData {
            try {
                return owner.gson.fromJson(element, object : TypeToken<SelectedVpnServerData>() {}.type)
            } catch (jsonEx: JsonParseException) {
                // A parse error is counted under the body's method entry, or under an empty name
                // when that entry is absent, and is then rethrown so the Single still fails.
                ErrorAggregator.record(body["method"] as String? ?: "", "parse")
                throw jsonEx
            }
        }
    }
}
