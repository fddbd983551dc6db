/*
 * Adapts a single-argument callback to qh.a by casting its argument to ApplicationExitInfo; any
 * other argument type throws ClassCastException.
 */
package PridaTix;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.qh;

public final class ExitInfoMapperFunction1 implements Function1 {
    public ExitInfoMapperFunction1() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return qh.a((ApplicationExitInfo) obj);
    }
}
