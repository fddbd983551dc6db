/*
 * Starts the Chartboost SDK, then creates and caches a Rewarded ad for one location, reporting
 * outcomes through a RewardedLoadCallback. The adapter calls load first. load checks the Android
 * version, initializes the SDK with the app credentials and consent flags, and wires a
 * ChartboostRewardedAdListener and a Mediation descriptor into a new Rewarded. It keeps that ad in
 * the rewarded field, which show and the adapter read. Setting the field to null, as the adapter's
 * invalidation does, turns show into a no-op.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Rewarded;

import org.jetbrains.annotations.Nullable;

public final class ChartboostRewardedLoader {

    public final Context context;
    public final ChartboostSdkStarter config;
    public final RewardedSdkFactory factory;
    public final ChartboostAdsSettings settings;
    public final ChartboostExtras extras;

    /**
     * Null until load passes the version check, and may be cleared from outside by the adapter.
     */
    @Nullable
    public Rewarded rewarded;

    public ChartboostRewardedLoader(final Context context,
                                    final ChartboostSdkStarter config,
                                    final RewardedSdkFactory factory,
                                    final ChartboostAdsSettings settings,
                                    final ChartboostExtras extras) {
        this.context = context;
        this.config = config;
        this.factory = factory;
        this.settings = settings;
        this.extras = extras;
    }

    /**
     * Shows only an ad that is still cached, so a call before load, after invalidation or after
     * the cache expires does nothing.
     */
    public void show() {
        Rewarded rewarded = this.rewarded;

        if (rewarded != null) {
            rewarded.isCached();
        }

        rewarded = this.rewarded;

        if (rewarded != null && rewarded.isCached()) {
            rewarded = this.rewarded;
            if (rewarded != null) {
                rewarded.show();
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
            final RewardedLoadCallback callbacks
    ) {
        // The unsupported-version failure is reported with code 1 through the listener, and the
        // SDK is not initialized.
        if (!AndroidVersionChecker.isSupported()) {
            final String errorMessage =
                    "Chartboost SDK is not supported on Android < 8.0 " +
                            "due to usage of java.time.Duration";

            callbacks.adListener.onRewardedAdFailedToLoad(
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
        ChartboostRewardedAdListener adListener = new ChartboostRewardedAdListener(callbacks);
        // The version from the request may be null and is passed through unchanged with two fixed
        // strings.
        Mediation mediation = new Mediation("Yandex", version, "9.3.1.31");

        //Setup ad object and load ad
        Rewarded rewarded = new Rewarded(location, adListener, mediation);
        // Assigned before caching, so isLoaded and getAdObject in the adapter see the ad as soon
        // as it exists.
        this.rewarded = rewarded;

        CachedRewardedAction cachedAction = new CachedRewardedAction(callbacks);
        // An already cached ad is reported right away instead of being requested again
        if (rewarded.isCached()) {
            // An ad already in the SDK cache skips the cache() request below.
            cachedAction.invoke();
            return;
        }
        // The result of this request comes back through the ChartboostRewardedAdListener created
        // above.
        rewarded.cache();
    }
}
