/*
 * Translates Chartboost banner callbacks into calls on the adListener held by a
 * BannerLoadCallback. A load without a CacheError reports the banner given to the constructor as
 * loaded. A CacheError is turned into a mediation error through AdRequestErrorMapper. Clicks
 * without a ClickError and every recorded impression are forwarded, while show events never reach
 * the mediation listener.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import java.util.Objects;

public final class ChartboostBannerAdListener implements BannerCallback {

    public final BannerLoadCallback listener;
    public final Banner banner;

    /**
     * The banner is kept here because the success callback must hand back the banner object
     * itself, which the cache event does not supply.
     */
    public ChartboostBannerAdListener(final BannerLoadCallback listener, final Banner banner) {
        this.listener = listener;
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(CacheEvent ad, CacheError event) {
        final String location = ad
                .getAd()
                .getLocation();

        if (event != null) {
            event.toString();

            // The SDK error code and the exception's message (null when there is no exception) are
            // mapped together into one request error.
            int code = event.getCode().getErrorCode();
            Throwable cause = event.getException();

            listener.adListener.onAdFailedToLoad(
                    AdRequestErrorMapper.map(code, cause != null ? cause.getMessage() : null)
            );
        } else {
            listener.adListener.onAdLoaded(banner);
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

        // Only clicks that arrive with no ClickError reach the mediation listener.
        listener.adListener.onAdClicked();
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent ad) {
        listener.adListener.onAdImpression();
    }
}
