/*
 * Function1 capturing a View, a qw0 and a ty1, which it forwards with each invoke argument to one
 * of four ww0 helpers, returning that helper's result.
 */
package PridaTix;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.qw0;
import yads.ty1;
import yads.ww0;

public final class ViewFunction implements Function1 {
    public final View view;
    public final qw0 context;
    public final ty1 options;
    /**
     * Picks the helper: 0 calls d, 1 calls c, 2 calls a, and 3 or any other value calls b, so the
     * order is not alphabetical.
     */
    public final int kind;
    public ViewFunction(View view, qw0 context, ty1 options, int kind) {
        this.kind = kind;
        this.view = view;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object invoke(Object keyframe) {
        switch (this.kind) {
            case 0:
                // The argument is passed without a cast, so any type checks fall to the ww0
                // helper.
                return ww0.d(this.view, this.context, this.options, keyframe);
            case 1:
                return ww0.c(this.view, this.context, this.options, keyframe);
            case 2:
                return ww0.a(this.view, this.context, this.options, keyframe);
            default:
                return ww0.b(this.view, this.context, this.options, keyframe);
        }
    }
}
