/*
 * Wraps two static bq1 callbacks as a five-argument Kotlin function. The captured owner goes
 * first, followed by the five invoke arguments cast to dp0, ty1, View, jp0 and rg1.
 */
package PridaTix;

import android.view.View;

import kotlin.jvm.functions.Function5;

import yads.bq1;
import yads.dp0;
import yads.jp0;
import yads.rg1;
import yads.ty1;

public final class ViewCallbackFunction implements Function5 {
    public final int kind;
    public final bq1 owner;

    public ViewCallbackFunction(bq1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // Kind 0 calls bq1.a and every other value calls bq1.b; an argument of the wrong type
        // fails with ClassCastException before either call.
        switch (this.kind) {
            case 0:
                return bq1.a(
                        this.owner, (dp0) p1, (ty1) p2, (View) p3,
                        (jp0) p4, (rg1) p5
                );
            default:
                return bq1.b(
                        this.owner, (dp0) p1, (ty1) p2, (View) p3,
                        (jp0) p4, (rg1) p5
                );
        }
    }
}
