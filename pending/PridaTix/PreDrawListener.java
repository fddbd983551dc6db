/*
 * Lets one pre-draw listener class serve four unrelated targets. The type code picks the static
 * handler that receives the target, and the handler's boolean goes straight back to Android.
 * Returning false there cancels the current drawing pass.
 */
package PridaTix;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.y7;
import com.vungle.ads.internal.B0LekySZ9H_2;

import kotlin.jvm.functions.Function0;

import yads.fw3;
import yads.ll4;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    public PreDrawListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:
                return fw3.a((Function0) this.target);
            case 1:
                return ll4.a((ll4) this.target);
            case 2:
                return B0LekySZ9H_2.BMLrEylDuE((B0LekySZ9H_2) this.target);
            default:
                return y7.gBoUM7gSj8((y7) this.target);
        }
    }
}
