/*
 * Loads a fixed-size Google Ad Manager banner and passes its lifecycle events on to the load
 * callback and the ad's event listener. load builds a new AdManagerAdView, sets its ad unit id,
 * listener and size, then requests an ad using the params and options from GamBaseAd. The listener
 * reports success or failure to the callback and sends clicks and impressions to the event
 * listener. getAdView returns the view that load created; it is null before load and after
 * destroy.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamAdConfig;
import io.bidmachine.ads.networks.gam.GamAdContext;
import io.bidmachine.ads.networks.gam.GamAdEventListener;
import io.bidmachine.ads.networks.gam.GamAdLoadCallback;
import io.bidmachine.ads.networks.gam.GamBaseAd;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.BMError;

class GamBannerAd extends GamBaseAd {

    public final AdSize adSize;

    /**
     * Null until load runs and set back to null by destroy; getAdView returns this field as it is.
     */
    public AdManagerAdView adView;

    public GamBannerAd(GamAdContext adContext,
                       AdsFormat adsFormat,
                       GamAdConfig adConfig,
                       AdSize adSize) {
        super(adContext, adsFormat, adConfig);
        this.adSize = adSize;
    }

    @Override
    public final void destroy() {
        // The null check means calling destroy before load, or twice, does nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void load(Context context, GamAdLoadCallback callback) {
        // Every call destroys the previous view, then builds a new one.
        destroy();
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        // The listener is set before loadAd so that every callback from this request reaches this
        // ad and callback.
        adView.setAdListener(new BannerAdListener2(this, callback));
        adView.setAdSize(adSize);
        adView.loadAd(GamAdRequestBuilder.buildRequest(getAdRequestParams(), getAdRequestOptions()));
    }

    @Override
    public final AdManagerAdView getAdView() {
        return adView;
    }

    public static final class BannerAdListener2 extends AdListener {

        public final InternalGAMAd ad;
        public final GamAdLoadCallback callback;

        public BannerAdListener2(InternalGAMAd ad, GamAdLoadCallback callback) {
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void onAdClicked() {
            // The event listener may be null, in which case the click is dropped.
            GamAdEventListener listener = ad.getEventListener();
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // ignored
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Keeps the GAM error code and message and files them under AD_LOAD_FAILED.
            BMError bmError = new BMError(BMError.AD_LOAD_FAILED, error.getCode(), error.getMessage());
            callback.onAdLoadFailed(ad, bmError);
        }

        @Override
        public void onAdImpression() {
            GamAdEventListener listener = ad.getEventListener();
            if (listener != null) {
                listener.onAdShown();
            }
        }

        @Override
        public void onAdOpened() {
            // ignored
        }

        @Override
        public void onAdLoaded() {
            // The ad is marked loaded first, so its state is already loaded when the callback
            // runs.
            ad.markLoaded();
            callback.onAdLoaded(ad);
        }
    }

}
