/*
 * Forwards a no-argument callback to one of three static td2 methods on the stored target, chosen
 * by a selector fixed at construction.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.td2;

public final class TdDispatchFunction0 implements Function0 {
    public final int $kind;
    public final td2 $target;

    public TdDispatchFunction0(td2 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls td2.a and 1 calls td2.b; every other value, negatives included, calls
        // td2.c.
        switch (this.$kind) {
            case 0:
                return td2.a(this.$target);
            case 1:
                return td2.b(this.$target);
            default:
                return td2.c(this.$target);
        }
    }
}
