/*
 * Adapts an aq5 instance to a Kotlin Function0: each invoke returns aq5.a, aq5.c or aq5.b for it,
 * for kind 0, 1 or any other value.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.aq5;

public final class IndexedSupplier implements Function0 {
    public final int kind;
    public final aq5 source;

    public IndexedSupplier(aq5 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return aq5.a(source);
            case 1:
                return aq5.c(source);
            default:
                return aq5.b(source);
        }
    }
}
