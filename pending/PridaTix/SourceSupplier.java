/*
 * Holds a pm2 and calls into it when invoke() runs. Code 0 uses pm2.a, and every other code uses
 * rk4.a.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.pm2;
import yads.rk4;

public final class SourceSupplier implements Function0 {
    public final pm2 source;
    public final int type;

    public SourceSupplier(pm2 source, int i) {
        this.type = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return pm2.a(this.source);
        }
        return rk4.a(this.source);
    }
}
