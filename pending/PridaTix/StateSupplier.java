/*
 * Holds an sp5 and calls into it when invoke() runs. Code 0 calls sp5.b, and any other code calls
 * sp5.a.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.sp5;

public final class StateSupplier implements Function0 {
    public final sp5 state;
    public final int type;

    public StateSupplier(sp5 state, int i) {
        this.type = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        if (i != 0) {
            return sp5.a(this.state);
        }
        return sp5.b(this.state);
    }
}
