/*
 * Holds the lazily built objects a rewarded load needs, each created on its first getValue call
 * and reused afterwards. The SDK starter is derived from the sdkSettings lazy, so resolving config
 * resolves the SDK settings first. The factory, ads settings and extras are independent
 * no-argument objects. Kotlin's default lazy is synchronized, so concurrent first access yields
 * one instance.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChartboostRewardedDependencies {

    public final Lazy<ChartboostSdkSettings> sdkSettings;
    public final Lazy<ChartboostSdkStarter> config;
    public final Lazy<ChartboostAdsSettings> settings;
    public final Lazy<RewardedSdkFactory> rewardedFactory;
    public final Lazy<ChartboostExtras> extras;

    public ChartboostRewardedDependencies() {
        this.sdkSettings = LazyKt.lazy(ChartboostRewardedDependencies::createSdkSettings);
        // A lambda is needed here because the factory method takes this holder in order to reach
        // its sdkSettings.
        this.config = LazyKt.lazy(() -> createConfig(this));
        this.settings = LazyKt.lazy(ChartboostRewardedDependencies::createSettings);
        this.rewardedFactory = LazyKt.lazy(ChartboostRewardedDependencies::createRewardedFactory);
        this.extras = LazyKt.lazy(ChartboostRewardedDependencies::createExtras);
    }

    private static ChartboostSdkSettings createSdkSettings() {
        return new ChartboostSdkSettings();
    }

    private static ChartboostSdkStarter createConfig(ChartboostRewardedDependencies $this) {
        return new ChartboostSdkStarter($this.sdkSettings.getValue());
    }

    private static ChartboostAdsSettings createSettings() {
        return new ChartboostAdsSettings();
    }

    private static RewardedSdkFactory createRewardedFactory() {
        return new RewardedSdkFactory();
    }

    private static ChartboostExtras createExtras() {
        return new ChartboostExtras();
    }
}
