/*
 * Translates full-screen content callbacks into the matching events on a FullScreenAd.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.FullScreenAd;
import io.bidmachine.utils.BMError;

class FullScreenListener extends FullScreenContentCallback {

    public final FullScreenAd adapter;

    public FullScreenListener(FullScreenAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // release runs before onAdClosed, so the close is reported only after release has been
        // called.
        adapter.release();
        adapter.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Every show failure maps to BMError.UNKNOWN and keeps the SDK's error code and message.
        adapter.onAdShowFailed(new BMError(BMError.UNKNOWN, adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdImpression() {
        adapter.onAdShown();
    }

    @Override
    public void onAdClicked() {
        adapter.onAdClicked();
    }
}
