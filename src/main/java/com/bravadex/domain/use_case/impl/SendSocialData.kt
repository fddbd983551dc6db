/*
 * Sends an auth.social request built from the argument's auth id, social name and email, and
 * returns the registration response. Here get sits inside the retried chain, so a retry rebuilds
 * the map and resends the request. The whole chain is subscribed on the io scheduler.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SendSocialData : GetDataFromServer(),
    UseCaseWithArg<SocialAuthArg, Single<SocialRegistrationResponse>> {
    /**
     * retryWhen follows get, so a failed request is sent again, as is a failed map building.
     */
    override fun perform(arg: SocialAuthArg): Single<SocialRegistrationResponse> =
        Single.fromCallable {
            // A plain Throwable is not an UnknownHostException, so an empty email is retried after
            // 2 s and again after 4 s before the Single fails with it.
            if (arg.email.isEmpty()) {
                throw Throwable("email is required")
            }

            mutableMapOf(
                "method" to "auth.social",
                "auth_id" to arg.authId,
                "social" to arg.social,
                "user_email" to arg.email,
                "os_type" to "android"
            )
        }
            .flatMap { get<SocialRegistrationResponse>(it) }
            // up to two retries with exponential backoff, none on unknown host
            .retryWhen { errors ->
                errors.zipWith<Int, Int>(Flowable.range(1, 3),
                    { t, i ->
                        if (t is UnknownHostException)
                            throw t
                        if (i <= 2)
                            // Emitting i (1 or 2) starts a 2^i-second timer, after which map
                            // building and the request run again.
                            i
                        else
                            throw t
                    })
                    .flatMap { retryCount -> Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS) }
            }.subscribeOn(schedulers.io)

}
