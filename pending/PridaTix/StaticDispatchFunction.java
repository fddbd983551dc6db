/*
 * Routes one argument to one of thirty static functions spread over several classes, chosen by a
 * kind fixed at construction, so one Function1 class stands for many callbacks. Where the target
 * overload needs a specific type, the argument is cast first and a wrong type fails with
 * ClassCastException. Otherwise the raw object is passed through.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.ai1;
import yads.e;
import yads.ed1;
import yads.ef1;
import yads.eg1;
import yads.ei1;
import yads.ek1;
import yads.er2;
import yads.es0;
import yads.f21;
import yads.fh1;
import yads.fl1;
import yads.g81;
import yads.jp0;
import yads.k80;
import yads.lj1;
import yads.xc5;

public final class StaticDispatchFunction implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        // Cases 0 to 28 each name one target; every other value, including negatives, falls to
        // fl1.g.
        switch (this.kind) {
            case 0:
                return e.a(p1);
            case 1:
                // ed1.a has overloads for g81, jp0, ai1, lj1 and Object, so the cast alone decides
                // which one runs; changing a cast silently switches targets.
                return ed1.a((g81) p1);
            case 2:
                return ed1.b((g81) p1);
            case 3:
                return ed1.a((jp0) p1);
            case 4:
                return ed1.a((ai1) p1);
            case 5:
                return ed1.a((lj1) p1);
            case 6:
                return ed1.a(p1);
            case 7:
                return ef1.a(p1);
            case 8:
                return eg1.a(p1);
            case 9:
                return ei1.a((jp0) p1);
            case 10:
                return ei1.a((g81) p1);
            case 11:
                return ei1.b((jp0) p1);
            case 12:
                return ei1.b((g81) p1);
            case 13:
                return ek1.a(p1);
            case 14:
                return ek1.b(p1);
            case 15:
                return ek1.c(p1);
            case 16:
                return ek1.d(p1);
            case 17:
                return ek1.e(p1);
            case 18:
                return er2.a((xc5) p1);
            case 19:
                return er2.a((k80) p1);
            case 20:
                return es0.a((String) p1);
            case 21:
                return f21.a(p1);
            case 22:
                return fh1.a((String) p1);
            case 23:
                return fl1.a(p1);
            case 24:
                return fl1.b(p1);
            case 25:
                return fl1.c(p1);
            case 26:
                return fl1.d(p1);
            case 27:
                return fl1.e(p1);
            case 28:
                return fl1.f(p1);
            default:
                return fl1.g(p1);
        }
    }

    public StaticDispatchFunction(int kind) {
        this.kind = kind;
    }
}
