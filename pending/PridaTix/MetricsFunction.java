/*
 * Function1 capturing an xh1 owner, an hs4 source, a b21 value, an Android DisplayMetrics and a
 * ty1 resolver. It forwards all five, plus each argument, to rh1.a for kind 0 or to rh1.b for any
 * other kind.
 */
package PridaTix;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

import yads.b21;
import yads.hs4;
import yads.rh1;
import yads.ty1;
import yads.xh1;

public final class MetricsFunction implements Function1 {
    public final xh1 owner;
    public final hs4 source;
    public final b21 bounds;
    /**
     * Stored as given, not copied, so rh1 receives the same DisplayMetrics instance the
     * constructor was passed.
     */
    public final DisplayMetrics metrics;
    public final ty1 resolver;
    public final int kind;
    public MetricsFunction(xh1 owner, hs4 source, b21 bounds, DisplayMetrics metrics, ty1 resolver, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.bounds = bounds;
        this.metrics = metrics;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return rh1.a(this.owner, this.source, this.bounds, this.metrics, this.resolver, value);
            default:
                return rh1.b(this.owner, this.source, this.bounds, this.metrics, this.resolver, value);
        }
    }
}
