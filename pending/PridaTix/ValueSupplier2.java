/*
 * Wraps a d91 instance as a no-argument Kotlin function. Each invoke returns the result of one of
 * six static d91 methods, chosen by the kind fixed at construction.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.d91;

public final class ValueSupplier2 implements Function0 {
    public final int kind;
    public final d91 source;

    public ValueSupplier2(d91 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return d91.d(source);
            case 1:
                return d91.e(source);
            case 2:
                return d91.b(source);
            case 3:
                return d91.f(source);
            case 4:
                return d91.c(source);
            // Any kind other than 0 to 4, negatives included, falls through to d91.a.
            default:
                return d91.a(source);
        }
    }
}
