/*
 * Click handler for dialog buttons: for kinds 0 through 10 it runs a callback and then dismisses
 * the dialog, and for any other kind it hands the callback, dialog and clicked view to
 * BaseFragment.runAndDismiss. The callback always runs before the dismissal, while the dialog is
 * still showing.
 */
package com.bravadex.app.base.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 10 all behave the same, so only values outside
     * that range change behaviour.
     */
    public final int kind;
    public final Function0 callback;
    public final Dialog dialog;

    public DialogClickListener(Function0 callback, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                BaseFragment.runAndDismiss(callback, dialog, view);
                break;
            // The callback runs first and the dismiss second, so if the callback throws, dismiss
            // is never reached and the dialog stays open.
            case 3:
                callback.invoke();
                dialog.dismiss();
                break;
            case 4:
                callback.invoke();
                dialog.dismiss();
                break;
            case 5:
                callback.invoke();
                dialog.dismiss();
                break;
            case 0:
                callback.invoke();
                dialog.dismiss();
                break;
            case 1:
                callback.invoke();
                dialog.dismiss();
                break;
            case 2:
                callback.invoke();
                dialog.dismiss();
                break;
            case 6:
                callback.invoke();
                dialog.dismiss();
                break;
            case 7:
                callback.invoke();
                dialog.dismiss();
                break;
            case 8:
                callback.invoke();
                dialog.dismiss();
                break;
            case 9:
                callback.invoke();
                dialog.dismiss();
                break;
            case 10:
                callback.invoke();
                dialog.dismiss();
                break;
        }
    }
}
