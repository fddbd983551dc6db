/*
 * Supplies a value from the captured pk0, calling lw1.b when kind is 0 and lw1.a for any other
 * kind, anew on every get().
 */
package PridaTix;

import yads.lw1;
import yads.lx4;
import yads.pk0;

public final class LwSupplier implements lx4 {
    public final int kind;
    public final pk0 source;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return lw1.b(source);
            default:
                return lw1.a(source);
        }
    }

    public LwSupplier(pk0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
