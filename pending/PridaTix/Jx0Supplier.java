/*
 * Zero-argument Kotlin function that returns jx0.a(source) for kind 0 and jx0.b(source) for every
 * other kind, on each invocation.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.jx0;

public final class Jx0Supplier implements Function0 {
    public final int kind;
    public final jx0 source;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return jx0.a(source);
            default:
                return jx0.b(source);
        }
    }

    public Jx0Supplier(jx0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
