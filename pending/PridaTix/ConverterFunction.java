/*
 * Gathers many stateless one-argument conversions into one Function1 class. The code given at
 * construction selects a static method, and invoke casts the argument to that method's parameter
 * type before calling it. Codes 29 and above, and negative codes, all reach u01.c.
 */
package PridaTix;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import yads.pf1;
import yads.ps0;
import yads.py3;
import yads.q22;
import yads.qj4;
import yads.qp0;
import yads.qu0;
import yads.r61;
import yads.re1;
import yads.rk1;
import yads.s74;
import yads.s84;
import yads.sa1;
import yads.sj1;
import yads.sm1;
import yads.su0;
import yads.sx0;
import yads.t11;
import yads.t22;
import yads.t72;
import yads.tg1;
import yads.th1;
import yads.to;
import yads.u01;

public final class ConverterFunction implements Function1 {
    /**
     * The only state, so one instance per code can be reused freely.
     */
    public final int type;

    public ConverterFunction(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return pf1.a(obj);
            case 1:
                return ps0.a(obj);
            case 2:
                return py3.c(obj);
            case 3:
                return py3.b(obj);
            case 4:
                return py3.a(obj);
            case 5:
                // Codes 4 and 5 both call py3.a, but code 5 casts to Number and so picks a
                // different overload. Codes 3 and 6 do the same with py3.b.
                return py3.a((Number) obj);
            case 6:
                return py3.b((Number) obj);
            case 7:
                return qj4.a((s84) obj);
            case 8:
                // A cast lets null through, so for the String, Number and s84 codes a null
                // argument reaches the callee unchanged.
                return qp0.a((String) obj);
            case 9:
                return qu0.a((String) obj);
            case 10:
                return r61.a((String) obj);
            case 11:
                return re1.a(obj);
            case 12:
                return rk1.a((String) obj);
            case 13:
                return s74.a(obj);
            case 14:
                return sa1.a(obj);
            case 15:
                return sa1.b(obj);
            case 16:
                return sj1.a((tg1) obj);
            case 17:
                return sm1.a((String) obj);
            case 18:
                return su0.a((String) obj);
            case 19:
                return sx0.a(obj);
            case 20:
                return t11.a(obj);
            case 21:
                return t22.a((q22) obj);
            case 22:
                // Code 22 expects a Map.Entry. Any other argument throws ClassCastException before
                // t72.a runs.
                return t72.a((Map.Entry) obj);
            case 23:
                return th1.a(obj);
            case 24:
                return th1.b(obj);
            case 25:
                return th1.c(obj);
            case 26:
                return to.a((s84) obj);
            case 27:
                return u01.a(obj);
            case 28:
                return u01.b(obj);
            default:
                return u01.c(obj);
        }
    }
}
