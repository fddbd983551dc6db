/*
 * Converts Chartboost interstitial event callbacks into calls on the mediation listener held in
 * cbn.a. Successful load, show, click, dismiss and impression events are forwarded one to one. A
 * load error is converted by cbd.a into a MediatedAdRequestError and reported as a load failure.
 * Click and show errors end the callback without notifying the listener.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import ads.ImpressionEvent;
import app.ads.NativeAdPlacement;
import app.ads.UnitAdPlacement;
import app.ads.AppOpenAdPlacement;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;

import listener.InterstitialAdCallback;

import java.util.Objects;

public final class ChartboostInterstitialListener implements InterstitialAdCallback {
    public final cbn callbacks;

    public ChartboostInterstitialListener(cbn callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onAdClicked(ads.ClickEvent event, ClickError error) {
        event.getAd().getLocation();
        // A click event that carries an error is never reported as a click.
        if (error != null) {
            Objects.toString(error.BMLrEylDuE());
            return;
        }
        this.callbacks.a.onInterstitialClicked();
    }

    @Override
    public final void onAdDismiss(UnitAdPlacement placement) {
        this.callbacks.a.onInterstitialDismissed();
    }

    @Override
    public final void onAdLoaded(AppOpenAdPlacement event, CacheError error) {
        event.getAd().getLocation();
        // The SDK error code and the cause's message (null when there is no cause) are converted
        // into the mediation error that reports the failed load.
        if (error != null) {
            Objects.toString(error.BMLrEylDuE());
            cbn callbacks = this.callbacks;
            int errorCode = error.kiQQg1AYYq().getErrorCode();
            Throwable throwable = error.BMLrEylDuE();
            String message = throwable != null ? throwable.getMessage() : null;
            callbacks.b.getClass();
            MediatedAdRequestError mappedError = cbd.a(errorCode, message);
            callbacks.a.onInterstitialFailedToLoad(mappedError);
            return;
        }
        this.callbacks.a.onInterstitialLoaded();
    }

    @Override
    public final void onAdRequestedToShow(NativeAdPlacement event) {
        // A show request alone triggers no listener call; only onAdShown without an error reports
        // the interstitial as shown.
        Objects.toString(event);
    }

    @Override
    public final void onAdShown(NativeAdPlacement event, ShowError error) {
        event.getAd().getLocation();
        // A failed show sends nothing to the listener, so neither shown nor failed is reported for
        // it.
        if (error != null) {
            Objects.toString(error.BMLrEylDuE());
        } else {
            this.callbacks.a.onInterstitialShown();
        }
    }

    @Override
    public final void onImpressionRecorded(ImpressionEvent event) {
        this.callbacks.a.onAdImpression();
    }
}
