/*
 * A single Kotlin Function0 whose caseId picks which object invoke builds. Most ids construct a
 * fresh instance on every call, while a few return a fixed string, the current time, a sampling
 * decision or Unit.
 * Because caseId is final, each CaseSupplier always yields the same kind of result.
 */
package com.free.tiptop.vpn.proxy;

import com.free.tiptop.vpn.proxy.ads.NoOpActivityCallbacks;
import com.free.tiptop.vpn.proxy.ads.NoOpAdController;
import com.free.tiptop.vpn.proxy.ads.YandexInterstitialAdImpl;
import com.free.tiptop.vpn.proxy.data.HashQueryImpl;
import com.bravadex.domain.api.HostInterceptor;
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenter;
import com.bravadex.domain.telemetry.TelemetryReporter;
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.remoteconfig.RemoteConfigRepository;
import app.scheduling.AppSchedulers;

public final class CaseSupplier implements Function0 {
    /**
     * Set once in the constructor; ids 0 to 28 each have their own branch, and every other value,
     * negative ones included, falls to the default.
     */
    public final int caseId;

    public CaseSupplier(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // Constructor cases return a new object each time invoke runs, so a caller that needs one
        // shared instance must keep the first result itself.
        switch (this.caseId) {
            case 0:
                return new YandexInterstitialAdImpl();
            case 1:
                return new NoOpAdController();
            case 2:
                return new NoOpActivityCallbacks();
            case 3:
                return new AppSchedulers();
            case 4:
                return new LocationListenerHolder();
            case 5:
                return new ProxyEventPublisher();
            case 6:
                // Returns the same fixed base address string on every call.
                return "https://backend.example/v1/";
            case 7:
                return new HashQueryImpl();
            case 8:
                return new AdEventPublisher();
            case 9:
                return new RemoteConfigRepository();
            case 10:
                return new HostInterceptor();
            case 11:
                return TelemetryReporter.INSTANCE.samplingFor("launch");
            case 12:
                // Boxes the clock reading to a Long, so each call yields a fresh timestamp in
                // milliseconds.
                return System.currentTimeMillis();
            case 13:
                // Ids 13 to 27 all return Unit.INSTANCE, Kotlin's no-result value.
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return new QiwiPresenter();
            // Reached for any id above 28 or below 0, and builds a SelectedVpnServerUseCase with
            // the argument "tile".
            default:
                return new SelectedVpnServerUseCase("tile");
        }
    }
}
