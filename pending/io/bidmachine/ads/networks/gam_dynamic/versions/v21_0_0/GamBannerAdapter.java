/*
 * Wraps a Google Ad Manager banner view as a dynamic ad for the BidMachine network layer. loadAd
 * builds a fresh AdManagerAdView, attaches a BannerAdListener and a BannerPaidEventListener, then
 * starts the request. Load success, load failure and paid events are posted to the adapter as
 * tasks, while clicks and impressions go straight to the adapter's event listener. getBannerView
 * exposes the view, and destroy tears it down, so loadAd must run before the view is used.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.AdEventListener;
import io.bidmachine.ads.networks.gam_dynamic.AdLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdRequestCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdUnitParams;
import io.bidmachine.ads.networks.gam_dynamic.DynamicAdBase;
import io.bidmachine.ads.networks.gam_dynamic.NetworkAdapterConfig;
import io.bidmachine.protobuf.Waterfall;

class GamBannerAdapter extends DynamicAdBase {
    
    /**
     * Fixed at construction and applied to every view that loadAd creates.
     */
    public final AdSize adSize;
    /**
     * Null before the first loadAd and again after destroy; getBannerView returns whatever is held
     * here.
     */
    public AdManagerAdView adView;
    
    public GamBannerAdapter(
            NetworkAdapterConfig config,
            AdRequestCallback callback,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            AdUnitParams adUnitParams,
            AdSize adSize) {
        super(config, callback, adsFormat, adUnit, adUnitParams);
        this.adSize = adSize;
    }
    
    @Override
    public void loadAd(Context context,
                       AdLoadCallback listener) {
        adView = new AdManagerAdView(context);
        // Sized to fill whatever container the banner view is placed in.
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        
        adView.setAdUnitId(getAdUnitId());
        // Listeners and size are set before loadAd below, so every callback of this request
        // reaches them.
        adView.setAdListener(new BannerAdListener(this, listener));
        adView.setOnPaidEventListener(new BannerPaidEventListener(this));
        adView.setAdSize(adSize);
        
        adView.loadAd(GamUtils.buildAdRequest(getAdRequestParams()));
    }
    
    @Override
    public final AdManagerAdView getBannerView() {
        return adView;
    }
    
    @Override
    public final void destroy() {
        if (adView != null) {
            // The paid listener is cleared first, then the view is destroyed and the field nulled,
            // so a second destroy does nothing and getBannerView returns null.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }
    
    /**
     * Keeps both the adapter and the load callback so that a posted AdEventTask can reach either
     * one.
     */
    public static final class BannerAdListener extends AdListener {
        
        public final GamBannerAdapter adapter;
        public final AdLoadCallback listener;
        
        public BannerAdListener(GamBannerAdapter adapter, AdLoadCallback listener) {
            this.adapter = adapter;
            this.listener = listener;
        }
        
        @Override
        public void onAdClicked() {
            // Clicks and impressions skip postEvent and go to the adapter's current event
            // listener; they are dropped when none is set.
            AdEventListener listener = adapter.getListener();
            if (listener != null) {
                listener.onAdClicked();
            }
        }
        
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Failure and success are posted as tasks, and AdEventTask turns the LoadAdError into
            // a BMError for the load callback.
            adapter.postEvent(new AdEventTask(AdEventTask.BANNER_FAILED_TO_LOAD, this, adError));
        }
        
        @Override
        public void onAdImpression() {
            AdEventListener listener = adapter.getListener();
            if (listener != null) {
                listener.onAdShown();
            }
        }
        
        @Override
        public void onAdLoaded() {
            adapter.postEvent(new BannerLoadedTask(this));
        }
        
        @Override
        public void onAdOpened() {
            // do nothing
        }
        
        @Override
        public void onAdClosed() {
            // do nothing
        }
    }
    
    /**
     * Forwards revenue events through postEvent; AdEventTask converts the AdValue with GamUtils
     * before calling the adapter's onPaidEvent.
     */
    public static final class BannerPaidEventListener implements OnPaidEventListener {
        
        public final GamBannerAdapter adapter;
        
        public BannerPaidEventListener(GamBannerAdapter adapter) {
            this.adapter = adapter;
        }
        
        @Override
        public void onPaidEvent(AdValue adValue) {
            adapter.postEvent(new AdEventTask(AdEventTask.BANNER_PAID_EVENT, this, adValue));
        }
        
    }
    
}
