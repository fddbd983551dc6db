/*
 * Loads one banner through an AdManagerAdView and turns its callbacks into results for the
 * DynamicAdBase machinery. loadAd builds the view and attaches two listeners that point back to
 * this adapter. Load outcomes and paid events are wrapped in runnables and handed to postResult.
 * Impressions and clicks go straight to the adapter's event listener.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.AdListenerV2;
import io.bidmachine.ads.networks.gam_dynamic.AdLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdRequestCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdUnitParams;
import io.bidmachine.ads.networks.gam_dynamic.DynamicAdBase;
import io.bidmachine.ads.networks.gam_dynamic.NetworkAdapterConfig;
import io.bidmachine.protobuf.Waterfall;

class DynamicBannerAd extends DynamicAdBase {

    public final AdSize adSize;
    /**
     * Null until loadAd runs and again after destroy; AdLoadedRunnable reads this field directly
     * to collect bid data.
     */
    public AdManagerAdView adView;

    public DynamicBannerAd(NetworkAdapterConfig adapterConfig,
                    AdRequestCallback adRequestCallback,
                    AdsFormat adsFormat,
                    Waterfall.Configuration.AdUnit adUnit,
                    AdUnitParams adUnitParams,
                    AdSize adSize) {
        super(adapterConfig, adRequestCallback, adsFormat, adUnit, adUnitParams);
        this.adSize = adSize;
    }

    @Override
    public void loadAd(Context context, AdLoadCallback adLoadCallback) {
        // Each call makes a new view, so every setting below is applied before the request starts.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        adView.setAdListener(new AdEventListener2(this, adLoadCallback));
        adView.setOnPaidEventListener(new PaidEventListener(this));
        adView.setAdSize(adSize);
        // The request goes out only after the unit ID, listeners and size are set;
        // SchedulerFactory builds it from the base class's request parameters.
        adView.loadAd(SchedulerFactory.buildAdRequest(getAdRequestParams()));
    }

    @Override
    public final AdManagerAdView getAdView() {
        return adView;
    }

    @Override
    public final void destroy() {
        // The guard makes a repeated destroy, or a destroy before loadAd, do nothing.
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            adView.destroy();
            // Clearing the field makes a later AdLoadedRunnable skip bid data and makes getAdView
            // return null.
            adView = null;
        }
    }

    public static final class AdEventListener2 extends AdListener {

        public final DynamicBannerAd adapter;
        public final AdLoadCallback callback;

        public AdEventListener2(DynamicBannerAd adapter,
                                 AdLoadCallback adLoadCallback) {
            this.adapter = adapter;
            this.callback = adLoadCallback;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // A failure is wrapped with first argument 0 and the SDK error; the paid path uses the
            // same runnable type with 1.
            adapter.postResult(new ConnectAdTimeoutRunnable(0, this, error));
        }

        @Override
        public void onAdLoaded() {
            adapter.postResult(new AdLoadedRunnable(this));
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdImpression() {
            // With no listener registered, the impression is dropped; clicks below follow the same
            // rule.
            AdListenerV2 adEventListener2 = adapter.getAdEventListener();
            if (adEventListener2 != null) {
                adEventListener2.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            AdListenerV2 adEventListener2 = adapter.getAdEventListener();
            if (adEventListener2 != null) {
                adEventListener2.onAdClicked();
            }
        }
    }

    /**
     * Passes each AdValue the view reports to postResult instead of handling it inline.
     */
    public static final class PaidEventListener implements OnPaidEventListener {

        public final DynamicBannerAd adapter;

        public PaidEventListener(DynamicBannerAd adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPaidEvent(AdValue adValue) {
            adapter.postResult(new ConnectAdTimeoutRunnable(1, this, adValue));
        }
    }
}
