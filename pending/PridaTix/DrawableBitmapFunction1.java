/*
 * Passes a Drawable or a Bitmap, together with the stored z51 target, to the matching m51.a
 * overload, with a selector fixed at construction choosing which one.
 */
package PridaTix;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import yads.m51;
import yads.z51;

public final class DrawableBitmapFunction1 implements Function1 {
    public final int $kind;
    public final z51 $target;

    public DrawableBitmapFunction1(z51 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 expects a Drawable and any other value a Bitmap; passing the other type
        // throws ClassCastException at the cast.
        switch (this.$kind) {
            case 0:
                return m51.a(this.$target, (Drawable) obj);
            default:
                return m51.a(this.$target, (Bitmap) obj);
        }
    }
}
