/*
 * Builds the parameters for a Qiwi "create.pay" request from device, session and offer data, then
 * passes them to the inherited get, whose Single of QiwiResponse is the result. Building the map
 * is deferred until subscription. If building fails, retryWhen resubscribes to it. Once the map is
 * built, flatMap chains the server call.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class SendCreateQiwiPay : GetDataFromServer(), UseCaseWithArg<SendPayArgs, Single<QiwiResponse>> {

    override fun perform(args: SendPayArgs): Single<QiwiResponse> {
        return Single.fromCallable {
            // The first pair fixes the map's type as MutableMap<String, String>, so every later
            // value, including user id and premium offer, must be a String.
            val properties = mutableMapOf(Pair("method", "create.pay"))
            properties["type_pay"] = "qiwi"
            properties["device_id"] = device.androidId.orEmpty()
            properties["device_token"] = AppComponent.instance.apiClient.supportUrl.orEmpty()
            properties["user_id"] = AppComponent.instance.apiClient.user.id
            properties["os_type"] = "android"
            properties["user_token"] = AppComponent.instance.apiClient.user.token
            properties["premium_offer"] = args.premiumOffer
            properties["data"] = ""
            properties
        }
            // Retry twice with exponential backoff, but not when the host can't be resolved
            .retryWhen { errors ->
                errors
                    .zipWith(Flowable.range(1, 3), BiFunction { e: Throwable, i: Int ->
                        if (e is UnknownHostException || i > 2) {
                            // On the third error, or on any UnknownHostException, rethrowing
                            // inside the zipper ends the retry stream with that error, so the
                            // Single fails with it.
                            throw e
                        }
                        i
                    })
                    .flatMap {
                        // Index 1 waits 2 seconds and index 2 waits 4 seconds, and each timer tick
                        // triggers one resubscription.
                        val delay = Math.pow(2.0, it.toDouble()).toLong()
                        Flowable.timer(delay, TimeUnit.SECONDS)
                    }
            }
            .flatMap {
                get<QiwiResponse>(it)
            }
            .map { it }
    }

}
