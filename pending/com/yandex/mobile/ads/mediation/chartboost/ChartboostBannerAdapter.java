/*
 * Mediation banner adapter that turns a load request into a Chartboost banner. loadBanner reads
 * identifiers and a size from the request maps and builds a ChartboostBannerLoader from the lazy
 * dependencies. It takes consent, age and SDK version values from the local extras and starts the
 * request. getAdObject and onInvalidate then work on the banner held by that loader. Every
 * failure, including any Throwable during setup, is reported through onAdFailedToLoad and never
 * propagates to the caller.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import annotations3.Nullable;
import annotations3.NotNull;

public class ChartboostBannerAdapter extends MediatedBannerAdapter {
    public final ChartboostAdapterInfoProvider adapterInfoProvider;
    public final ChartboostDependencies dependencies;
    public final cbd errorMapper;
    public final cbp parameterHelper;
    /**
     * Replaced only when a request has valid identifiers and a size. Null before the first valid
     * request and again after onInvalidate.
     */
    public ChartboostBannerLoader loader;
    public final ChartboostSizeResolver sizeResolver;

    public ChartboostBannerAdapter() {
        this.errorMapper = new cbd();
        this.sizeResolver = new ChartboostSizeResolver();
        this.adapterInfoProvider = new ChartboostAdapterInfoProvider(new cbw());
        this.parameterHelper = new cbp();
        // The dependencies come from cba.a and are not built per adapter.
        this.dependencies = cba.a;
    }

    @Override // com.quarilin.ads.mediation.base.MediatedAdapter
    @Nullable
    public MediatedAdObject getAdObject() {
        MediatedAdObject mediatedAdObject;
        ChartboostBannerLoader chartboostBannerLoader = this.loader;
        // With no loader or no banner yet (before a load, or after onInvalidate), the ad object is
        // null.
        Banner banner = chartboostBannerLoader != null ? chartboostBannerLoader.banner : null;
        if (banner != null) {
            mediatedAdObject = new MediatedAdObject(banner, new MediatedAdObjectInfo.Builder().build());
        } else {
            mediatedAdObject = null;
        }
        return mediatedAdObject;
    }

    @Override // com.quarilin.ads.mediation.base.MediatedAdapter
    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.buildAdapterInfo();
    }

    @Override // com.quarilin.ads.mediation.banner.MediatedBannerAdapter
    public void loadBanner(@NotNull Context context, @NotNull MediatedBannerAdapterListener mediatedBannerAdapterListener, @NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        ChartboostRequestParams chartboostRequestParams = new ChartboostRequestParams(localExtras, serverExtras);
        try {
            cbk identifiers = chartboostRequestParams.extractIdentifiers();
            Banner.BannerSize bannerSize = this.sizeResolver.resolveBannerSize(chartboostRequestParams);
            // Missing identifiers or no fitting size fail with code 2, and the message shows both
            // values so the one that is null can be seen.
            if (identifiers == null || bannerSize == null) {
                cbd requestErrorMapper = this.errorMapper;
                requestErrorMapper.getClass();
                mediatedBannerAdapterListener.onAdFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers - " + identifiers + ", size - " + bannerSize));
                return;
            }
            ChartboostDependencies chartboostDependencies = this.dependencies;
            // Resolving each Lazy here creates the collaborators on the first banner load; later
            // loads reuse them.
            ChartboostBannerLoader chartboostBannerLoader = new ChartboostBannerLoader(context, bannerSize, (ChartboostSdkStarter) chartboostDependencies.sdkStarter.getValue(), (cbf) chartboostDependencies.bannerFactory.getValue(), (cbr) chartboostDependencies.metadataFactory.getValue(), (cbb) chartboostDependencies.tracker.getValue());
            this.loader = chartboostBannerLoader;
            cbg bannerLoadCallback = new cbg(mediatedBannerAdapterListener, this.errorMapper);
            String appId = identifiers.a;
            String appSignature = identifiers.b;
            this.parameterHelper.getClass();
            String location = identifiers.c;
            // When no location was given, either separately or in composite_id, the "Default"
            // location is used.
            if (location == null) {
                location = "Default";
            }
            Object consentValue = localExtras.get("user_consent");
            Boolean ageRestrictedUser = null;
            // A consent or age value that is absent or not a Boolean is passed as null, and the
            // starter then skips that consent entirely.
            Boolean userConsent = consentValue instanceof Boolean ? (Boolean) consentValue : null;
            Object ageValue = localExtras.get("age_restricted_user");
            if (ageValue instanceof Boolean) {
                ageRestrictedUser = (Boolean) ageValue;
            }
            Object sdkVersionValue = localExtras.get("sdk_version");
            chartboostBannerLoader.requestBanner(appId, appSignature, location, userConsent, ageRestrictedUser, sdkVersionValue instanceof String ? (String) sdkVersionValue : null, bannerLoadCallback);
        } catch (Throwable throwable) {
            cbd requestErrorMapper = this.errorMapper;
            String message = throwable.getMessage();
            requestErrorMapper.getClass();
            mediatedBannerAdapterListener.onAdFailedToLoad(new MediatedAdRequestError(1, message == null ? "Unknown reason" : message));
        }
    }

    @Override // com.quarilin.ads.mediation.base.MediatedAdapter
    public void onInvalidate() {
        ChartboostBannerLoader chartboostBannerLoader = this.loader;
        if (chartboostBannerLoader != null) {
            Banner banner = chartboostBannerLoader.banner;
            if (banner != null) {
                // The banner is detached before the references are dropped. Clearing both fields
                // makes a later getAdObject return null.
                banner.detach();
            }
            chartboostBannerLoader.banner = null;
        }
        this.loader = null;
    }
}
