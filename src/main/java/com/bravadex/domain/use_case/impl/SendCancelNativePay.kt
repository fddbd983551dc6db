/*
 * Sends a cancel.pay request for a native payment. The callable gathers device, user and order
 * fields into a map, the retry handler resubscribes with backoff, and the map goes to the
 * inherited get call for a StatusResponse. Unlike Register and SendBannerInfo, it sets no
 * subscribeOn, so the callable runs on the thread that subscribes.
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
import kotlin.math.pow

class SendCancelNativePay : GetDataFromServer(), UseCaseWithArg<SendPayArgs, Single<StatusResponse>> {

    override fun perform(args: SendPayArgs): Single<StatusResponse> {
        return Single.fromCallable {
            // User id, token and the device_token value are read from
            // AppComponent.instance.apiClient rather than from preferences, and a null order id or
            // signature is sent as an empty string.
            return@fromCallable mutableMapOf(
                    "method" to "cancel.pay",
                    "type_pay" to "native",
                    "device_id" to device.androidId.orEmpty(),
                    "device_token" to AppComponent.instance.apiClient.supportUrl.orEmpty(),
                    "user_id" to AppComponent.instance.apiClient.user.id,
                    "user_token" to AppComponent.instance.apiClient.user.token,
                    "os_type" to "android",
                    "order_id" to (args.orderId ?: ""),
                    "order_id_sign" to (args.orderIdSign ?: ""),
                    "data" to args.data,
                    "premium_offer" to args.premiumOffer)
        }.retryWhen {
            // Up to two retries with exponential backoff; an unknown host fails at once
            it.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, retryCount ->
                if (error is UnknownHostException || retryCount > 2) {
                    // Error counts 1 and 2 wait 2 s and 4 s; count 3 or an UnknownHostException is
                    // rethrown.
                    throw error
                } else {
                    retryCount
                }
            }).flatMap { retryCount ->
                Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
            }
        }
                .flatMap {
                    get<StatusResponse>(it)
                }
    }
}
