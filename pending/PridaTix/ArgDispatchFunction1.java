/*
 * Routes a single argument to one of two tf1.a overloads on the stored xf1 target, with the
 * overload picked by a selector fixed at construction.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.tf1;
import yads.xf1;

public final class ArgDispatchFunction1 implements Function1 {
    public final int $kind;
    public final xf1 $target;

    public ArgDispatchFunction1(xf1 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 unboxes the argument as an Integer, so null throws; any other selector casts
        // it to String.
        switch (this.$kind) {
            case 0:
                return tf1.a(this.$target, ((Integer) obj).intValue());
            default:
                return tf1.a(this.$target, (String) obj);
        }
    }
}
