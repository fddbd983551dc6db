/*
 * Builds the parameters for the user.delete call and hands them to the inherited get(), which
 * parses the reply as StatusResponse. The map is built inside a retrying Single on the io
 * scheduler, and the server request follows in flatMap.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class DeleteAccount : GetDataFromServer(), UseCase<Single<StatusResponse>> {

    override fun perform(): Single<StatusResponse> {
        return Single
            .fromCallable {
                mutableMapOf<String, String>().apply {
                    put("method", "user.delete")
                    put("device_id", device.androidId.orEmpty())
                    // This is written even when empty, and get() replaces it only with a non-empty
                    // token, so a missing token is sent as an empty value.
                    put("device_token", preferences.deviceToken.orEmpty())
                    put("user_id", preferences.user.id)
                    put("user_token", preferences.user.token)
                }
            }
            // Up to two retries with exponential backoff; unknown host fails immediately
            .retryWhen { error ->
                error
                    .zipWith(Flowable.range(1, 3), BiFunction { errorValue: Throwable, retryAttempt: Int ->
                        when {
                            // Attempts 1 and 2 wait 2^attempt seconds (2 s, then 4 s). The third
                            // error, or any UnknownHostException, is rethrown so the Single fails
                            // with it.
                            errorValue is UnknownHostException || retryAttempt > 2 -> throw errorValue
                            else -> retryAttempt
                        }
                    })
                    .flatMap { retryAttempt ->
                        Flowable.timer(2.0.pow(retryAttempt).toLong(), TimeUnit.SECONDS)
                    }
            }
            .subscribeOn(schedulers.io)
            .flatMap { get<StatusResponse>(it) }
    }

}
