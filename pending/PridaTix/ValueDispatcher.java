/*
 * One object implements eight callback interfaces, and the kind fixed at construction picks which
 * static helper or constructor each interface method forwards to. invoke, a(ub0) and a(Object,
 * u42) ignore kind and behave the same for every instance. Each switching method has its own
 * default, so a kind meant for one method still gives a defined result in the others: kind 3
 * reaches vf1.e in a(Object) and vf1.b in a(List).
 */
package PridaTix;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import yads.k95;
import yads.kz1;
import yads.lt1;
import yads.oe;
import yads.pz1;
import yads.qj5;
import yads.t14;
import yads.t35;
import yads.te1;
import yads.te2;
import yads.th1;
import yads.ti1;
import yads.tw1;
import yads.u01;
import yads.u33;
import yads.u42;
import yads.ub;
import yads.ub0;
import yads.ue2;
import yads.ug3;
import yads.uh0;
import yads.uu0;
import yads.uv;
import yads.uz2;
import yads.v31;
import yads.v55;
import yads.ve2;
import yads.vf1;
import yads.vu;
import yads.vz2;
import yads.we2;
import yads.wu;
import yads.wz2;

public final class ValueDispatcher implements vu, uz2, k95, vz2, pz1, wz2, we2, uv {

    // Selects which call each method forwards to.
    public final int kind;

    public ValueDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object obj) {
        tw1.a((t14) obj);
    }

    @Override
    public String a(ub0 input) {
        return uv.b(input);
    }

    @Override
    public boolean a(Object obj) {
        // The argument must be a Double for kinds 4 and 10, a String for 22 and a Long for every
        // other kind, including the default. A mismatched value throws ClassCastException.
        switch (kind) {
            case 4:
                return th1.a(((Double) obj).doubleValue());
            case 5:
                return th1.a(((Long) obj).longValue());
            case 6:
                return th1.b(((Long) obj).longValue());
            case 8:
                return ti1.a((Long) obj);
            case 10:
                return u01.a(((Double) obj).doubleValue());
            case 11:
                return u01.a(((Long) obj).longValue());
            case 12:
                return u01.b(((Long) obj).longValue());
            case 19:
                return uu0.a(((Long) obj).longValue());
            case 20:
                return uu0.b(((Long) obj).longValue());
            case 22:
                return v31.a((String) obj);
            case 24:
                return vf1.b(((Long) obj).longValue());
            case 25:
                return vf1.c(((Long) obj).longValue());
            case 26:
                return vf1.d(((Long) obj).longValue());
            default:
                return vf1.e(((Long) obj).longValue());
        }
    }

    @Override
    public wu a(Bundle bundle) {
        // Only kind 0 uses t35; every other kind parses the Bundle with te2.b.
        switch (kind) {
            case 0:
                return t35.a(bundle);
            default:
                return te2.b(bundle);
        }
    }

    @Override
    public void a(Object obj, u42 arg) {
        uh0.a((oe) obj, arg);
    }

    @Override
    public boolean a(List list) {
        switch(kind) {
        case 1:
        return te1.a(list);
        case 2:
        return te1.b(list);
        case 7:
        return th1.a(list);
        case 13:
        return u01.a(list);
        case 27:
        return vf1.a(list);
        default:
        return vf1.b(list);
        }
    }

    @Override
    public qj5 a(ViewGroup viewGroup, ve2 params, ue2 callback) {
        // Kind 17 builds an lt1 and every other kind a u33, both from the same three arguments.
        switch (kind) {
            case 17:
                return new lt1(viewGroup, params, callback);
            default:
                return new u33(viewGroup, params, callback);
        }
    }

    @Override
    public kz1[] b() {
        // Kinds 14 and 15 have their own sources; all others return v55.a().
        switch (kind) {
            case 14:
                return ub.a();
            case 15:
                return ug3.a();
            default:
                return v55.a();
        }
    }
}
