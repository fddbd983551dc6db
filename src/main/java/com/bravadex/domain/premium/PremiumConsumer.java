/*
 * Wraps one of several Kotlin function objects as an RxJava Consumer. accept casts the stored
 * handler to the concrete class that caseIndex names, calls invoke and discards the result. The
 * index and the handler's class must agree, and a mismatch shows up only when accept runs, as a
 * ClassCastException.
 */
package com.bravadex.domain.premium;

import app.registration2.RegistrationCallback;
import com.bravadex.domain.use_case.impl.ProxySettingsCallback;
import com.bravadex.domain.use_case.impl.RetryFlowFunction;
import com.bravadex.domain.use_case.impl.TelemetryResultHandler;
import home.HomeVpnActionHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an Rx consumer; caseIndex tells which function type is wrapped. */
public final class PremiumConsumer implements Consumer {
    /**
     * Stored as a raw Function1. Only caseIndex tells which class it really is.
     */
    public final Function1 handler;
    public final int caseIndex;

    public PremiumConsumer(int i, Function1 function1) {
        this.caseIndex = i;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.handler;
        // Indices 1 and 3 both use TelemetryResultHandler, and 5 and 6 both use
        // HomeVpnActionHandler, so each pair behaves the same here.
        switch (this.caseIndex) {
            case 0: {
                ((PremiumSyncFunction) function1).invoke(obj);
                return;
            }
            case 1:
                ((TelemetryResultHandler) function1).invoke(obj);
                return;
            case 2:
                ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
                return;
            case 3:
                ((TelemetryResultHandler) function1).invoke(obj);
                return;
            case 4:
                ((ProxySettingsCallback) function1).invoke(obj);
                return;
            case 5:
                ((HomeVpnActionHandler) function1).invoke(obj);
                return;
            case 6:
                ((HomeVpnActionHandler) function1).invoke(obj);
                return;
            case 7:
                ((RetryFlowFunction) function1).invoke(obj);
                return;
            // Every index above 7 or below 0 is treated as a RegistrationCallback.
            default:
                ((RegistrationCallback) function1).invoke(obj);
        }
    }
}
