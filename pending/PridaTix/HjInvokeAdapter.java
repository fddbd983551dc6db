/*
 * Adapts a one-argument Kotlin function to hj1. Kind 0 routes the event to hj1.a and any other
 * kind to hj1.b, each time passing the four captured arguments first and the event last.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.fj1;
import yads.hj1;
import yads.kj1;
import yads.ty1;

public final class HjInvokeAdapter implements Function1 {
    public final int kind;
    public final hj1 hjArg;

    public final kj1 kjArg;

    public final fj1 fjArg;

    public final ty1 tyArg;

    @Override
    public final Object invoke(Object event) {
        switch (kind) {
            case 0:
                return hj1.a(hjArg, kjArg, fjArg, tyArg, event);
            // Every nonzero kind lands here, not just 1.
            default:
                return hj1.b(hjArg, kjArg, fjArg, tyArg, event);
        }
    }

    public HjInvokeAdapter(hj1 hjArg, kj1 kjArg, fj1 fjArg, ty1 tyArg, int kind) {
        this.kind = kind;
        this.hjArg = hjArg;
        this.kjArg = kjArg;
        this.fjArg = fjArg;
        this.tyArg = tyArg;
    }
}
