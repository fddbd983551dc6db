/*
 * Consumer that passes an oe event to one of two uh0.a overloads, together with a stored me, int
 * and long. The constructor used fixes kind. The (me, int, long) constructor sets 0, so invoke
 * passes count before offsetUs; the (me, long, int) one sets 1, so offsetUs goes first. Both
 * branches read the same fields; only the argument order picks the overload.
 */
package PridaTix;

import yads.me;
import yads.oe;
import yads.uh0;
import yads.vz2;

public final class DataSourceConsumer implements vz2 {
    public final int kind;
    public final me source;
    public final int count;
    public final long offsetUs;

    public DataSourceConsumer(me source, int count, long offsetUs) {
        kind = 0;
        this.source = source;
        this.count = count;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void invoke(Object data) {
        switch (kind) {
            case 0:
                {
                    long offsetUs = this.offsetUs;
                    oe event = (oe) data;
                    uh0.a(source, this.count, offsetUs, event);
                    return;
                }
            default:
                {
                    int count = this.count;
                    oe event = (oe) data;
                    uh0.a(source, this.offsetUs, count, event);
                    return;
                }
        }
    }

    public DataSourceConsumer(me source, long offsetUs, int count) {
        kind = 1;
        this.source = source;
        this.offsetUs = offsetUs;
        this.count = count;
    }
}
