/*
 * Relays full-screen ad callbacks from the Google Mobile Ads SDK to a FullScreenAdListener. Show
 * failures become BMError values with code SHOW_FAILED plus the SDK's own code and message.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.FullScreenAdListener;
import io.bidmachine.utils.BMError;

class FullScreenContentForwarder extends FullScreenContentCallback {
    
    public final FullScreenAdListener listener;
    
    public FullScreenContentForwarder(FullScreenAdListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
    
    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal, release always runs before onAdClosed is reported to the listener.
        listener.release();
        listener.onAdClosed();
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.onAdShowFailed(
                new BMError(BMError.SHOW_FAILED,
                        adError.getCode(),
                        adError.getMessage()));
    }
    
    @Override
    public void onAdImpression() {
        listener.onAdShown();
    }
    
}
