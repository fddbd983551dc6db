/*
 * Forwards a no-argument callback to one of three static cm1 methods on the stored target, chosen
 * by a selector fixed at construction.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.cm1;

public final class CmDispatchFunction0 implements Function0 {
    public final int $kind;
    public final cm1 $target;

    public CmDispatchFunction0(cm1 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls cm1.c and 1 calls cm1.b; every other value falls back to cm1.a.
        switch (this.$kind) {
            case 0:
                return cm1.c(this.$target);
            case 1:
                return cm1.b(this.$target);
            default:
                return cm1.a(this.$target);
        }
    }
}
