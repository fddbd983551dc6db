/*
 * Defers a lookup on an Android Context until invoke is called, returning the result of uy2.a or
 * of one of three yd0 methods picked by kind.
 */
package PridaTix;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.uy2;
import yads.yd0;

public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Context context;
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return uy2.a(this.context);
            case 1:
                return yd0.b(this.context);
            case 2:
                return yd0.c(this.context);
            // Kind 3 and any other unlisted value reach yd0.a.
            default:
                return yd0.a(this.context);
        }
    }

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
