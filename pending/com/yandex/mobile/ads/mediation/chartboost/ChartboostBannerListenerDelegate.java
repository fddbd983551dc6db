/*
 * Forwards every Chartboost banner callback to a ChartboostBannerAdListener that can be attached
 * after the delegate exists. Callbacks that arrive while the listener field is null are dropped.
 * This lets the delegate be handed to the SDK before the real listener is set, and lets it be cut
 * off later by setting the field back to null.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import org.jetbrains.annotations.Nullable;

public final class ChartboostBannerListenerDelegate implements BannerCallback {

    /**
     * Read afresh on each callback, so a change takes effect from the next event onward.
     */
    @Nullable
    public ChartboostBannerAdListener listener;

    @Override
    public void onAdLoaded(CacheEvent ad, CacheError event) {
        if (listener != null) {
            listener.onAdLoaded(ad, event);
        }
    }

    @Override
    public void onAdRequestedToShow(ShowEvent ad) {
        if (listener != null) {
            listener.onAdRequestedToShow(ad);
        }
    }

    @Override
    public void onAdShown(ShowEvent ad, ShowError event) {
        if (listener != null) {
            listener.onAdShown(ad, event);
        }
    }

    @Override
    public void onAdClicked(ClickEvent ad, ClickError event) {
        if (listener != null) {
            listener.onAdClicked(ad, event);
        }
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent ad) {
        if (listener != null) {
            listener.onImpressionRecorded(ad);
        }
    }
}
