/*
 * Loads one Chartboost banner for a mediation request and reports the result through a cbg
 * callback. requestBanner stops with error code 1 when k.a() is false. Otherwise it applies
 * consent and asks the SDK to start, then builds the banner with a cbz delegate that is later
 * linked to a cbx holding the callback and the banner. A banner that is already cached is reported
 * as loaded at once; otherwise caching starts. The banner is kept in a field so the owning adapter
 * can expose it or detach it later.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import app.keys.NamedRecord;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;

import kotlin.Unit;

public final class ChartboostBannerLoader {
    public final Banner.BannerSize bannerSize;
    public final Context context;
    public final cbf bannerFactory;
    public final cbb tracker;
    public final cbr metadataFactory;
    public final ChartboostSdkStarter sdkStarter;
    /**
     * Null until requestBanner creates a banner. The banner adapter reads it in getAdObject and
     * sets it back to null in onInvalidate.
     */
    public Banner banner;

    public ChartboostBannerLoader(Context context, Banner.BannerSize size, ChartboostSdkStarter sdkStarter,
                                  cbf bannerFactory, cbr metadataFactory,
                                  cbb tracker) {
        this.context = context;
        this.bannerSize = size;
        this.sdkStarter = sdkStarter;
        this.bannerFactory = bannerFactory;
        this.metadataFactory = metadataFactory;
        this.tracker = tracker;
    }

    /**
     * Forwards the banner to the listener in callback.a and returns Unit.INSTANCE, which gives it
     * the shape of a Kotlin function that returns Unit.
     */
    public static final Unit notifyAdLoaded(cbg callback, Banner banner) {
        callback.a.onAdLoaded(banner);
        return Unit.INSTANCE;
    }

    public final void requestBanner(String appId, String appSignature, String location,
                                    Boolean userConsent, Boolean ageRestrictedUser,
                                    String sdkVersion, cbg callback) {
        if (!k.a()) {
            callback.b.getClass();
            MediatedAdRequestError error = cbd.a(1,
                    "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            callback.a.onAdFailedToLoad(error);
            return;
        }

        // Consent flags are applied and the SDK start is requested before the banner exists. The
        // starter performs the real start only once per process.
        sdkStarter.initialize(context, appId, appSignature, userConsent, ageRestrictedUser);

        cbz delegate = new cbz();
        this.metadataFactory.getClass();
        NamedRecord metadata = new NamedRecord("Yandex", sdkVersion, "9.3.1.31");

        this.bannerFactory.getClass();
        Banner banner = new Banner(context, location, this.bannerSize, delegate, metadata);
        // The delegate gets its cbx only after construction, because the cbx needs the finished
        // Banner instance as well as the callback.
        delegate.a = new cbx(callback, banner);
        this.banner = banner;
        banner.addOnAttachStateChangeListener(new cby(banner));

        this.tracker.getClass();
        // A banner that is already cached is reported as loaded immediately. Otherwise cache()
        // begins loading, and results are expected through the delegate passed to the Banner.
        if (banner.isCached()) {
            callback.a.onAdLoaded(banner);
        } else {
            banner.cache();
        }
    }
}
