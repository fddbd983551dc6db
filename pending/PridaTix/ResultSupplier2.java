/*
 * Binds one of thirty static vw2 functions to a captured vw2 owner and exposes it as a no-argument
 * Kotlin function; invoke returns whatever that function returns for the owner. The
 * kind-to-function mapping is fixed by the switch and does not follow name order, so a kind must
 * be looked up in the switch rather than inferred.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.vw2;

public final class ResultSupplier2 implements Function0 {
    public final vw2 owner;
    /**
     * Being final, kind always selects the same function for a given instance, however many times
     * invoke runs.
     */
    public final int kind;

    public ResultSupplier2(vw2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 select a listed function; 29 and every other unlisted value, including
        // negatives, go to C2.
        switch (this.kind) {
            case 0:
                return vw2.i2(this.owner);
            case 1:
                return vw2.d2(this.owner);
            case 2:
                return vw2.g2(this.owner);
            case 3:
                return vw2.c1(this.owner);
            case 4:
                return vw2.c2(this.owner);
            case 5:
                return vw2.b2(this.owner);
            case 6:
                return vw2.Z1(this.owner);
            case 7:
                return vw2.l2(this.owner);
            case 8:
                return vw2.m2(this.owner);
            case 9:
                return vw2.n2(this.owner);
            case 10:
                return vw2.o2(this.owner);
            case 11:
                return vw2.q(this.owner);
            case 12:
                return vw2.p2(this.owner);
            case 13:
                return vw2.q2(this.owner);
            case 14:
                return vw2.e1(this.owner);
            case 15:
                return vw2.r2(this.owner);
            case 16:
                return vw2.T0(this.owner);
            case 17:
                return vw2.s2(this.owner);
            case 18:
                return vw2.t2(this.owner);
            case 19:
                return vw2.u2(this.owner);
            case 20:
                return vw2.v2(this.owner);
            case 21:
                return vw2.w2(this.owner);
            case 22:
                return vw2.x2(this.owner);
            case 23:
                return vw2.r(this.owner);
            case 24:
                return vw2.y2(this.owner);
            case 25:
                return vw2.f1(this.owner);
            case 26:
                return vw2.z2(this.owner);
            case 27:
                return vw2.A2(this.owner);
            case 28:
                return vw2.B2(this.owner);
            default:
                return vw2.C2(this.owner);
        }
    }
}
