/*
 * Applies privacy consent to the Chartboost SDK and starts the SDK once per process. initialize
 * records GDPR consent and the child-directed flag on every call where they are given. A static
 * AtomicBoolean then lets only the first call in the process reach startSdk. startSdk does nothing
 * if the SDK reports it has already started.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import keys.SdkFacade;

import android.content.Context;

import app.consent.CoppaConsent;

import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.privacy.model.GDPR;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChartboostSdkStarter {
    /**
     * Static, so it is shared by all starter instances. Nothing resets it, so later calls never
     * start the SDK again, even if the first start reported an error.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public final cbs settings;

    public ChartboostSdkStarter(cbs settings) {
        this.settings = settings;
    }

    public final void initialize(Context context, String appId, String appSignature,
                                 Boolean userConsent, Boolean childDirected) {
        cbs cfg = settings;
        Context appCtx = context.getApplicationContext();

        cfg.getClass();

        if (userConsent != null) {
            // true maps to behavioral consent and false to non-behavioral; null leaves GDPR
            // consent unchanged.
            GDPR gdpr = new GDPR(userConsent
                    ? GDPR.GDPR_CONSENT.BEHAVIORAL
                    : GDPR.GDPR_CONSENT.NON_BEHAVIORAL);
            SdkFacade.addDataUseConsent(appCtx, gdpr);
        }

        if (childDirected != null) {
            boolean coppaEnabled = childDirected;
            SdkFacade.addDataUseConsent(appCtx, new CoppaConsent(coppaEnabled));
        }

        // The SDK is started only once per process.
        if (initialized.compareAndSet(false, true)) {
            // compareAndSet checks and sets the flag in one atomic step, so even concurrent first
            // loads reach this line only once.
            startSdk(context, appId, appSignature);
        }
    }

    public static void startSdk(Context context, String appId, String appSignature) {
        if (!SdkFacade.isSdkStarted()) {
            // The lambda captures the ids and passes the start result on to onStartCompleted.
            SdkFacade.startWithAppId(context, appId, appSignature, error -> onStartCompleted(appId, appSignature, error));
        }
    }

    public static final void onStartCompleted(String appId, String appSignature, StartError error) {
        if (error != null) {
            StartError.Code code = error.kiQQg1AYYq();
            Throwable cause = error.BMLrEylDuE();
            if (cause != null) cause.getMessage();
            Objects.toString(code);
            Throwable cause2 = error.BMLrEylDuE();
            if (cause2 != null) cause2.getMessage();
        }
    }
}
