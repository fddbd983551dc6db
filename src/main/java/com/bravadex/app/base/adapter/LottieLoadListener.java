/*
 * Routes a Lottie composition-loaded event to one of three handlers chosen by kind, with target
 * cast to whatever that handler needs; if a kind is paired with the wrong target type, it fails
 * with ClassCastException when the composition arrives.
 */
package com.bravadex.app.base.adapter;

import databinding.HomeVpnBinding;
import app.ui.binding.OnboardingContainerBinding;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2;

public final class LottieLoadListener implements LottieOnCompositionLoadedListener {
    public final int kind;
    public final Object target;

    public LottieLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        // Kind 1 expects the fragment itself, kind 0 an onboarding binding, and every other value
        // a HomeVpnBinding.
        switch (kind) {
            default:
                HomeVpnFragment2.hideLoadingViewOnLoaded((HomeVpnBinding) target, composition);
                break;
            case 1:
                HomeVpnFragment2.onSwitchAnimationLoaded((HomeVpnFragment2) target, composition);
                break;
            case 0:
                {
                    // Show the animation page and loop the animation endlessly
                    OnboardingContainerBinding binding = (OnboardingContainerBinding) target;
                    binding.viewFlipper.setDisplayedChild(1);
                    binding.lottieView.playAnimation();
                    // This is set after playback has begun; -1 is the value Lottie treats as
                    // infinite repeats.
                    binding.lottieView.setRepeatCount(-1);
                    break;
                }
        }
    }

}
