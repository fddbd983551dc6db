/*
 * Follows the same flow as the authenticated server request, but with method "server.get.no_auth"
 * and without user id or token. Only device data, the social-only flag and the selected location
 * go to the inherited get.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.use_case.UseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Use case Selected server data no auth
 *
 * @constructor Create empty Get selected server data no auth
 */
class GetSelectedServerDataNoAuth : GetDataFromServer(), UseCase<Single<SelectedVpnServerData>> {

    override fun perform(): Single<SelectedVpnServerData> {
        // subscribeOn below moves this callable onto the io scheduler, so the preference reads do
        // not run on the subscriber's thread.
        return Single.fromCallable{
            val map = mutableMapOf("method" to "server.get.no_auth")

            //device
            map["device_id"] = device.androidId.orEmpty()
            map["device_token"] = preferences.deviceToken.orEmpty()

            // A null settingsFromServer or selectedServer throws NullPointerException, which is
            // not an UnknownHostException, so the callable is retried twice, after 2 s and 4 s,
            // before the error reaches the subscriber.
            map["only_social"] =  if (
                preferences
                    .settingsFromServer!!
                    .socialButtonActive && preferences.useVpnOnlyForSocialMedia
            ) "1" else "0"

            //server
            map["location_id"] = preferences.selectedServer!!.id.toString()

            map
        }.retryWhen { errors ->
            // Retry with exponential backoff, but not on unknown host
            errors.zipWith(Flowable.range(1, 3),
                BiFunction<Throwable, Int, Int> { error, attempt ->
                    if (error is UnknownHostException || attempt > 2) {
                        throw error
                    }
                    attempt
                }).flatMap {
                Flowable.timer(
                    Math.pow(2.0, it.toDouble()).toLong(),
                    TimeUnit.SECONDS
                )
            }
        }.subscribeOn(schedulers.io)
            .flatMap { it -> get(it) }
    }
}
