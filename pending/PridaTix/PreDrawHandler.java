/*
 * Pre-draw listener that lets h12.a() decide whether the pending frame draws.
 */
package PridaTix;

import android.view.ViewTreeObserver;

import yads.h12;

public final class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        return h12.a();
    }
}
