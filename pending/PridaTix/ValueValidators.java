/*
 * Implements seven interfaces so that one type code can act as a Bundle reader, an array provider,
 * a list check or a single-value check. Each method switches on that code. Codes a switch does not
 * name fall to its default, so calling a method with a code it does not list still runs the
 * default branch rather than failing. Two methods ignore the code entirely.
 */
package PridaTix;

import android.os.Bundle;

import java.util.List;

import yads.a05;
import yads.a21;
import yads.b51;
import yads.bd1;
import yads.c31;
import yads.cl2;
import yads.cq0;
import yads.cv3;
import yads.cv4;
import yads.cx0;
import yads.cz3;
import yads.d0;
import yads.d62;
import yads.db1;
import yads.de1;
import yads.dh1;
import yads.dl0;
import yads.dl1;
import yads.dp0;
import yads.dv3;
import yads.e31;
import yads.ee;
import yads.f03;
import yads.i05;
import yads.k95;
import yads.kz1;
import yads.pz1;
import yads.uz2;
import yads.vu;
import yads.wu;
import yads.x11;

public final class ValueValidators implements vu, a21, k95, uz2, de1, i05, pz1 {
    /**
     * Fixed at construction and read by every switch below. a() and the three-argument a() ignore
     * it.
     */
    public final int type;

    public ValueValidators(int i) {
        this.type = i;
    }

    @Override
    public long a() {
        return cz3.a();
    }

    @Override
    public wu a(Bundle bundle) {
        switch (this.type) {
            case 0:
                return a05.b(bundle);
            case 14:
                return cv4.b(bundle);
            case 18:
                return d62.a(bundle);
            default:
                return dl0.a(bundle);
        }
    }

    @Override
    public kz1[] b() {
        switch (this.type) {
            case 17:
                return d0.a();
            case 26:
                return dv3.a();
            default:
                return ee.a();
        }
    }

    @Override
    public f03 a(dp0 dp0, String str, x11 x11Var) {
        // Always delegates to a21.b, whatever the code.
        return a21.b(dp0, str, x11Var);
    }

    @Override
    public boolean a(List list) {
        switch (this.type) {
            case 6:
                // Codes 6 and 7 have their own list checks. Every other code uses c31.a.
                return b51.a(list);
            case 7:
                return bd1.a(list);
            default:
                return c31.a(list);
        }
    }

    @Override
    public boolean a(Object obj) {
        // Each code expects a particular boxed type. Passing a Double where a Long is cast, or the
        // reverse, throws ClassCastException, and unboxing null throws NullPointerException. Codes
        // 10, 13, 15 and 20 to 22 pass the boxed value, so null reaches the callee.
        switch (this.type) {
            case 2:
                return b51.a(((Double) obj).doubleValue());
            case 3:
                return b51.a(((Long) obj).longValue());
            case 4:
                return b51.b(((Long) obj).longValue());
            case 5:
                return b51.c(((Long) obj).longValue());
            case 10:
                return cl2.a((Long) obj);
            case 11:
                return cq0.a(((Long) obj).longValue());
            case 12:
                return cq0.b(((Long) obj).longValue());
            case 13:
                return cv3.a((Long) obj);
            case 15:
                return cx0.a((Long) obj);
            case 19:
                return db1.a(((Double) obj).doubleValue());
            case 20:
                return db1.b((Double) obj);
            case 21:
                return db1.c((Double) obj);
            case 22:
                return db1.d((Double) obj);
            case 23:
                return dh1.a(((Long) obj).longValue());
            case 25:
                return dl1.a(((Long) obj).longValue());
            case 27:
                // Code 27 and the default both expect a String. For example, code 0 reaching this
                // method lands in the default and calls e31.b.
                return e31.a((String) obj);
            default:
                return e31.b((String) obj);
        }
    }
}
