/*
 * Translates Chartboost rewarded callbacks into calls on the mediation listener held by a
 * RewardedLoadCallback. A load result becomes either a loaded call or a failed-to-load call, with
 * SDK cache errors mapped through AdRequestErrorMapper. Shows and clicks are forwarded only when
 * no error object comes with them. Impressions, dismissals and earned rewards are always
 * forwarded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import java.util.Objects;

public final class ChartboostRewardedAdListener implements RewardedCallback {

    public final RewardedLoadCallback listener;

    public ChartboostRewardedAdListener(final RewardedLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(CacheEvent ad, CacheError event) {
        final String location = ad
                .getAd()
                .getLocation();

        if (event != null) {
            event.toString();

            // For example, an error with no exception maps its SDK code together with a null
            // message.
            int code = event.getCode().getErrorCode();
            Throwable cause = event.getException();

            listener.adListener.onRewardedAdFailedToLoad(
                    AdRequestErrorMapper.map(code, cause != null ? cause.getMessage() : null)
            );
        } else {
            listener.adListener.onRewardedAdLoaded();
        }
    }

    @Override
    public void onAdRequestedToShow(ShowEvent ad) {
        Objects.toString(ad);
    }

    @Override
    public void onAdShown(ShowEvent ad, ShowError event) {
        final String location = ad
                .getAd()
                .getLocation();

        if (event != null) {
            event.toString();
            return;
        }

        // A ShowError returns early, so the mediation listener gets neither a shown call nor any
        // failure call for that show.
        listener.adListener.onRewardedAdShown();
    }

    @Override
    public void onAdClicked(ClickEvent ad, ClickError event) {
        final String location = ad
                .getAd()
                .getLocation();

        if (event != null) {
            event.toString();
            return;
        }

        // A click carrying a ClickError is dropped before this call.
        listener.adListener.onRewardedAdClicked();
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent ad) {
        listener.adListener.onAdImpression();
    }

    @Override
    public void onAdDismiss(DismissEvent ad) {
        listener.adListener.onRewardedAdDismissed();
    }

    @Override
    public void onRewardEarned(RewardEvent ad) {
        // The reward is reported as null, so no amount or type from the RewardEvent reaches the
        // mediation side.
        listener.adListener.onRewarded(null);
    }
}
