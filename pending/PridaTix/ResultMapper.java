/*
 * Implements a stateless Kotlin Function1 that routes its single argument to one of thirty static
 * helpers, picked by the kind given at construction. Because kind is the only field, two instances
 * with the same kind behave identically.
 */
package PridaTix;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import yads.t10;
import yads.u1;
import yads.u10;
import yads.um1;
import yads.up1;
import yads.uu0;
import yads.vf1;
import yads.vp0;
import yads.vy0;
import yads.w41;
import yads.wb1;
import yads.wc1;
import yads.wh1;

public final class ResultMapper implements Function1 {
    /**
     * Kinds 0 to 28 each select their own helper, and any other value falls to the default branch.
     */
    public final int kind;
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 expect a WeakReference, kind 2 a t10, and kinds 3, 4 and 27 a
                // String. Passing another type to these kinds throws ClassCastException before the
                // helper runs. All other kinds pass the raw Object through uncast.
                return u1.b((WeakReference) input);
            case 1:
                return u1.a((WeakReference) input);
            case 2:
                return u10.a((t10) input);
            case 3:
                return um1.a((String) input);
            case 4:
                return up1.a((String) input);
            case 5:
                return uu0.a(input);
            case 6:
                return uu0.b(input);
            case 7:
                return vf1.a(input);
            case 8:
                return vf1.b(input);
            case 9:
                return vf1.c(input);
            case 10:
                return vf1.d(input);
            case 11:
                return vf1.e(input);
            case 12:
                return vp0.a(input);
            case 13:
                return vy0.a(input);
            case 14:
                return vy0.b(input);
            case 15:
                return w41.a(input);
            case 16:
                return w41.b(input);
            case 17:
                return w41.c(input);
            case 18:
                return w41.d(input);
            case 19:
                return w41.e(input);
            case 20:
                return w41.f(input);
            case 21:
                return wb1.a(input);
            case 22:
                return wb1.b(input);
            case 23:
                return wb1.c(input);
            case 24:
                return wb1.d(input);
            case 25:
                return wb1.e(input);
            case 26:
                return wb1.f(input);
            case 27:
                return wc1.a((String) input);
            case 28:
                return wh1.a(input);
            default:
                // Kind 29 and every unlisted kind, negatives included, end here at wh1.b.
                return wh1.b(input);
        }
    }

    public ResultMapper(int kind) {
        this.kind = kind;
    }
}
