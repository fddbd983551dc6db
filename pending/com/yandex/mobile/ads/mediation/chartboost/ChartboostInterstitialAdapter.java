/*
 * Mediation interstitial adapter built like the banner adapter. loadInterstitial reads
 * identifiers, builds an e from the lazy collaborators in the f taken from cba.b, and collects
 * consent, age and SDK version from the local extras. It then calls e.a with a cbn callback
 * bundle. isLoaded, getAdObject and showInterstitial all read the same interstitial field, and
 * onInvalidate clears it. Every failure while loading is reported through
 * onInterstitialFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ads.Interstitial;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter;

import java.util.Map;

import annotations3.Nullable;
import annotations3.NotNull;

public class ChartboostInterstitialAdapter extends MediatedInterstitialAdapter {
    public final ChartboostAdapterInfoProvider adapterInfoProvider;
    public final f dependencies;
    public final cbd errorMapper = new cbd();
    public final cbp parameterHelper;
    /**
     * Null until a request with valid identifiers arrives, and null again after onInvalidate. Its
     * f field holds the SDK Interstitial.
     */
    public e interstitial;

    public ChartboostInterstitialAdapter() {
        this.adapterInfoProvider = new ChartboostAdapterInfoProvider(new cbw());
        this.parameterHelper = new cbp();
        // The dependencies come from cba.b, which is separate from the cba.a used by the banner
        // adapter.
        this.dependencies = cba.b;
    }

    @Override // com.quarilin.ads.mediation.base.MediatedAdapter
    @Nullable
    public MediatedAdObject getAdObject() {
        e loader = interstitial;
        Interstitial ad = null;
        if (loader != null) {
            ad = loader.f;
        }
        if (ad != null) {
            return new MediatedAdObject(ad, new MediatedAdObjectInfo.Builder().build());
        } else {
            return null;
        }
    }

    @Override // com.quarilin.ads.mediation.base.MediatedAdapter
    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.buildAdapterInfo();
    }

    @Override // com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
    public boolean isLoaded() {
        e loader = interstitial;
        if (loader != null) {
            Interstitial ad = loader.f;
            // Counts as loaded only when an Interstitial exists and the SDK reports it cached. A
            // missing e or a missing ad means not loaded.
            if (ad != null && ad.isCached()) {
                return true;
            }
        }
        return false;
    }

    @Override // com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
    public void loadInterstitial(@NotNull Context context, @NotNull MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener,
                                  @NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        ChartboostRequestParams requestParams;
        cbk identifiers;
        f chartboostInterstitialDependencies;
        requestParams = new ChartboostRequestParams(localExtras, serverExtras);
        try {
            identifiers = requestParams.extractIdentifiers();
            // No size is involved here, so only missing identifiers cause the code 2 failure.
            if (identifiers != null) {
                chartboostInterstitialDependencies = this.dependencies;
                // The field is set before the request starts, so isLoaded and getAdObject see the
                // new instance while loading is still in progress.
                this.interstitial = new e(context, (ChartboostSdkStarter) chartboostInterstitialDependencies.b.getValue(), (cbm) chartboostInterstitialDependencies.c.getValue(), (cbr) chartboostInterstitialDependencies.d.getValue(), (cbb) chartboostInterstitialDependencies.e.getValue());
                cbn callbacks = new cbn(mediatedInterstitialAdapterListener, this.errorMapper);
                String appId = identifiers.a;
                String appSignature = identifiers.b;
                parameterHelper.getClass();
                String location = identifiers.c;
                // When no location was given, the "Default" location is used.
                if (location == null) {
                    location = "Default";
                }

                Boolean userConsent = null;
                Boolean ageRestrictedUser = null;
                String sdkVersion = null;
                
                // A value of the wrong type is treated as absent; for example, a String "true"
                // given for consent becomes null.
                Object ageValue = localExtras.get("age_restricted_user");
                if (ageValue instanceof Boolean) {
                    ageRestrictedUser = (Boolean) ageValue;
                }
                
                Object consentValue = localExtras.get("user_consent");
                if (consentValue instanceof Boolean) {
                    userConsent = (Boolean) consentValue;
                }
                
                Object sdkVersionValue = localExtras.get("sdk_version");
                if (sdkVersionValue instanceof String) {
                    sdkVersion = (String) sdkVersionValue;
                }
                
                this.interstitial.a(appId, appSignature, location, userConsent, ageRestrictedUser, sdkVersion, callbacks);
            } else {
                errorMapper.getClass();
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null"));
            }
        } catch (Throwable throwable) {
            cbd requestErrorMapper = this.errorMapper;
            String msg = throwable.getMessage();
            requestErrorMapper.getClass();
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(new MediatedAdRequestError(1, msg != null ? msg : "Unknown reason"));
        }
    }

    @Override // com.quarilin.ads.mediation.base.MediatedAdapter
    public void onInvalidate() {
        e loader = interstitial;
        if (loader != null) {
            // Only the Interstitial reference is cleared; unlike the banner adapter, there is no
            // detach step before the instance is discarded.
            loader.f = null;
        }
        interstitial = null;
    }

    @Override // com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
    public void showInterstitial(@NotNull Activity activity) {
        e loader = interstitial;
        // Calling show before a load, or after onInvalidate, does nothing because the field is
        // null.
        if (loader != null) {
            loader.a();
        }
    }
}
