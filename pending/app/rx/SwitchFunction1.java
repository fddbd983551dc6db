/*
 * Kotlin Function1 whose invoke routes its argument to a static method chosen by a fixed type code
 * and returns that method's result unchanged. Code 0 alone does no delegation: it casts the
 * argument to Throwable and returns Unit. Cases that cast to String or another class throw
 * ClassCastException on a mismatched argument before any delegate runs.
 */
package app.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import yads.ah1;
import yads.au1;
import yads.az0;
import yads.b01;
import yads.b41;
import yads.b51;
import yads.b61;
import yads.ba1;
import yads.bd1;
import yads.bf1;
import yads.bp4;
import yads.bq4;
import yads.c82;
import yads.ci;
import yads.cq0;
import yads.cz0;
import yads.d01;
import yads.d20;
import yads.d41;
import yads.db1;
import yads.dh1;
import yads.dl1;
import yads.dn1;
import yads.e82;
import yads.t10;

public final class SwitchFunction1 implements Function1 {
    /**
     * Set once; 0 to 28 have explicit cases, and any other value takes the default.
     */
    public final int type;

    public SwitchFunction1(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.type) {
            case 0:
                // A non-Throwable argument fails here; otherwise Unit.INSTANCE is returned.
                Throwable error = (Throwable) obj;
                result = Unit.INSTANCE;
                return result;
            case 1:
                return ah1.a((String) obj);
            case 2:
                return au1.a((MatchResult) obj);
            case 3:
                return az0.a((String) obj);
            case 4:
                return b01.a((String) obj);
            case 5:
                return b41.a((String) obj);
            case 6:
                // Codes 6 to 10 all go to b51, each to a different method, with the argument
                // passed uncast.
                return b51.a(obj);
            case 7:
                return b51.b(obj);
            case 8:
                return b51.c(obj);
            case 9:
                return b51.d(obj);
            case 10:
                return b51.e(obj);
            case 11:
                return b61.a((String) obj);
            case 12:
                return ba1.a((String) obj);
            case 13:
                return bd1.a(obj);
            case 14:
                return bf1.a((String) obj);
            case 15:
                return bq4.a((bp4) obj);
            case 16:
                return c82.a((e82) obj);
            case 17:
                return ci.a(obj);
            case 18:
                // Codes 18 and 19 call two different methods of cq0, as codes 26 to 28 call three
                // of dl1.
                return cq0.a(obj);
            case 19:
                return cq0.b(obj);
            case 20:
                return cz0.a((String) obj);
            case 21:
                return d01.a((String) obj);
            case 22:
                return d20.a((t10) obj);
            case 23:
                return d41.a((String) obj);
            case 24:
                return db1.a(obj);
            case 25:
                return dh1.a(obj);
            case 26:
                return dl1.a(obj);
            case 27:
                return dl1.b(obj);
            case 28:
                return dl1.c(obj);
            // For example, code 29 or -5 casts the argument to String and calls dn1.a.
            default:
                return dn1.a((String) obj);
        }
    }
}
