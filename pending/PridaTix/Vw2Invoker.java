/*
 * Turns a vw2 into a Function0 that, on each invoke, passes it to one of seven static vw2 methods
 * picked by mode and returns that result. Any mode outside 0 to 5 calls d1. The call is deferred
 * until invoke, so it acts on the vw2's state at that moment.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.vw2;

public final class Vw2Invoker implements Function0 {
    public final int mode;
    public final vw2 source;

    public Vw2Invoker(vw2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return vw2.D2(source);
            case 1:
                return vw2.E2(source);
            case 2:
                return vw2.s(source);
            case 3:
                return vw2.t(source);
            case 4:
                return vw2.b(source);
            case 5:
                return vw2.u(source);
            default:
                return vw2.d1(source);
        }
    }
}
