/*
 * Forwards a no-argument callback to one of thirty static vw2 methods, passing the stored target
 * and returning whatever that method returns. The selector is stored once at construction and
 * never changes, so each instance always makes the same call.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.vw2;

public final class VwDispatchFunction0 implements Function0 {
    /**
     * Selector fixed at construction: values 0 through 28 each pick a specific static method, and
     * any other value, including negative ones, falls through to vw2.T.
     */
    public final int $kind;
    public final vw2 $target;

    public VwDispatchFunction0(vw2 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatch follows the number, not the letter order of the method names: for example, 10
        // goes to vw2.c, 11 to vw2.h1, 17 to vw2.x and 22 to vw2.k. Renumbering a case therefore
        // changes which call every existing instance makes.
        switch (this.$kind) {
            case 0:
                return vw2.a(this.$target);
            case 1:
                return vw2.v(this.$target);
            case 2:
                return vw2.w(this.$target);
            case 3:
                return vw2.z(this.$target);
            case 4:
                return vw2.A(this.$target);
            case 5:
                return vw2.B(this.$target);
            case 6:
                return vw2.C(this.$target);
            case 7:
                return vw2.D(this.$target);
            case 8:
                return vw2.E(this.$target);
            case 9:
                return vw2.F(this.$target);
            case 10:
                return vw2.c(this.$target);
            case 11:
                return vw2.h1(this.$target);
            case 12:
                return vw2.H(this.$target);
            case 13:
                return vw2.G(this.$target);
            case 14:
                return vw2.I(this.$target);
            case 15:
                return vw2.J(this.$target);
            case 16:
                return vw2.K(this.$target);
            case 17:
                return vw2.x(this.$target);
            case 18:
                return vw2.y(this.$target);
            case 19:
                return vw2.L(this.$target);
            case 20:
                return vw2.M(this.$target);
            case 21:
                return vw2.N(this.$target);
            case 22:
                return vw2.k(this.$target);
            case 23:
                return vw2.d(this.$target);
            case 24:
                return vw2.O(this.$target);
            case 25:
                return vw2.P(this.$target);
            case 26:
                return vw2.Q(this.$target);
            case 27:
                return vw2.R(this.$target);
            case 28:
                return vw2.S(this.$target);
            default:
                return vw2.T(this.$target);
        }
    }
}
