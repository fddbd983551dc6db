/*
 * Function0 whose invoke returns a long computed from a target and a long captured at
 * construction. Kind 0 defers to c05.a. Kind 1 checks two counters on an HTTP/2 connection under
 * its lock, then either closes the connection with PROTOCOL_ERROR and returns -1, or calls
 * Dm2mVxfAnw(false, 1, 0) and returns the captured value. Other kinds call aHEGpDI6c4 on the
 * target and return the value unchanged.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.xYK7QsOwbB_2;
import okhttp3.internal.ws.UGEzG4rvUH_2;

import yads.c05;

public final class ResultSupplier implements Function0 {
    public final Object target;
    public final long timeUs;
    public final int kind;
    public ResultSupplier(Object target, long timeUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeUs = timeUs;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object result = c05.a((c05) this.target, this.timeUs);
                return result;
            case 1:
                xYK7QsOwbB_2 connection = (xYK7QsOwbB_2) this.target;
                long interval = this.timeUs;
                xYK7QsOwbB_2.kiQQg1AYYq_2 companion = xYK7QsOwbB_2.IStjRlLVEB;
                int failed;
                // The counters are read and OIT9MJ2vOX is bumped under the connection's monitor,
                // so other synchronized updates cannot slip in between the check and the
                // increment.
                synchronized (connection) {
                    long count = connection.js6FZl3WAZ;
                    long limit = connection.OIT9MJ2vOX;
                    // Example: if js6FZl3WAZ is 4 and OIT9MJ2vOX is 5, then 4 < 5 and the
                    // connection fails; if both are 5, OIT9MJ2vOX becomes 6 and the call proceeds.
                    if (count < limit) {
                        failed = 1;
                    } else {
                        connection.OIT9MJ2vOX = limit + 1;
                        failed = 0;
                    }
                }
                if (failed != 0) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    // The connection is closed outside the synchronized block, and the method
                    // returns -1 instead of the interval.
                    connection.lnFDl8QBuB(errorCode, errorCode, null);
                    return -1L;
                }
                connection.Dm2mVxfAnw(false, 1, 0);
                return interval;
            default:
                UGEzG4rvUH_2.kiQQg1AYYq_2 webSocketCompanion = UGEzG4rvUH_2.n4ic7kaBWZ;
                ((UGEzG4rvUH_2) this.target).aHEGpDI6c4();
                return this.timeUs;
        }
    }
}
