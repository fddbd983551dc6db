/*
 * vz2 callback that captures three values: invoke hands the me owner, the e03 source, the u63
 * callback and the argument cast to oe to a uh0 overload picked by kind.
 */
package PridaTix;

import yads.e03;
import yads.me;
import yads.oe;
import yads.u63;
import yads.uh0;
import yads.vz2;

public final class TripleConsumer implements vz2 {
    public final me owner;
    public final e03 source;
    public final u63 callback;
    public final int kind;
    public TripleConsumer(me owner, e03 source, u63 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0:
                uh0.b(this.owner, this.source, this.callback, (oe) value);
                return;
            case 1:
                uh0.c(this.owner, this.source, this.callback, (oe) value);
                return;
            // Kind 2 and every value other than 0 and 1 call uh0.a. These overloads differ from
            // the ones PairConsumer reaches by taking the extra e03 parameter.
            default:
                uh0.a(this.owner, this.source, this.callback, (oe) value);
        }
    }
}
