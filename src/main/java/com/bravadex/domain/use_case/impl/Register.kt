/*
 * Starts registration for an email address. A callable on the io scheduler builds the auth.start
 * request map, and retryWhen resubscribes to that callable with backoff. The finished map is then
 * passed to the inherited get call, which yields the RegistrationResponse.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class Register : GetDataFromServer(), UseCaseWithArg<RegistrationArg, Single<RegistrationResponse>> {
    override fun perform(arg: RegistrationArg): Single<RegistrationResponse> {
        return Single.fromCallable {
            // An empty email makes the callable fail, and the retry handler below rethrows that
            // error at once instead of waiting.
            if (arg.email.isEmpty()) throw Throwable("email is required")

            return@fromCallable mapOf(
                    "user_email" to arg.email,
                    "method" to "auth.start",
                    "device_id" to device.androidId.orEmpty())
        }.retryWhen {
            // Up to two retries with exponential backoff; an unknown host or an empty email fails at once
            it.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, retryCount ->
                if (error is UnknownHostException || arg.email.isEmpty() || retryCount > 2) {
                    // Each error is paired with the counts 1, 2 and 3: count 1 waits 2^1 = 2 s,
                    // count 2 waits 4 s, and count 3 is rethrown, which ends the Single with that
                    // error.
                    throw error
                } else {
                    retryCount
                }
            }).flatMap { retryCount ->
                Flowable.timer(2.0.pow(retryCount.toDouble()).toLong(), TimeUnit.SECONDS)
            }
        }.subscribeOn(schedulers.io)
                .flatMap { get<RegistrationResponse>(it) }
    }
}
