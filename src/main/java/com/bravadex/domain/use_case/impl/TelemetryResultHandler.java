/*
 * Reports the outcome of a main-info load to a StartupTracer, serving as either the success or
 * the error callback depending on caseIndex. Both paths call LoadMainInfoUseCase.reportLoad with
 * the session, retry and timeout values captured at construction. Only the error argument differs
 * between them.
 */
package com.bravadex.domain.use_case.impl;

import com.bravadex.domain.data.server.MainInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reports the result of loading main info; caseIndex 0 is success, anything else is failure. */
public final class TelemetryResultHandler implements Function1<Object, Object> {
    public final com.bravadex.domain.telemetry.StartupTracer telemetry;
    public final int caseIndex;
    public final int retryCount;
    public final int sessionId;
    public final long timeoutMillis;

    /**
     * Argument order differs from field order: i is sessionId, i2 is retryCount, j is
     * timeoutMillis and i3 is caseIndex.
     */
    public TelemetryResultHandler(LoadMainInfoUseCase loadMainInfoUseCase, com.bravadex.domain.telemetry.StartupTracer telemetry, int i, int i2, long j, int i3) {
        this.caseIndex = i3;
        this.telemetry = telemetry;
        this.sessionId = i;
        this.retryCount = i2;
        this.timeoutMillis = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                MainInfoResponse response = (MainInfoResponse) obj;
                // Passing a null error marks the load as successful, and the response object
                // itself is not forwarded.
                LoadMainInfoUseCase.reportLoad(this.telemetry, this.sessionId, this.retryCount, this.timeoutMillis, null);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                // The failure path passes the throwable through, so reportLoad gets the same
                // context values plus the cause.
                LoadMainInfoUseCase.reportLoad(this.telemetry, this.sessionId, this.retryCount, this.timeoutMillis, error);
                return Unit.INSTANCE;
        }
    }
}
