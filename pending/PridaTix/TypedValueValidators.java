/*
 * Groups many small checks behind five interfaces selected by one type code. Each method switches
 * on the code and sends unmatched codes to its default. apply ignores the code and always passes a
 * j35 to wg3.a.
 */
package PridaTix;

import android.os.Bundle;

import java.util.List;

import yads.d82;
import yads.j35;
import yads.k95;
import yads.kz1;
import yads.pz1;
import yads.uz2;
import yads.vf1;
import yads.vu;
import yads.vx0;
import yads.vy0;
import yads.w11;
import yads.w41;
import yads.w63;
import yads.wb1;
import yads.wg3;
import yads.wh1;
import yads.wi1;
import yads.wu;
import yads.ww2;
import yads.x42;
import yads.x5;
import yads.xz0;

public final class TypedValueValidators implements k95, uz2, vu, pz1, d82 {
    /**
     * Set at construction and read by every switch except the one in apply.
     */
    public final int type;

    public TypedValueValidators(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object obj) {
        // Throws ClassCastException for anything that is not a j35. Null passes the cast
        // unchanged.
        return wg3.a((j35) obj);
    }

    @Override
    public wu a(Bundle bundle) {
        switch (this.type) {
            case 12:
                return w63.a(bundle);
            default:
                return x5.a(bundle);
        }
    }

    @Override
    public kz1[] b() {
        switch (this.type) {
            // Only code 18 returns wg3.d(). Every other code gets x42.a(), including codes meant
            // for value checks.
            case 18:
                return wg3.d();
            default:
                return x42.a();
        }
    }

    @Override
    public boolean a(List list) {
        switch (this.type) {
            case 2:
                return vx0.a(list);
            case 11:
                // w41.a also serves codes 8 and 9 for numbers. Code 11 passes a List and so
                // selects the list overload.
                return w41.a(list);
            default:
                return wb1.a(list);
        }
    }

    @Override
    public boolean a(Object obj) {
        // The cast follows the code. For example, code 0 unboxes a Double for vf1.a(double) and
        // code 1 a Long for vf1.a(long). Swapping the boxed type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        switch (this.type) {
            case 0:
                return vf1.a(((Double) obj).doubleValue());
            case 1:
                return vf1.a(((Long) obj).longValue());
            case 3:
                return vy0.a(((Long) obj).longValue());
            case 4:
                return vy0.b(((Long) obj).longValue());
            case 5:
                // Codes 5 to 7 keep the Long boxed, so a null argument reaches w11 instead of
                // failing here.
                return w11.a((Long) obj);
            case 6:
                return w11.b((Long) obj);
            case 7:
                return w11.c((Long) obj);
            case 8:
                return w41.a(((Double) obj).doubleValue());
            case 9:
                return w41.a(((Long) obj).longValue());
            case 10:
                return w41.b(((Long) obj).longValue());
            case 13:
                return wb1.c(((Long) obj).longValue());
            case 15:
                return wb1.a(((Double) obj).doubleValue());
            case 16:
                return wb1.a(((Long) obj).longValue());
            case 17:
                return wb1.b(((Long) obj).longValue());
            case 20:
                return wh1.a(((Long) obj).longValue());
            case 21:
                return wh1.b(((Long) obj).longValue());
            case 22:
                return wi1.a(((Double) obj).doubleValue());
            case 23:
                // Code 23 is the only one with no cast; ww2.a takes the raw object.
                return ww2.a(obj);
            case 26:
                return xz0.a(((Double) obj).doubleValue());
            case 27:
                return xz0.a(((Long) obj).longValue());
            case 28:
                return xz0.b(((Long) obj).longValue());
            // Every other code falls through to here and unboxes a Long for xz0.c. That includes
            // 2, 11, 12, 14, 18, 19, 24, 25, and anything from 29 up.
            default:
                return xz0.c(((Long) obj).longValue());
        }
    }
}
