/*
 * Maps an ApplicationExitInfo to a result using the stored time, through qh.a for kind 0 and qh.b
 * for any other kind. The argument is cast, so any other type throws ClassCastException.
 */
package PridaTix;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.qh;

public final class ExitInfoFunction implements Function1 {
    public final int kind;
    public final long time;

    @Override
    public final Object invoke(Object info) {
        switch (kind) {
            case 0:
                return qh.a(time, (ApplicationExitInfo) info);
            default:
                return qh.b(time, (ApplicationExitInfo) info);
        }
    }

    public ExitInfoFunction(long time, int kind) {
        this.kind = kind;
        this.time = time;
    }
}
