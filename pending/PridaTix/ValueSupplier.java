/*
 * Wraps a vw2 owner and a kind so that a Kotlin Function0 can later call one of thirty static vw2
 * methods with that owner. The call is deferred until invoke runs. The owner is the only argument
 * ever passed, and the kind is fixed at construction, so each instance always calls the same
 * method.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.vw2;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final vw2 owner;
    public final Object invoke() {
        // Kinds 0 through 28 each map to a distinct method, and the case order does not follow the
        // method names: for example, kind 5 calls n and kind 11 calls a1.
        switch (this.kind) {
            case 0:
                return vw2.Z0(this.owner);
            case 1:
                return vw2.G1(this.owner);
            case 2:
                return vw2.I1(this.owner);
            case 3:
                return vw2.J1(this.owner);
            case 4:
                return vw2.L1(this.owner);
            case 5:
                return vw2.n(this.owner);
            case 6:
                return vw2.K1(this.owner);
            case 7:
                return vw2.M1(this.owner);
            case 8:
                return vw2.N1(this.owner);
            case 9:
                return vw2.O1(this.owner);
            case 10:
                return vw2.P1(this.owner);
            case 11:
                return vw2.a1(this.owner);
            case 12:
                return vw2.R1(this.owner);
            case 13:
                return vw2.T1(this.owner);
            case 14:
                return vw2.S1(this.owner);
            case 15:
                return vw2.Q1(this.owner);
            case 16:
                return vw2.U1(this.owner);
            case 17:
                return vw2.o(this.owner);
            case 18:
                return vw2.W1(this.owner);
            case 19:
                return vw2.Y1(this.owner);
            case 20:
                return vw2.X1(this.owner);
            case 21:
                return vw2.V1(this.owner);
            case 22:
                return vw2.b1(this.owner);
            case 23:
                return vw2.a2(this.owner);
            case 24:
                return vw2.e2(this.owner);
            case 25:
                return vw2.f2(this.owner);
            case 26:
                return vw2.h2(this.owner);
            case 27:
                return vw2.j2(this.owner);
            case 28:
                return vw2.k2(this.owner);
            // Any kind outside 0 to 28, including negative values, falls through to vw2.p, so an
            // unexpected tag still returns a value instead of failing.
            default:
                return vw2.p(this.owner);
        }
    }

    public ValueSupplier(vw2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
