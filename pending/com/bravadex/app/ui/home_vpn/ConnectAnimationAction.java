/*
 * Function0 used as a step of ConnectAnimationController's connect animation: kind 0 runs
 * loopFirstHalf, any other kind runs loopSecondHalf and then starts playback, and both return
 * Unit.
 */
package com.bravadex.app.ui.home_vpn;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectAnimationAction implements Function0 {
   // Selects which animation step invoke() runs.
   public final int kind;
   public final ConnectAnimationController owner;

   public ConnectAnimationAction(ConnectAnimationController controller, int kind) {
      this.kind = kind;
      this.owner = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.owner.loopFirstHalf();
            return Unit.INSTANCE;
         default: {
            ConnectAnimationController controller = this.owner;
            // Playback starts only after loopSecondHalf returns, and is skipped when the
            // controller holds no view.
            controller.loopSecondHalf();
            LottieAnimationView view = controller.animationView;
            if (view != null) {
               view.playAnimation();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
