/*
 * Adapts one of three static pm2 functions into a Function1 that keeps a Function0 and receives an
 * l8 argument on each invoke. The mode picks the function, and any value other than 0 or 1 chooses
 * pm2.c.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.l8;
import yads.pm2;

public final class InvokeDispatcher implements Function1 {
    public final int mode;
    public final Function0 source;

    public InvokeDispatcher(int mode, Function0 source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                return pm2.a(source, (l8) p);
            case 1:
                return pm2.b(source, (l8) p);
            default:
                return pm2.c(source, (l8) p);
        }
    }
}
