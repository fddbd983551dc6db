/*
 * Builds the "server.get" request parameters from device data, stored preferences, the user and
 * the selected location, then passes the map to the inherited get, which produces the
 * SelectedVpnServerData. Building the map runs on the io scheduler and is retried with growing
 * waits before get is reached.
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
 * Use case Selected vpn server data
 *
 * @constructor Create empty Get selected server data
 */
class GetSelectedServerData : GetDataFromServer(), UseCase<Single<SelectedVpnServerData>> {

    override fun perform(): Single<SelectedVpnServerData> {
        return Single.fromCallable {
            val map = mutableMapOf("method" to "server.get")

            //device
            map["device_id"] = device.androidId.orEmpty()
            map["device_token"] = preferences.deviceToken.orEmpty()

            //user
            map["user_id"] = preferences.user.id
            // "1" only when the server settings enable the social button and the user chose
            // social-only VPN; a null settingsFromServer throws here and goes through the retry
            // below.
            map["only_social"] =  if (
                preferences
                    .settingsFromServer!!
                    .socialButtonActive && preferences.useVpnOnlyForSocialMedia
            ) "1" else "0"

            map["user_token"] = preferences.user.token

            //server
            map["location_id"] = preferences.selectedServer!!.id.toString()

            map
        }.retryWhen { errors ->
            // Retry with exponential backoff, but not on unknown host
            errors.zipWith(Flowable.range(1, 3),
                BiFunction<Throwable, Int, Int> { error, attempt ->
                    if (error is UnknownHostException || attempt > 2) {
                        // Throwing from the zip function ends the Single with that error; attempts
                        // 1 and 2 instead pass on and wait 2^1 = 2 s and 2^2 = 4 s before the
                        // callable runs again.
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
