/*
 * Hands an oe argument, together with the captured me host and string key, to uh0.b when kind is 0
 * and to uh0.a for any other kind.
 */
package PridaTix;

import yads.me;
import yads.oe;
import yads.uh0;
import yads.vz2;

public final class ReportConsumer implements vz2 {
    public final me host;
    public final String key;
    public final int kind;

    public ReportConsumer(me host, String key, int kind) {
        this.kind = kind;
        this.host = host;
        this.key = key;
    }

    @Override
    public final void invoke(Object p1) {
        switch (this.kind) {
            case 0:
                uh0.b(this.host, this.key, (oe) p1);
                break;
            default:
                uh0.a(this.host, this.key, (oe) p1);
                break;
        }
    }
}
