/*
 * When a dialog is dismissed, this sets a saved drawable back as a foreground. Kind 0 treats
 * target as a BaseActivity and writes the drawable to the window's decor view; any other kind
 * treats target as a View and defers to BaseFragment.restoreForeground.
 */
package com.bravadex.app.base.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final KeyEvent.Callback target;
    public final Drawable foreground;

    public DialogDismissListener(KeyEvent.Callback target, Drawable foreground, int kind) {
        this.kind = kind;
        this.target = target;
        this.foreground = foreground;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            default:
                BaseFragment.restoreForeground((View) target, foreground, dialog);
                break;
            // The target's type must match kind; a mismatched pair throws ClassCastException at
            // dismissal.
            case 0:
                ((BaseActivity) target).getWindow().getDecorView().setForeground(foreground);
                break;
        }
    }
}
