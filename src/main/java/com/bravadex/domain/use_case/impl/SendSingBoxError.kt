/*
 * Reports a vless sing-box failure to the server as a logs.error request and returns the status.
 * The map gathers device, user, selected-server and build details from the argument and
 * preferences, and is then signed over its own contents. The retry wraps only this building step,
 * and the signed map then goes to get.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.SingBoxErrorArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SendSingBoxError : GetDataFromServer(),
    UseCaseWithArg<SingBoxErrorArg, Single<StatusResponse>> {
    override fun perform(arg: SingBoxErrorArg): Single<StatusResponse> =
        Single.fromCallable {
            mutableMapOf(
                "method" to "logs.error",
                "device_id" to device.androidId.orEmpty(),
                "device_token" to preferences.deviceToken.orEmpty()
            ).apply {
                // User id and token are added only when non-empty, which is why the map is
                // mutable.
                if (preferences.user.id.isNotEmpty())
                    put("user_id", preferences.user.id)

                if (preferences.user.token.isNotEmpty())
                    put("user_token", preferences.user.token)

                put("type_error", "vless")
                put("code_error", arg.codeError)
                put("text_error", arg.textError)
                // A null selected server throws inside fromCallable, so it reaches the retry
                // handler like any other error.
                put("server_id", preferences.selectedServer!!.id.toString())
                // Keeps the text before the first underscore, so "12_ab" gives "12". With no
                // underscore, the whole string is sent.
                put("token_id", preferences.authUser.substringBefore("_"))

                put(
                    "device_model",
                    "${arg.deviceModel} ${arg.deviceManufacter} ${arg.device}"
                )
                put("os_type", "android")
                put("os_version", arg.androidSDK)
                put("app_version", arg.appVersion)
                // The sign is computed from this map once every other entry is in place, so this
                // must stay the last put.
                put("request_sign", hashQuery.paramsToHash(this, false))
            }
        }
            // up to two retries with exponential backoff, none on unknown host
            .retryWhen { errors ->
                errors.zipWith<Int, Int>(Flowable.range(1, 3),
                    { t, i ->
                        if (t is UnknownHostException)
                            throw t
                        if (i <= 2)
                            i
                        else
                            throw t
                    })
                    .flatMap { retryCount -> Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS) }
            }.subscribeOn(schedulers.io)
            .flatMap { get(it) }
}
