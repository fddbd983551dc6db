/*
 * vz2 callback that keeps an me owner and a u63 callback. On invoke it passes both, with the
 * argument cast to oe, to uh0.b for kind 0 or to uh0.a otherwise.
 */
package PridaTix;

import yads.me;
import yads.oe;
import yads.u63;
import yads.uh0;
import yads.vz2;

public final class PairConsumer implements vz2 {
    public final me owner;
    public final u63 callback;
    public final int kind;
    public PairConsumer(me owner, u63 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if invoke gets anything other than an oe or
                // null.
                uh0.b(this.owner, this.callback, (oe) value);
                return;
            default:
                uh0.a(this.owner, this.callback, (oe) value);
                return;
        }
    }
}
