/*
 * Activates a promocode on the server and returns the response as a Single. When the Single is
 * subscribed, it gathers the request parameters: the device id, the user id and token, the code
 * and the language. It then passes them to the inherited get call, and the parsed response becomes
 * the result.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Single

class ActivatePromocode : GetDataFromServer(), UseCaseWithArg<PromocodeArgs, Single<ActivatedPromoResponse>> {
    override fun perform(args: PromocodeArgs): Single<ActivatedPromoResponse> {
        // fromCallable waits until subscription to read the user id and token, so the values
        // current at that moment are sent. A null device id or supportUrl is sent as an empty
        // string.
        return Single.fromCallable {
            val params = mutableMapOf(
                "method" to "promocode.activate",
                "device_id" to device.androidId.orEmpty(),
                "device_token" to AppComponent.instance.apiClient.supportUrl.orEmpty(),
                "user_id" to AppComponent.instance.apiClient.user.id,
                "user_token" to AppComponent.instance.apiClient.user.token,
                "promocode" to args.promocode,
                "lang" to args.lang,
                "os_type" to "android"
            )
            return@fromCallable params
        }.flatMap {
            get(it)
        }
    }

}
