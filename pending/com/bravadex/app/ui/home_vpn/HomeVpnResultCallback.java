/*
 * Activity-result callback that hands its fragment and the result to one static HomeVpnFragment2
 * handler: kind 0 to handleGetContentResult, any other kind to handleVpnPermissionResult.
 */
package com.bravadex.app.ui.home_vpn;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeVpnResultCallback implements ActivityResultCallback {
   // Selects which result handler onActivityResult() forwards to.
   public final int kind;
   public final HomeVpnFragment2 owner;

   public HomeVpnResultCallback(HomeVpnFragment2 fragment, int kind) {
      this.kind = kind;
      this.owner = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch (this.kind) {
         case 0:
            HomeVpnFragment2.handleGetContentResult(this.owner, (ActivityResult) result);
            return;
         default:
            HomeVpnFragment2.handleVpnPermissionResult(this.owner, (ActivityResult) result);
            return;
      }
   }
}
