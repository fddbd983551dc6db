/*
 * Runs after a banner load succeeds. It gathers an estimated price and the response info text from
 * the loaded view into a BidData, stores that on the adapter and reports the load through the
 * listener's callback.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.ResponseInfo;

import io.bidmachine.ads.networks.gam_dynamic.BidData;
import io.bidmachine.protobuf.Waterfall;

public final class AdLoadedRunnable implements Runnable {

    public final DynamicBannerAd.AdEventListener2 listener;

    public AdLoadedRunnable(DynamicBannerAd.AdEventListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        DynamicBannerAd.AdEventListener2 listener = this.listener;
        DynamicBannerAd adapter = listener.adapter;

        BidData bidData = null;

        // If destroy ran before this runnable, adView is null and the load is reported with null
        // bid data.
        if (adapter.adView != null) {
            // Reads the estimated price from the ad view by following these field names
            Waterfall.Result.EstimatedPrice estimatedPrice = SchedulerFactory.getEstimatedPrice(adapter.adView,
                    new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});

            String responseInfoText = null;
            ResponseInfo responseInfo = adapter.adView.getResponseInfo();
            if (responseInfo != null) {
                responseInfoText = responseInfo.toString();
            }
            // One part is enough: a null price with response text still yields BidData, while both
            // null leaves it null.
            if (estimatedPrice != null || responseInfoText != null) {
                bidData = new BidData(
                        estimatedPrice,
                        responseInfoText
                );
            }
        }

        // Stored before onLoaded, so the adapter already holds the data when the callback runs.
        adapter.setBidData(bidData);
        listener.callback.onLoaded(adapter, bidData);
    }
}
