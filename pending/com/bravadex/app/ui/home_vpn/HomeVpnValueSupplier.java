/*
 * Function0 that runs one HomeVpnFragment2 sheet action picked by kind and returns its result: 0
 * send question, 1 server list, 2 settings, 3 share, 4 rate app, 5 privacy policy, anything else
 * support.
 */
package com.bravadex.app.ui.home_vpn;

import kotlin.jvm.functions.Function0;

public final class HomeVpnValueSupplier implements Function0 {
   // Selects which fragment action invoke() runs.
   public final int kind;
   public final HomeVpnFragment2 owner;

   public HomeVpnValueSupplier(HomeVpnFragment2 fragment, int kind) {
      this.kind = kind;
      this.owner = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return HomeVpnFragment2.openSendQuestionFromSheet(this.owner);
         case 1:
            return HomeVpnFragment2.openServerListFromSheet(this.owner);
         case 2:
            return HomeVpnFragment2.openSettingsFromSheet(this.owner);
         case 3:
            return HomeVpnFragment2.openShareFromSheet(this.owner);
         case 4:
            return HomeVpnFragment2.openRateAppFromSheet(this.owner);
         case 5:
            return HomeVpnFragment2.openPrivacyPolicyFromSheet(this.owner);
         // Any kind outside 0 to 5, negative values included, falls through to the support action.
         default:
            return HomeVpnFragment2.openSupportFromSheet(this.owner);
      }
   }
}
