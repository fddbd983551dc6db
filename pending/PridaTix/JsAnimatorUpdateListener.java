/*
 * Lets one listener class serve two animation-update handlers on a js4 target, with a selector
 * fixed at construction deciding which static js4 method receives each ValueAnimator frame.
 */
package PridaTix;

import android.animation.ValueAnimator;

import yads.js4;

public final class JsAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int $kind;
    public final js4 $target;

    public JsAnimatorUpdateListener(js4 target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Selector 0 calls js4.b and any other value calls js4.a, so the numbers run opposite to
        // the letters.
        switch (this.$kind) {
            case 0:
                js4.b(this.$target, valueAnimator);
                return;
            default:
                js4.a(this.$target, valueAnimator);
                return;
        }
    }
}
