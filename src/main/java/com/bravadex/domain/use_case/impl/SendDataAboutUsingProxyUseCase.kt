/*
 * Builds the proxy.info parameters from the device id and the proxy settings argument, then sends
 * them through the inherited get and returns the server status. The parameter building runs on the
 * io scheduler. Only that building step sits under retryWhen; get is subscribed after it.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SendDataAboutUsingProxyUseCase : GetDataFromServer(),
    UseCaseWithArg<ProxySettingsArg, Single<StatusResponse>> {
    override fun perform(arg: ProxySettingsArg): Single<StatusResponse> =
        Single.fromCallable {
            mapOf(
                "method" to "proxy.info",
                "device_id" to device.androidId.orEmpty(),
                "proxy_ip" to arg.serverAddress,
                "proxy_type" to arg.typeProxy.toString(),
                "proxy_status" to arg.proxyIsEnable.toString()
            )
        }
            // up to two retries with exponential backoff, none on unknown host
            .retryWhen { errors ->
                errors.zipWith<Int, Int>(Flowable.range(1, 3),
                    { t, i ->
                        if (t is UnknownHostException)
                            throw t
                        // Errors are zipped with 1..3. The first two emit 1 and 2, giving waits of
                        // 2^1 = 2 s and 2^2 = 4 s before fromCallable is resubscribed. The third
                        // error is rethrown and ends the Single.
                        if (i <= 2)
                            i
                        else
                            throw t
                    })
                    .flatMap { retryCount -> Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS) }
            }.subscribeOn(schedulers.io)
            .flatMap { get(it) }
}
