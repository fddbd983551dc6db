/*
 * Asks the server to check a Yookassa payment by its id and returns the check response as a
 * Single. The id is validated and combined with the device and user credentials into parameters. A
 * retry policy wraps that step, and the resulting parameters then go to the inherited get call.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.server.CheckYookassaResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class CheckYookassaPay : GetDataFromServer(), UseCaseWithArg<CheckYookassaPayArgs, Single<CheckYookassaResponse>> {

    override fun perform(args: CheckYookassaPayArgs): Single<CheckYookassaResponse> {
        return Single.fromCallable {
            // An empty yookassaId makes this step fail, so the retry below repeats it. The Single
            // then fails after the backoff delays without sending any request.
            if (args.yookassaId.isEmpty()) throw Throwable("yookassaId is required")
            val params = mutableMapOf(
                "method" to "check.yookassa.pay",
                "device_id" to device.androidId.orEmpty(),
                "device_token" to AppComponent.instance.apiClient.supportUrl.orEmpty(),
                "user_id" to AppComponent.instance.apiClient.user.id,
                "user_token" to AppComponent.instance.apiClient.user.token,
                "yookassa_id" to args.yookassaId
            )
            return@fromCallable params
        // Retries twice with exponential backoff unless the host can't be resolved
        }.retryWhen { errors ->
            return@retryWhen errors.zipWith(Flowable.range(1, 3), { throwable: Throwable, t2: Int ->
                if (throwable is UnknownHostException || t2 > 2) throw throwable
                else return@zipWith t2
            }).flatMap {
                return@flatMap Flowable.timer(2.0.pow(it).toLong(), TimeUnit.SECONDS)
            }
        }.flatMap { get(it) }

    }
}
