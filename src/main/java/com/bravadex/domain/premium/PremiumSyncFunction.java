/*
 * Serves PremiumSync as three one-argument functions: a success handler that merges the fetched
 * user, an error handler that merges null, and a mapper that delays emissions. The two handlers
 * return Unit so they fit Function1, and the delay step runs on the sync object's own scheduler.
 */
package com.bravadex.domain.premium;

import com.bravadex.domain.data.server.UserResponse;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared body of the premium sync lambdas; caseIndex selects success, error or retry delay. */
public final class PremiumSyncFunction implements Function1<Object, Object> {
    public final PremiumSync sync;
    public final int caseIndex;

    public PremiumSyncFunction(PremiumSync premiumSync, int i) {
        this.caseIndex = i;
        this.sync = premiumSync;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                UserResponse userResponse = (UserResponse) obj;
                // obj must be a UserResponse or the cast throws ClassCastException, and only its
                // user is handed to mergeUser.
                this.sync.mergeUser(userResponse.getUser());
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                // Any error, whatever its kind, is a user/get without a result, which lets the
                // orders it covered be handled again.
                this.sync.onUserResult(null);
                return Unit.INSTANCE;
            }
            default: {
                Observable observable = (Observable) obj;
                // Each emission of the given Observable is passed on 10 seconds after it arrives,
                // timed on sync.scheduler, so two emissions one second apart reach downstream at
                // 10 and 11 seconds.
                return observable.delay(10L, TimeUnit.SECONDS, this.sync.getScheduler());
            }
        }
    }
}
