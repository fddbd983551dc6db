/*
 * Global-layout listener whose callback runs on each layout pass of the tree it is registered on.
 * It calls q0.a on the target when kind is 0 and CustomizableMediaView.BMLrEylDuE otherwise, and
 * it never removes itself.
 */
package PridaTix;

import android.view.ViewTreeObserver;

import com.quarilin.ads.nativeads.CustomizableMediaView;

import yads.q0;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                q0.a((q0) target);
                break;
            default:
                CustomizableMediaView.BMLrEylDuE((CustomizableMediaView) target);
                break;
        }
    }

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
