/*
 * vz2 callback capturing an me owner and an l14 source. On invoke it casts the argument to oe and
 * passes all three to uh0.b for kind 0 or to uh0.a for any other kind.
 */
package PridaTix;

import yads.l14;
import yads.me;
import yads.oe;
import yads.uh0;
import yads.vz2;

public final class SourceConsumer implements vz2 {
    public final me owner;
    public final l14 source;
    public final int kind;
    public SourceConsumer(me owner, l14 source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0:
                uh0.b(this.owner, this.source, (oe) value);
                return;
            // The l14 parameter type selects uh0 overloads different from those PairConsumer and
            // TripleConsumer reach.
            default:
                uh0.a(this.owner, this.source, (oe) value);
                return;
        }
    }
}
