/*
 * Defers building a value from a Context, a gr5 and an m60 until invoke runs, then calls one of
 * two hg3 methods.
 */
package PridaTix;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.bk4;
import yads.gr5;
import yads.hg3;
import yads.m60;

public final class FactorySupplier implements Function0 {
    public final int kind;
    public final Context context;
    public final gr5 factory;
    public final m60 config;
    public final Object invoke() {
        if (this.kind != 0) {
            return hg3.b(this.context, this.factory, this.config);
        }
        // Only kind 0 reaches here, and it narrows factory to bk4, so a gr5 that is not a bk4
        // throws ClassCastException.
        return hg3.a(this.context, (bk4) this.factory, this.config);
    }

    public FactorySupplier(Context context, gr5 factory, m60 config, int kind) {
        this.kind = kind;
        this.context = context;
        this.factory = factory;
        this.config = config;
    }
}
