/*
 * Wraps an object as a providers.ValueProvider whose get() fetches a value through one of eleven
 * static accessors chosen by mode. Modes 0 to 9 require source to be a vo0. Every other mode casts
 * it to tt1 and calls ut4.a, so a vo0 paired with mode 10 or above fails with a ClassCastException
 * when get() runs.
 */
package PridaTix;

import yads.tt1;
import yads.ut4;
import yads.vo0;

public final class GetDispatcher implements providers.ValueProvider {
    public final int mode;
    public final Object source;

    public GetDispatcher(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return vo0.w((vo0) source);
            case 1:
                return vo0.B((vo0) source);
            case 2:
                return vo0.n((vo0) source);
            case 3:
                return vo0.q((vo0) source);
            case 4:
                return vo0.r((vo0) source);
            case 5:
                return vo0.P((vo0) source);
            case 6:
                return vo0.E((vo0) source);
            case 7:
                return vo0.j((vo0) source);
            case 8:
                return vo0.k((vo0) source);
            case 9:
                return vo0.h((vo0) source);
            default:
                return ut4.a((tt1) source);
        }
    }
}
