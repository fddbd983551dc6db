/*
 * A single Kotlin Function0 whose caseId picks which object invoke builds. Most ids construct a
 * fresh instance on every call, while a few return a fixed string, the current time or Unit.
 * Because caseId is final, each CaseSupplier always yields the same kind of result.
 */
package com.free.tiptop.vpn.proxy;

import com.free.tiptop.vpn.proxy.ads.NoOpActivityCallbacks;
import com.free.tiptop.vpn.proxy.ads.NoOpAdController;
import com.free.tiptop.vpn.proxy.ads.YandexInterstitialAds;
import com.free.tiptop.vpn.proxy.data.LocalDataSource;
import com.bravadex.app.base.ui.BaseActivity;
import com.bravadex.app.base.ui.BaseFragment;
import com.bravadex.app.payments.qiwi.QiwiActivity;
import com.bravadex.app.service.MyQSTileService;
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
                return new YandexInterstitialAds();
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
                return new LocalDataSource();
            case 8:
                return new AdEventPublisher();
            case 9:
                return new RemoteConfigRepository();
            case 10:
                return new HostInterceptor();
            case 11:
                return TelemetryReporter.EventLogger.use("launch");
            case 12:
                // Boxes the clock reading to a Long, so each call yields a fresh timestamp in
                // milliseconds.
                return System.currentTimeMillis();
            case 13:
                // Ids 13 to 25 all return Unit.INSTANCE, Kotlin's no-result value; ids 15 to 25
                // first read BaseActivity.DEFAULT_FLAGS.
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                int i = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 16:
                int i2 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 17:
                int i3 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 18:
                int i4 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 19:
                int i5 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 20:
                int i6 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 21:
                int i7 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 22:
                int i8 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 23:
                int i9 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 24:
                int i10 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 25:
                int i11 = BaseActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 26:
                // Ids 26 and 27 return whatever these BaseFragment helpers return, typed only as
                // Object.
                return BaseFragment.unitNoOpSecond();
            case 27:
                return BaseFragment.unitNoOp();
            case 28:
                int i12 = QiwiActivity.NO_REQUEST_CODE;
                return new QiwiPresenter();
            // Reached for any id above 28 or below 0, and builds a SelectedVpnServerUseCase with
            // the argument "tile".
            default:
                int i13 = MyQSTileService.DEFAULT_INDEX;
                return new SelectedVpnServerUseCase("tile");
        }
    }
}
