/*
 * Wraps a Google Ad Manager banner view so it can be loaded and destroyed through the GamBaseAd
 * contract. loadAd builds a new AdManagerAdView that fills its parent, gives it the unit id, a
 * listener and the size fixed at construction, then starts a request built from the base class's
 * targeting and request params. BannerListener turns SDK callbacks into load results and ad events
 * for the internal ad. getAdView returns null before the first loadAd and after destroyAd.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
     * Null until loadAd runs and again after destroyAd.
     */
    public AdManagerAdView adView;

    public GamBannerAd(@NonNull GamAdContext gamAdContext,
                       @NonNull AdsFormat adsFormat,
                       @NonNull GamAdConfig config,
                       @NonNull AdSize adSize) {
        super(gamAdContext, adsFormat, config);
        this.adSize = adSize;
    }

    @Nullable
    @Override
    public final AdManagerAdView getAdView() {
        return adView;
    }

    @Override
    public void loadAd(@NonNull Context context,
                       @NonNull GamAdLoadCallback callback) {
        // Each call builds a new view, and every setting below is applied before the request
        // starts.
        destroyAd();
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        // The listener is attached before loadAd so no callback from this request can be missed;
        // this ad is passed as the InternalGAMAd that events refer to.
        adView.setAdListener(new BannerListener(this, callback));
        // The same constructor-supplied size is used on every load.
        adView.setAdSize(adSize);
        adView.loadAd(AdRequestBuilder.build(getTargeting(), getRequestParams()));
    }

    @Override
    public final void destroyAd() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field lets destroyAd run more than once and makes getAdView return null
            // afterwards.
            adView = null;
        }
    }

    /**
     * Maps one banner request's SDK callbacks onto the internal ad, the load callback and the
     * optional event listener.
     */
    public static final class BannerListener extends AdListener {

        public final InternalGAMAd internalAd;
        public final GamAdLoadCallback loadCallback;

        public BannerListener(@NonNull InternalGAMAd internalAd,
                              @NonNull GamAdLoadCallback loadCallback) {
            this.internalAd = internalAd;
            this.loadCallback = loadCallback;
        }

        @Override
        public void onAdLoaded() {
            // The internal ad is told first, so it has handled the load before the callback
            // receives it.
            internalAd.onLoaded();
            loadCallback.onLoaded(internalAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Keeps the SDK's numeric code and message, grouped under GAM_ERROR.
            BMError bmError = new BMError(
                    BMError.GAM_ERROR,
                    loadAdError.getCode(),
                    loadAdError.getMessage()
            );
            loadCallback.onFailed(internalAd, bmError);
        }

        @Override
        public void onAdClicked() {
            // The event listener may not be set yet; in that case the click is dropped.
            GamAdEventListener eventListener = internalAd.getEventListener();
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            GamAdEventListener eventListener = internalAd.getEventListener();
            if (eventListener != null) {
                // An SDK impression is reported as the ad being shown.
                eventListener.onAdShown();
            }
        }

        // Not reported.
        @Override
        public void onAdClosed() {
        }

        // Not reported.
        @Override
        public void onAdOpened() {
        }
    }
}
