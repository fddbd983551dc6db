/*
 * Adapts Chartboost rewarded ads to the mediation rewarded-adapter contract. loadRewardedAd reads
 * identifiers and optional flags from the two request maps. It then builds a fresh
 * ChartboostRewardedLoader from the shared rewarded dependencies and passes it a
 * RewardedLoadCallback that wraps the mediation listener. The loader field is the only
 * per-instance state. getAdObject, isLoaded and showRewardedAd all read it, and they return null
 * or false, or do nothing, until a load has created it. onInvalidate clears both the loader and
 * its Rewarded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ads.Rewarded;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChartboostRewardedAdapter extends MediatedRewardedAdapter {

    public final AdRequestErrorMapper errorMapper;
    public final ChartboostAdapterInfoProvider infoProvider;
    public final ChartboostParamHelper tracker;
    public final ChartboostRewardedDependencies dependencies;

    /**
     * Replaced on each load call that gets past identifier extraction, and set back to null by
     * onInvalidate.
     */
    @Nullable
    public ChartboostRewardedLoader loader;

    public ChartboostRewardedAdapter() {
        this.errorMapper = new AdRequestErrorMapper();
        this.infoProvider = new ChartboostAdapterInfoProvider(new ChartboostInfoSource());
        this.tracker = new ChartboostParamHelper();
        // The dependencies come from a static field of the holder, so every adapter instance
        // reuses the same lazily built SDK starter, factory, settings and extras.
        this.dependencies = ChartboostDependencyHolder.rewardedDependencies;
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        // Copied to a local so the null check and the later read see the same loader even if the
        // field is reassigned in between.
        ChartboostRewardedLoader loader = this.loader;
        Rewarded rewarded = loader != null ? loader.rewarded : null;

        // Wraps the Rewarded with default object info, and returns null before a load or after
        // invalidation.
        return rewarded != null
                ? new MediatedAdObject(rewarded, new MediatedAdObjectInfo.Builder().build())
                : null;
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return infoProvider.buildAdapterInfo();
    }

    @Override
    public boolean isLoaded() {
        boolean isCached;

        ChartboostRewardedLoader loader = this.loader;
        Rewarded rewarded = loader != null ? loader.rewarded : null;

        if (rewarded != null) {
            // Whether the ad counts as loaded depends on the SDK's cache state, not on whether the
            // load callback has fired.
            isCached = rewarded.isCached();
        } else {
            isCached = false;
        }

        return isCached;
    }

    @Override
    public void loadRewardedAd(
            @NotNull Context context,
            @NotNull MediatedRewardedAdapterListener listener,
            @NotNull Map<String, ? extends Object> rewardedMap,
            @NotNull Map<String, String> serverExtrasMap
    ) {
        ChartboostRequestParams requestParams = new ChartboostRequestParams(
                rewardedMap,
                serverExtrasMap
        );

        try {
            ChartboostIdentifiers identifiers = requestParams.extractIdentifiers();
            if (identifiers == null) {
                // A null result is reported with code 2 and no loader is created, so any loader
                // from an earlier call stays in the field.
                listener.onRewardedAdFailedToLoad(new MediatedAdRequestError(
                        2,
                        "Invalid ad request parameters: identifiers is null"
                ));
                return;
            }

            // Fall back to the default location when none is configured
            String identifierLocation = identifiers.location;
            String location = identifierLocation == null ? "Default" : identifierLocation;

            // A new loader is built on every successful parse and replaces whatever loader the
            // field held before.
            loader = new ChartboostRewardedLoader(
                    context,
                    dependencies.config.getValue(),
                    dependencies.rewardedFactory.getValue(),
                    dependencies.settings.getValue(),
                    dependencies.extras.getValue()
            );

            RewardedLoadCallback callbacks = new RewardedLoadCallback(listener, errorMapper);

            // These optional values are passed on only when they have the expected type. A missing
            // key, or a value of another type such as the string "true" for user_consent, becomes
            // null.
            Object userConsent = rewardedMap.get("user_consent");
            Object ageRestrictedUser = rewardedMap.get("age_restricted_user");
            Object sdkVersion = rewardedMap.get("sdk_version");

            loader.load(
                    identifiers.appId,
                    identifiers.appSignature,
                    location,
                    userConsent instanceof Boolean ? (Boolean) userConsent : null,
                    ageRestrictedUser instanceof Boolean ? (Boolean) ageRestrictedUser : null,
                    sdkVersion instanceof String ? (String) sdkVersion : null,
                    callbacks
            );

        } catch (Throwable throwable) {
            // Any throwable from parsing, dependency creation or the loader's setup is reported as
            // code 1. The message is the throwable's own, or a fixed text when it has none.
            String message = throwable.getMessage();

            listener.onRewardedAdFailedToLoad(new MediatedAdRequestError(
                    1,
                    message == null ? "Unknown reason" : message
            ));
        }
    }

    @Override
    public void onInvalidate() {
        ChartboostRewardedLoader loader = this.loader;
        if (loader != null) {
            // Clearing the loader's Rewarded as well turns a later show on that same loader object
            // into a no-op.
            loader.rewarded = null;
        }

        this.loader = null;
    }

    @Override
    public void showRewardedAd(@NotNull Activity activity) {
        ChartboostRewardedLoader loader = this.loader;

        if (loader != null) {
            // Showing is delegated to the loader, which shows only while the ad is still cached;
            // with no loader the call is ignored.
            loader.show();
        }
    }
}
