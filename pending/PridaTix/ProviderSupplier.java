/*
 * Function0 that, on each invoke, calls one of four static jm2 methods on the captured jm2 and
 * returns its result.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.jm2;

public final class ProviderSupplier implements Function0 {
    public final jm2 provider;
    public final int kind;
    public ProviderSupplier(jm2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Kind 0 maps to c, 1 to a, 2 to d, and 3 or any other value to b.
        switch (this.kind) {
            case 0:
                return jm2.c(this.provider);
            case 1:
                return jm2.a(this.provider);
            case 2:
                return jm2.d(this.provider);
            default:
                return jm2.b(this.provider);
        }
    }
}
