/*
 * Turns an h55 into a one-argument function. The type code chosen at construction decides which
 * h55 static method gets the argument and what type the argument is cast to.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.dn1;
import yads.h55;
import yads.t95;

public final class ValueHandler implements Function1 {
    public final h55 handler;
    public final int type;

    public ValueHandler(h55 handler, int i) {
        this.type = i;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return h55.a(this.handler, (t95) obj);
            case 1:
                return h55.b(this.handler, (dn1) obj);
            case 2:
                // Unboxing throws NullPointerException on a null argument. Code 1 and the default
                // both take a dn1 but call b and a respectively.
                return h55.a(this.handler, ((Boolean) obj).booleanValue());
            default:
                return h55.a(this.handler, (dn1) obj);
        }
    }
}
