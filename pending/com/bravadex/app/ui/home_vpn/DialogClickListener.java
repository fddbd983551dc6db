/*
 * Dialog click listener that forwards the dialog and button index to one static handler picked by
 * kind: 0 to HomeVpnFragment2.openVpnSettingsFromDialog, any other value to
 * NativeAdPresenter.BMLrEylDuE.
 */
package com.bravadex.app.ui.home_vpn;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   // Selects which dialog handler onClick() forwards to.
   public final int kind;
   public final Object target;

   public DialogClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            // The target is cast only when the click happens, so a kind paired with the wrong
            // target type throws ClassCastException there.
            HomeVpnFragment2.openVpnSettingsFromDialog((HomeVpnFragment2) this.target, dialog, which);
            return;
         default:
            NativeAdPresenter.BMLrEylDuE((NativeAdPresenter) this.target, dialog, which);
            return;
      }
   }
}
