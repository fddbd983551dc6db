/*
 * Completes a Yookassa payment: it builds the same parameter set as the Qiwi completion but
 * carries the token from args.data, then passes the map to the inherited get typed to
 * StatusResponse. Because the map is built inside fromCallable, the user, device and args values
 * are read when the Single is subscribed. Errors are retried with the same delays as the Qiwi
 * completion.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class SendCompleteYookassaPay : GetDataFromServer(), UseCaseWithArg<SendPayArgs, Single<StatusResponse>> {

    override fun perform(args: SendPayArgs): Single<StatusResponse> =
        Single
            .fromCallable {
                val map = mutableMapOf<String, String>()
                map["method"] = "complete.pay"
                map["type_pay"] = "yookassa"
                map["device_id"] = device.androidId.orEmpty()
                map["device_token"] = AppComponent.instance.apiClient.supportUrl.orEmpty()
                map["user_id"] = AppComponent.instance.apiClient.user.id
                map["os_type"] = "android"
                map["order_id"] = args.orderId ?: ""
                map["order_id_sign"] = args.orderIdSign ?: ""
                map["user_token"] = AppComponent.instance.apiClient.user.token
                map["premium_offer"] = args.premiumOffer
                // The token is inserted as-is into a one-key JSON object, so data "abc" gives
                // {"yootoken" : "abc"}.
                val yoo = "{\"yootoken\" : \"${args.data}\"}"
                map["data"] = yoo
                // The same token also goes out as a separate flat yootoken field, next to its JSON
                // copy in data.
                map["yootoken"] = args.data
                return@fromCallable map
            }
            // Up to two retries with exponential delay; unknown host fails at once
            .retryWhen { errors ->
                errors
                    .zipWith(Flowable.range(1, 3), BiFunction { error: Throwable, i: Int ->
                        if (error is UnknownHostException || i > 2) throw error
                        // Pair 1 waits 2 s and pair 2 waits 4 s; pair 3, or any unknown host
                        // error, ends the stream with that error.
                        i
                    })
                    .flatMap { i -> Flowable.timer(Math.pow(2.0, i.toDouble()).toLong(), TimeUnit.SECONDS) }
            }
            .flatMap { get<StatusResponse>(it) }
}
