/*
 * Starts a native payment by sending a create.pay request rather than complete.pay, and passes the
 * map to the inherited get typed to NativeResponse. The parameter map is built from the device,
 * the API client user and SendPayArgs when the Single is subscribed. Failures are retried with the
 * same delays as the completion use cases.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class SendCreateNativePay : GetDataFromServer(), UseCaseWithArg<SendPayArgs, Single<NativeResponse>> {

    override fun perform(args: SendPayArgs): Single<NativeResponse> =
        Single
            .fromCallable {
                val map = mutableMapOf<String, String>()
                map["method"] = "create.pay"
                map["type_pay"] = "native"
                map["device_id"] = device.androidId.orEmpty()
                map["device_token"] = AppComponent.instance.apiClient.supportUrl.orEmpty()
                map["user_id"] = AppComponent.instance.apiClient.user.id
                map["user_token"] = AppComponent.instance.apiClient.user.token
                map["os_type"] = "android"
                map["premium_offer"] = args.premiumOffer
                // args.data is passed through unchanged, and no order_id, order_id_sign or
                // yootoken keys are set here.
                map["data"] = args.data
                return@fromCallable map
            }
            // Up to two retries with exponential delay; unknown host fails at once
            .retryWhen { errors ->
                errors
                    .zipWith(Flowable.range(1, 3), BiFunction { error: Throwable, i: Int ->
                        if (error is UnknownHostException || i > 2) throw error
                        // With i of 1 and 2 the stream waits 2 and 4 seconds before resubscribing;
                        // i of 3 rethrows the error.
                        i
                    })
                    .flatMap { i -> Flowable.timer(Math.pow(2.0, i.toDouble()).toLong(), TimeUnit.SECONDS) }
            }
            .flatMap { get<NativeResponse>(it) }
}
