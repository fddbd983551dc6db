/*
 * Starts the Chartboost SDK, then creates and caches one Interstitial for a location, reporting
 * results through ChartboostInterstitialCallbacks. load must run before show. It checks the
 * Android version, initializes the SDK with the app credentials and consent flags, and builds an
 * Interstitial with a ChartboostInterstitialListener and a Mediation descriptor. It stores that ad
 * in the interstitial field. show reads the field and displays the ad only while the SDK still
 * reports it as cached.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Interstitial;

import org.jetbrains.annotations.Nullable;

public final class ChartboostInterstitialLoader {

    public final Context context;
    public final ChartboostSdkStarter config;
    public final ChartboostInterstitialFactory interstitialFactory;
    public final ChartboostAdsSettings settings;
    public final ChartboostExtras extras;

    /**
     * Null until load passes the version check, and replaced by each later load.
     */
    @Nullable
    public Interstitial interstitial;

    public ChartboostInterstitialLoader(final Context context,
                                        final ChartboostSdkStarter config,
                                        final ChartboostInterstitialFactory factory,
                                        final ChartboostAdsSettings settings,
                                        final ChartboostExtras extras) {
        this.context = context;
        this.config = config;
        this.interstitialFactory = factory;
        this.settings = settings;
        this.extras = extras;
    }

    /**
     * Does nothing when load has not created an ad or the ad is no longer cached.
     */
    public void show() {
        Interstitial interstitial = this.interstitial;

        if (interstitial != null) {
            interstitial.isCached();
        }

        interstitial = this.interstitial;

        if (interstitial != null && interstitial.isCached()) {
            interstitial = this.interstitial;
            if (interstitial != null) {
                interstitial.show();
            }
        }
    }

    public void load(
            final String appId,
            final String appSignature,
            final String location,
            final Boolean consentValue,
            final Boolean consentRestricted,
            final String version,
            final ChartboostInterstitialCallbacks callbacks
    ) {
        // On unsupported Android versions the failure goes to the listener with code 1. The SDK is
        // never initialized, and the interstitial field keeps its previous value.
        if (!AndroidVersionChecker.isSupported()) {
            final String errorMessage =
                    "Chartboost SDK is not supported on Android < 8.0 " +
                            "due to usage of java.time.Duration";

            callbacks.adListener.onInterstitialFailedToLoad(
                    AdRequestErrorMapper.map(
                            1,
                            errorMessage
                    )
            );
            return;
        }

        //Setup SDK
        config.initialize(
                context,
                appId,
                appSignature,
                consentValue,
                consentRestricted
        );

        //Setup listener
        ChartboostInterstitialListener adListener = new ChartboostInterstitialListener(callbacks);
        // The request's SDK version, which may be null, goes into the Mediation descriptor
        // together with two fixed strings.
        Mediation mediation = new Mediation("Yandex", version, "9.3.1.31");

        //Setup ad object and load ad
        Interstitial interstitial = new Interstitial(location, adListener, mediation);
        // Stored before caching, so show can reach the ad while the cache request is still
        // outstanding.
        this.interstitial = interstitial;

        CachedInterstitialAction cachedAction = new CachedInterstitialAction(callbacks);
        // An already cached ad is reported right away instead of being requested again
        if (interstitial.isCached()) {
            // Returning here skips cache() for an ad the SDK already holds.
            cachedAction.invoke();
            return;
        }
        // The load outcome arrives later through the ChartboostInterstitialListener built above.
        interstitial.cache();
    }
}
