/*
 * Sends a cancel.pay request of type yookassa and emits the server's StatusResponse. The method,
 * device, user and order fields are assembled inside fromCallable when the Single is subscribed.
 * On an error, retryWhen resubscribes to that step with growing delays, and flatMap then passes
 * the finished map to get from GetDataFromServer.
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

class SendCancelYookassaPay : GetDataFromServer(),
    UseCaseWithArg<SendPayArgs, Single<StatusResponse>> {

    override fun perform(args: SendPayArgs): Single<StatusResponse> {
        return Single.fromCallable {
            mutableMapOf(
                "method" to "cancel.pay",
                "type_pay" to "yookassa",
                "device_id" to device.androidId.orEmpty(),
                "device_token" to AppComponent.instance.apiClient.supportUrl.orEmpty(),
                "user_id" to AppComponent.instance.apiClient.user.id,
                "user_token" to AppComponent.instance.apiClient.user.token,
                "os_type" to "android"
            ).apply {
                // orEmpty keeps null out of the order id and signature, while data and
                // premium_offer are put unchanged.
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
                        // Each error is paired with the next number from range(1, 3); the pairing
                        // with 3 rethrows it and ends the Single with that error.
                        return@zipWith if (attempt > 2) throw error else attempt
                    }
                    .flatMap {
                        // The delays are 2^1 = 2 s, then 2^2 = 4 s.
                        Flowable.timer(2.0.pow(it).toLong(), TimeUnit.SECONDS)
                    }
            }
            .flatMap { get<StatusResponse>(it) }
    }
}
