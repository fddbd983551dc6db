/*
 * Reports a completed native payment with method complete.pay. The parameters are collected lazily
 * in fromCallable, with user_token added in the apply block together with the order fields.
 * flatMap then sends them through the inherited get, typed as StatusResponse. The retryWhen policy
 * between those steps resubscribes up to twice with exponential backoff.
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

class SendCompleteNativePay : GetDataFromServer(),
    UseCaseWithArg<SendPayArgs, Single<StatusResponse>> {

    override fun perform(args: SendPayArgs): Single<StatusResponse> {
        return Single.fromCallable {
            mutableMapOf("method" to "complete.pay",
                "type_pay" to "native",
                "device_id" to device.androidId.orEmpty(),
                "device_token" to AppComponent.instance.apiClient.supportUrl.orEmpty(),
                "user_id" to AppComponent.instance.apiClient.user.id,
                "os_type" to "android")
                .apply {
                // A missing order id or signature is sent as an empty string rather than null.
                put("order_id", args.orderId.orEmpty())
                put("order_id_sign", args.orderIdSign.orEmpty())
                put("user_token", AppComponent.instance.apiClient.user.token)
                put("premium_offer", args.premiumOffer)
                put("data", args.data)
            }
        }
            .retryWhen { attempts ->
                attempts
                    .zipWith(Flowable.range(1, 3)) { error, attempt ->
                        if (error is UnknownHostException) throw error
                        // Host lookup failures are not retried; any other error is retried after
                        // attempts 1 and 2 and rethrown on attempt 3.
                        return@zipWith if (attempt > 2) throw error else attempt
                    }
                    .flatMap {
                        // The wait before resubscribing is 2 s after the first error and 4 s after
                        // the second.
                        Flowable.timer(2.0.pow(it).toLong(), TimeUnit.SECONDS)
                    }
            }
            .flatMap { get<StatusResponse>(it) }
    }
}
