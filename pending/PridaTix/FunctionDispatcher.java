/*
 * Adapts many one-argument static functions to Kotlin's Function1, so one class can stand in for
 * many lambdas. The selector fixed at construction decides which function invoke calls, and that
 * function's result is returned unchanged. Selectors 0 to 28 each have their own target, and any
 * other value goes to pd1.a.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import yads.n41;
import yads.n61;
import yads.ng0;
import yads.nu0;
import yads.o52;
import yads.oj1;
import yads.ok1;
import yads.ol1;
import yads.op0;
import yads.ot2;
import yads.p21;
import yads.p31;
import yads.p51;
import yads.p61;
import yads.pd1;
import yads.s84;
import yads.zs2;

public final class FunctionDispatcher implements Function1 {

    // Selects which function invoke forwards to.
    public final int selector;

    public FunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // Targets that need a String, s84, JsonBuilder or zs2 get the argument cast to that type,
        // and a value of another type throws ClassCastException. The rest receive the Object as it
        // is. An out-of-range selector never throws; it falls to pd1.a.
        switch (selector) {
            case 0:
                return n41.e(obj);
            case 1:
                return n41.g(obj);
            case 2:
                return n41.b(obj);
            case 3:
                return n41.c(obj);
            case 4:
                return n41.d(obj);
            case 5:
                return n41.f(obj);
            case 6:
                return n61.a((String) obj);
            case 7:
                return ng0.a((s84) obj);
            case 8:
                return nu0.a((String) obj);
            case 9:
                return o52.a((JsonBuilder) obj);
            case 10:
                return oj1.a((String) obj);
            case 11:
                return ok1.a((String) obj);
            case 12:
                return ol1.a(obj);
            case 13:
                return ol1.b(obj);
            case 14:
                return ol1.c(obj);
            case 15:
                return ol1.d(obj);
            case 16:
                return ol1.e(obj);
            case 17:
                return op0.a((String) obj);
            case 18:
                return ot2.a((zs2) obj);
            case 19:
                return p21.a(obj);
            case 20:
                return p31.a((String) obj);
            case 21:
                return p51.a(obj);
            case 22:
                return p51.b(obj);
            case 23:
                return p51.c(obj);
            case 24:
                return p51.d(obj);
            case 25:
                return p51.e(obj);
            case 26:
                return p51.f(obj);
            case 27:
                return p51.g(obj);
            case 28:
                return p61.a((String) obj);
            default:
                return pd1.a(obj);
        }
    }
}
