/*
 * Cancels a qiwi payment: a parameter map is built lazily in fromCallable, so user and device
 * values are read at subscription time, and flatMap hands it to the inherited get, parsed as
 * StatusResponse. Failures of that callable are retried by a retryWhen policy with exponential
 * backoff.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SendCancelQiwiPay : GetDataFromServer(),
    UseCaseWithArg<SendPayArgs, Single<StatusResponse>> {

    override fun perform(args: SendPayArgs): Single<StatusResponse> {
        return Single.fromCallable {
            mutableMapOf(
                "method" to "cancel.pay",
                "type_pay" to "qiwi",
                "device_id" to device.androidId.orEmpty(),
                "device_token" to AppComponent.instance.apiClient.supportUrl.orEmpty(),
                "user_id" to AppComponent.instance.apiClient.user.id,
                "user_token" to AppComponent.instance.apiClient.user.token,
                "os_type" to "android"
            ).apply {
                        // A null order id or signature becomes an empty string, while data and
                        // premium_offer are put as given.
                        put("order_id", args.orderId.orEmpty())
                        put("order_id_sign", args.orderIdSign.orEmpty())
                put("data", args.data)
                put("premium_offer", args.premiumOffer)
            }
        }
            .retryWhen { attempts ->
                attempts
                    .zipWith(Flowable.range(1, 3)) { error, attempt ->
                        if (error is UnknownHostException) throw error
                        // Attempt 3 rethrows, so there are at most two retries; an
                        // UnknownHostException is rethrown at once without waiting.
                        return@zipWith if (attempt > 2) throw error else attempt
                    }
                    .flatMap {
                        // The backoff is 2^attempt seconds: 2 s before the first retry, 4 s before
                        // the second.
                        Flowable.timer(2.0.pow(it).toLong(), TimeUnit.SECONDS)
                    }
            }
            .flatMap { get<StatusResponse>(it) }
    }
}
