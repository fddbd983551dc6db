/*
 * Routes a dialog's dismiss event to one of three static handlers, passing along the stored target
 * and the DialogInterface that was dismissed. Mode 0 expects a c91 target, mode 1 a tm0, and any
 * other mode a NativeAdPresenter. The cast happens again on each dismissal.
 */
package PridaTix;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

import yads.c91;
import yads.tm0;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                c91.a((c91) target, dialogInterface);
                break;
            case 1:
                tm0.a((tm0) target, dialogInterface);
                break;
            default:
                NativeAdPresenter.kiQQg1AYYq((NativeAdPresenter) target, dialogInterface);
                break;
        }
    }
}
