/*
 * Holds lazily created collaborators for the banner path: SDK settings, SDK starter, banner
 * factory, metadata factory and tracker. Each Lazy builds its object on the first getValue and
 * reuses it afterwards. createSdkStarter reads the sdkSettings Lazy, so settings are created no
 * later than the starter that uses them.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import app.vpn.background.DeferredAction;

import kotlin.Lazy;
import kotlin.LazyKt;

import callbacks.DefaultCallback;

public final class ChartboostDependencies {
    public final Lazy tracker;
    public final Lazy sdkSettings;
    public final Lazy sdkStarter;
    public final Lazy bannerFactory;
    public final Lazy metadataFactory;

    public ChartboostDependencies() {
        this.sdkSettings = LazyKt.lazy(new DefaultCallback(5));
        // Passes this instance so that the starter's initializer can reach sdkSettings, which is
        // already assigned by the time any Lazy is evaluated.
        this.sdkStarter = LazyKt.lazy(new DeferredAction(this, 10));
        this.bannerFactory = LazyKt.lazy(new DefaultCallback(6));
        this.metadataFactory = LazyKt.lazy(new DefaultCallback(7));
        this.tracker = LazyKt.lazy(new DefaultCallback(8));
    }

    /**
     * Resolves sdkSettings through its Lazy, which creates the cbs on first use, and gives it to a
     * new starter.
     */
    public static final ChartboostSdkStarter createSdkStarter(ChartboostDependencies dependencies) {
        return new ChartboostSdkStarter((cbs) dependencies.sdkSettings.getValue());
    }

    public static final cbs createSdkSettings() {
        return new cbs();
    }

    public static final cbb createTracker() {
        return new cbb();
    }

    public static final cbr createMetadataFactory() {
        return new cbr();
    }

    public static final cbf createBannerFactory() {
        return new cbf();
    }
}
