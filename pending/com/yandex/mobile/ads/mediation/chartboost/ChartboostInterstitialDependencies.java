/*
 * Holds the objects an interstitial load needs. Each one is built lazily on its first getValue
 * call and then reused for the life of this holder. The SDK starter is built from the sdkSettings
 * lazy, so asking for config also creates the SDK settings. The other values are independent and
 * take no arguments. Kotlin's default lazy is synchronized, so concurrent first calls still
 * produce a single instance.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChartboostInterstitialDependencies {

    public final Lazy<ChartboostSdkSettings> sdkSettings;
    public final Lazy<ChartboostSdkStarter> config;
    public final Lazy<ChartboostAdsSettings> settings;
    public final Lazy<ChartboostInterstitialFactory> interstitialFactory;
    public final Lazy<ChartboostExtras> extras;

    public ChartboostInterstitialDependencies() {
        this.sdkSettings = LazyKt.lazy(ChartboostInterstitialDependencies::createSdkSettings);
        // A lambda is used instead of a method reference because the factory needs this instance
        // to reach sdkSettings.
        this.config = LazyKt.lazy(() -> createConfig(this));
        this.settings = LazyKt.lazy(ChartboostInterstitialDependencies::createSettings);
        this.interstitialFactory = LazyKt.lazy(ChartboostInterstitialDependencies::createInterstitialFactory);
        this.extras = LazyKt.lazy(ChartboostInterstitialDependencies::createExtras);
    }

    private static ChartboostSdkSettings createSdkSettings() {
        return new ChartboostSdkSettings();
    }

    private static ChartboostSdkStarter createConfig(ChartboostInterstitialDependencies $this) {
        return new ChartboostSdkStarter($this.sdkSettings.getValue());
    }

    private static ChartboostAdsSettings createSettings() {
        return new ChartboostAdsSettings();
    }

    private static ChartboostInterstitialFactory createInterstitialFactory() {
        return new ChartboostInterstitialFactory();
    }

    private static ChartboostExtras createExtras() {
        return new ChartboostExtras();
    }
}
