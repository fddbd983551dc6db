/*
 * Supplier whose get() calls e91.b() for kind 0 and e91.a() for any other kind, making that call
 * again on every get().
 */
package PridaTix;

import common.Supplier;

import yads.e91;

public final class ObjectSupplier implements Supplier {
    public final int kind;
    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return e91.b();
            default:
                return e91.a();
        }
    }
}
