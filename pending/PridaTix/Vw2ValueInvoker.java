/*
 * Maps a mode number to one of thirty static vw2 methods and runs it on the stored vw2 each time
 * invoke is called, returning that method's result unchanged. The vw2 is fixed at construction,
 * but the chosen method runs only on invoke, so each invoke performs the call anew rather than
 * returning a cached value.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.vw2;

public final class Vw2ValueInvoker implements Function0 {
    public final int mode;
    public final vw2 source;

    public Vw2ValueInvoker(vw2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Mode numbers do not follow method names: modes 0 to 2 call U, V and W, mode 3 jumps to
        // g1 and mode 5 to e. Renumbering a case changes which method every existing mode value
        // reaches.
        switch (mode) {
            case 0:
                return vw2.U(source);
            case 1:
                return vw2.V(source);
            case 2:
                return vw2.W(source);
            case 3:
                return vw2.g1(source);
            case 4:
                return vw2.X(source);
            case 5:
                return vw2.e(source);
            case 6:
                return vw2.Y(source);
            case 7:
                return vw2.Z(source);
            case 8:
                return vw2.a0(source);
            case 9:
                return vw2.b0(source);
            case 10:
                return vw2.c0(source);
            case 11:
                return vw2.d0(source);
            case 12:
                return vw2.e0(source);
            case 13:
                return vw2.f0(source);
            case 14:
                return vw2.j1(source);
            case 15:
                return vw2.g0(source);
            case 16:
                return vw2.h0(source);
            case 17:
                return vw2.f(source);
            case 18:
                return vw2.i0(source);
            case 19:
                return vw2.j0(source);
            case 20:
                return vw2.k0(source);
            case 21:
                return vw2.l0(source);
            case 22:
                return vw2.m0(source);
            case 23:
                return vw2.n0(source);
            case 24:
                return vw2.o0(source);
            case 25:
                return vw2.i1(source);
            case 26:
                return vw2.p0(source);
            case 27:
                return vw2.q0(source);
            case 28:
                return vw2.s0(source);
            // Every mode above 28, and any negative mode, calls g.
            default:
                return vw2.g(source);
        }
    }
}
