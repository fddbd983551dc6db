/*
 * Completes a Qiwi payment by building a string parameter map from the device, the current API
 * client user and the SendPayArgs, then passing it to the inherited get typed to StatusResponse.
 * The map is built inside fromCallable, so its values are read at subscription time and rebuilt on
 * each resubscription.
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

class SendCompleteQiwiPay : GetDataFromServer(), UseCaseWithArg<SendPayArgs, Single<StatusResponse>> {

    override fun perform(args: SendPayArgs): Single<StatusResponse> =
        Single
            .fromCallable {
                val map = mutableMapOf<String, String>()
                map["method"] = "complete.pay"
                map["type_pay"] = "qiwi"
                // A null Android id or support URL becomes an empty string, so every map value
                // stays a non-null String.
                map["device_id"] = device.androidId.orEmpty()
                map["device_token"] = AppComponent.instance.apiClient.supportUrl.orEmpty()
                map["user_id"] = AppComponent.instance.apiClient.user.id
                map["os_type"] = "android"
                // For Qiwi, yootoken and data are sent as empty strings; only the Yookassa
                // completion fills them.
                map["yootoken"] = ""
                map["order_id"] = args.orderId ?: ""
                map["order_id_sign"] = args.orderIdSign ?: ""
                map["user_token"] = AppComponent.instance.apiClient.user.token
                map["premium_offer"] = args.premiumOffer
                map["data"] = ""
                return@fromCallable map
            }
            // Up to two retries with exponential delay; unknown host fails at once
            .retryWhen { errors ->
                errors
                    .zipWith(Flowable.range(1, 3), BiFunction { error: Throwable, i: Int ->
                        if (error is UnknownHostException || i > 2) throw error
                        // Errors pair with 1, 2, 3 in turn: the first two wait 2^1 = 2 s and 2^2 =
                        // 4 s before resubscribing, and the third is rethrown.
                        i
                    })
                    .flatMap { i -> Flowable.timer(Math.pow(2.0, i.toDouble()).toLong(), TimeUnit.SECONDS) }
            }
            .flatMap { get<StatusResponse>(it) }
}
