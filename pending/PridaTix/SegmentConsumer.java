/*
 * Adapts a stored source, index and start/end pair into a one-argument callback that forwards each
 * received value to one of two static uh0 handlers.
 */
package PridaTix;

import yads.me;
import yads.oe;
import yads.uh0;
import yads.vz2;

public final class SegmentConsumer implements vz2 {
    public final int kind;
    public final long end;
    public final int index;
    public final me source;
    public final long start;

    public SegmentConsumer(me source, int index, long start, long end, int kind) {
        this.kind = kind;
        this.source = source;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    public final void invoke(Object value) {
        // Any nonzero kind goes to uh0.b and only zero goes to uh0.a. The value is cast to oe in
        // both branches, so a value of another type throws ClassCastException when the callback
        // fires.
        if (this.kind != 0) {
            uh0.b(this.source, this.index, this.start, this.end, (oe) value);
        } else {
            uh0.a(this.source, this.index, this.start, this.end, (oe) value);
        }
    }
}
