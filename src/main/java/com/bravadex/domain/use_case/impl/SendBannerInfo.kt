/*
 * Reports a banner action to the server. The callable builds a banner.info request map from the
 * argument, the device and the stored preferences, and retries with backoff on failure. It runs on
 * the io scheduler and passes the map to the inherited get call for a StatusResponse.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SendBannerInfo : GetDataFromServer(), UseCaseWithArg<BannerArg, Single<StatusResponse>> {
    override fun perform(arg: BannerArg): Single<StatusResponse> {
        return Single.fromCallable {
            mutableMapOf("banner_action" to arg.bannerAction,
                    "banner_id" to arg.bannerId.toString(),
                    "device_id" to device.androidId.orEmpty(),
                    "device_token" to preferences.deviceToken.orEmpty(),
                    "method" to "banner.info"
            ).also {
                // User id and token are added only when they are non-empty, so a device without a
                // stored user sends neither key.
                if (preferences.user.id.isNotEmpty())
                    it["user_id"] = preferences.user.id
                if (preferences.user.token.isNotEmpty())
                    it["user_token"] = preferences.user.token
            }
        }.retryWhen {
            // Up to two retries with exponential backoff; an unknown host fails at once
            it.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, retryCount ->
                if (error is UnknownHostException || retryCount > 2) {
                    // The counts from range(1, 3) give waits of 2 s and then 4 s; the third error,
                    // or any UnknownHostException, is rethrown.
                    throw error
                } else {
                    retryCount
                }
            }).flatMap { retryCount ->
                Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
            }
        }.subscribeOn(schedulers.io)
                .flatMap { get<StatusResponse>(it) }
    }
}
