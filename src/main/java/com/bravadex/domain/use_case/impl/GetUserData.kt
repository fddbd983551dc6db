/*
 * Builds the "user.get" parameters from the device id and the user held by AppComponent's
 * apiClient, marks os_type as android, and passes them to the inherited get to obtain a
 * UserResponse. Unlike the server requests it has no subscribeOn, so the callable runs on the
 * subscribing thread.
 */
package com.bravadex.domain.use_case.impl

import app.prefs.AppComponent
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.use_case.UseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Use case User data
 *
 * @constructor Create empty Get user data
 */
class GetUserData : GetDataFromServer(), UseCase<Single<UserResponse>> {

    override fun perform(): Single<UserResponse> {
        return Single.fromCallable{
            val map = mutableMapOf("method" to "user.get")

            //device
            map["device_id"] = device.androidId.orEmpty()
            map["device_token"] = AppComponent.instance.apiClient.supportUrl.orEmpty()

            map["user_id"] = AppComponent.instance.apiClient.user.id
            map["user_token"] = AppComponent.instance.apiClient.user.token
            map["os_type"] = "android"

            map
        }.retryWhen { errors ->
            // Retry with exponential backoff, but not on unknown host
            errors.zipWith(Flowable.range(1, 3),
                BiFunction<Throwable, Int, Int> { error, attempt ->
                    if (error is UnknownHostException || attempt > 2) {
                        // Uses the same schedule as the other use cases: two retries after 2 s and
                        // 4 s, then the third error is rethrown, while an UnknownHostException is
                        // rethrown at once.
                        throw error
                    }
                    attempt
                }).flatMap {
                Flowable.timer(
                    Math.pow(2.0, it.toDouble()).toLong(),
                    TimeUnit.SECONDS
                )
            }
        }
            .flatMap { get(it) }
    }
}
