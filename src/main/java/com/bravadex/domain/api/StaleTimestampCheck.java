/*
 * Predicate that is true when the Long passed in lies at least 60000 ms before the stored
 * timestampMillis. A later argument gives a negative difference and so false.
 */
package com.bravadex.domain.api;

import kotlin.jvm.functions.Function1;

public final class StaleTimestampCheck implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j = this.timestampMillis;
        long longValue = ((Long) obj).longValue();
        DomainFallbackInterceptor.Companion companion = DomainFallbackInterceptor.Companion;
        // For example, timestampMillis 100000 with argument 40000 gives 60000, which is true;
        // argument 45000 gives 55000, which is false.
        return j - longValue >= 60_000L;
    }

    public final long timestampMillis;

    public StaleTimestampCheck(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
