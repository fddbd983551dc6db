/*
 * Submits an email verification code to the auth.code method and returns the registration response
 * as a Single. On the io scheduler, the arguments are validated and turned into ordered
 * parameters. They are then sent through the inherited get call, which is retried with growing
 * delays when it fails.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class ApplyingCode : GetDataFromServer(), UseCaseWithArg<ApplyCodeArg, Single<SocialRegistrationResponse>> {

    override fun perform(arg: ApplyCodeArg): Single<SocialRegistrationResponse> {
        return Single.fromCallable {
            // Any empty field fails the Single before a request is made. The checks run in this
            // order, so only the first empty field is reported.
            if (arg.email.isEmpty()) throw Throwable("email is required")
            if (arg.verificationId.isEmpty()) throw Throwable("verificationId is required")
            if (arg.verificationToken.isEmpty()) throw Throwable("verificationToken is required")
            if (arg.code.isEmpty()) throw Throwable("verification_code is required")
            // linkedMapOf keeps the parameters in insertion order.
            val params = linkedMapOf(
                "method" to "auth.code",
                "device_id" to device.androidId.orEmpty(),
                "verification_id" to arg.verificationId,
                "verification_token" to arg.verificationToken,
                "user_email" to arg.email,
                "verification_code" to arg.code
            )
            return@fromCallable params
        }
                .subscribeOn(schedulers.io)
                .flatMap { params ->
                // Retries twice with exponential backoff unless the host can't be resolved
                get<SocialRegistrationResponse>(params).retryWhen { errors ->
                    return@retryWhen errors.zipWith(Flowable.range(1, 3), { throwable: Throwable, t2: Int ->
                        if (throwable is UnknownHostException || t2 > 2) throw throwable
                        else return@zipWith t2
                    }).flatMap {
                        return@flatMap Flowable.timer(2.0.pow(it).toLong(), TimeUnit.SECONDS)
                    }
                }
                }

    }
}
