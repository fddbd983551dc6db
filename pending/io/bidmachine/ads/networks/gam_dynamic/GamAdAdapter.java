/*
 * Adapts dynamic ads to the mediation MediatedAd API. loadAd hands the request to the loader
 * together with an AdLoadCallback, and that callback stores the loaded ad back into this adapter.
 * onShown, destroy and getCustomParams work on the stored ad, and they do nothing or return null
 * until the ad arrives.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import annotations.ConnectionMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

import java.util.Map;

import mediation.MediatedAd;
import mediation.MediatedAdCallback;
import mediation.MediatedAdRequestParams;
import mediation.MediatedNetworkParams;

class GamAdAdapter extends MediatedAd {

    public final ConsentReporter loader;
    /**
     * Set by AdLoadCallback.handleLoaded; null before a load completes and after destroy.
     */
    public DynamicAdBase loadedAd;

    public GamAdAdapter(ConsentReporter loader) {
        this.loader = loader;
    }

    @Override
    public void loadAd(@NonNull ContextProvider contextProvider,
                       @NonNull MediatedAdCallback callback,
                       @NonNull MediatedAdRequestParams adNetworkParams,
                       @NonNull MediatedNetworkParams networkAdapterParams,
                       @NonNull NetworkAdUnit adUnit) throws Throwable {
        // The result arrives asynchronously through the callback, which keeps a reference back to
        // this adapter.
        loader.requestAd(adUnit, new AdLoadCallback(callback, this));
    }

    @Override
    public void onShown() {
        // The base class is notified before the loaded ad is shown.
        super.onShown();
        if (loadedAd != null) {
            loadedAd.show();
        }
    }

    @Override
    public void destroy() {
        if (loadedAd != null) {
            loadedAd.destroy();
            // Clearing the field makes a second destroy a no-op and stops onShown and
            // getCustomParams from using the released ad.
            loadedAd = null;
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getCustomParams() {
        return loadedAd != null ? loadedAd.getCustomParamsMap() : null;
    }

    @ConnectionMode
    public static final class AdLoadCallback extends InterstitialAdapter<DynamicAdBase, MediatedAdCallback>
            implements AdLoadListener {

        public final GamAdAdapter adapter;

        public AdLoadCallback(MediatedAdCallback callback, GamAdAdapter adapter) {
            super(callback);
            this.adapter = adapter;
        }

        @Override
        public void handleLoaded(@NonNull DynamicAdBase ad) {
            adapter.loadedAd = ad;
            // When the config overrides callbacks, the visibility source is switched to BidMachine
            // before the load is reported, so the setting is already in place when onAdLoaded
            // fires.
            if (ad.getConfig().getOverrideCallbacks()) {
                callbacks.setVisibilitySource(VisibilitySource.BidMachine);
            }
            callbacks.onAdLoaded(ad.getAdConfig());
        }
    }

}
