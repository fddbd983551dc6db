/*
 * Implements seven single-method interfaces in one class, but only the two boolean a overloads
 * read kind, and each uses its own set of values. The Object overload casts the item to Long,
 * Double or String according to kind and passes it to a static check. The List overload forwards
 * the whole list. The remaining methods ignore kind and always call the same static helper.
 */
package PridaTix;

import android.os.Bundle;

import java.util.List;

import yads.c50;
import yads.fh2;
import yads.g01;
import yads.gb1;
import yads.ge1;
import yads.gg1;
import yads.gn1;
import yads.gv0;
import yads.h31;
import yads.h84;
import yads.h94;
import yads.ha1;
import yads.hd1;
import yads.hh2;
import yads.hi1;
import yads.hu0;
import yads.i12;
import yads.i71;
import yads.k95;
import yads.kz1;
import yads.pz1;
import yads.uz2;
import yads.vu;
import yads.wd1;
import yads.wu;

public final class TypeCheckAdapter2 implements k95, wd1, uz2, pz1, vu, fh2, c50 {
    /**
     * Kinds 0 to 28 are split between the two overloads. Values that neither switch lists, such as
     * 5, 13, 14, 19, 24 and 26, fall to each switch's default, so kind 5 in the Object overload is
     * handled as i71.b on a Long.
     */
    public final int kind;

    @Override
    public boolean a(Object item) {
        switch (kind) {
            case 0:
                // Branches that call doubleValue() or longValue() throw on null, while branches 0,
                // 2 to 4, 18 and 25 pass the boxed value on, so null reaches the callee there.
                return g01.d((Long) item);
            case 1:
                return gb1.a(((Double) item).doubleValue());
            case 2:
                return gb1.b((Double) item);
            case 3:
                return gb1.c((Double) item);
            case 4:
                return gb1.d((Double) item);
            case 6:
                return gg1.a(((Double) item).doubleValue());
            case 7:
                return gg1.a(((Long) item).longValue());
            case 8:
                return gg1.b(((Long) item).longValue());
            case 12:
                return h31.a(((Long) item).longValue());
            case 15:
                return ha1.a(((Long) item).longValue());
            case 18:
                return hd1.a((Double) item);
            case 20:
                return hi1.a(((Double) item).doubleValue());
            case 21:
                return hi1.a(((Long) item).longValue());
            case 22:
                return hi1.b(((Long) item).longValue());
            case 25:
                return hu0.a((String) item);
            case 27:
                return i71.a(((Double) item).doubleValue());
            case 28:
                return i71.a(((Long) item).longValue());
            default:
                return i71.b(((Long) item).longValue());
        }
    }

    @Override
    public boolean a(List items) {
        switch (kind) {
            case 9:
                return gg1.a(items);
            case 10:
                return gn1.a(items);
            case 11:
                return gv0.a(items);
            case 16:
                return ha1.a(items);
            case 17:
                return ha1.b(items);
            case 23:
                return hi1.a(items);
            default:
                // Reached for any kind other than 9, 10, 11, 16, 17 and 23.
                return hi1.b(items);
        }
    }

    @Override
    public wu a(Bundle b) {
        return h94.a(b);
    }

    @Override
    public kz1[] b() {
        return h84.a();
    }

    @Override
    public void e() {
        i12.a();
    }

    @Override
    public void a(boolean enabled) {
        ge1.a(enabled);
    }

    @Override
    public boolean a(int total, int offset, int limit, int total2, int page) {
        return hh2.b(total, offset, limit, total2, page);
    }

    public TypeCheckAdapter2(int kind) {
        this.kind = kind;
    }
}
