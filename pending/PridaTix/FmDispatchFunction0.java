/*
 * Forwards a no-argument callback to one of three static fm2 methods on the stored target, chosen
 * by a selector fixed at construction.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.fm2;

public final class FmDispatchFunction0 implements Function0 {
    public final int $kind;
    public final fm2 $target;

    public FmDispatchFunction0(fm2 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The numbers do not follow the letters: 0 calls fm2.b, 1 calls fm2.a, and any other value
        // calls fm2.c.
        switch (this.$kind) {
            case 0:
                return fm2.b(this.$target);
            case 1:
                return fm2.a(this.$target);
            default:
                return fm2.c(this.$target);
        }
    }
}
