/*
 * Kotlin no-argument function that produces a value from one stored object; kind decides both the
 * type that object is cast to and how the value is obtained. Kinds 0 to 9, 22, 23 and 26 call
 * static helpers, and most kinds from 10 to 25 ask a presenter or screen's interactor to load. The
 * remaining kinds build an intent, a Result wrapping an engine, a notification builder or an HTTP
 * client. A source that does not match its kind throws ClassCastException at invoke time, not at
 * construction.
 */
package PridaTix;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.startapp.sdk.internal.d7;
import com.startapp.sdk.internal.nb;
import com.bravadex.app.singbox.chain.CronetChainClient;
import com.bravadex.app.singbox.sfa.bg.ServiceNotification;
import com.bravadex.app.ui.main.MainActivity;
import com.bravadex.app.ui.premium_screen.PremiumScreenFragment;
import com.bravadex.domain.chain.HttpRequestClient;
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts;
import com.yandex.mobile.ads.mediation.mytarget.mth;
import com.yandex.mobile.ads.mediation.mytarget.mtq;

import app.context.ext.ActivityUiKt;
import app.vpn2.VpnApplication;
import app.tasks.auth.AuthTaskPresenter;
import app.tasks.share.ShareTaskPresenter;
import app.payment.CheckoutScreen;
import app.home.HomeFragment;
import app.language.LanguageSettingsPresenter;
import app.onboarding.OnBoardingPresenterImpl;
import app.log.api.LogComponent;
import presentation.UiSubscriber;
import referral.ReferralPresenter;
import settings.preview.PreviewPresenter;
import settings.presenter.SettingsPresenter;
import locations.LocationsPresenter;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import yads.w64;
import yads.xb0;
import yads.xo0;
import yads.xp5;
import yads.ye4;
import yads.yp5;
import yads.z2;
import yads.z42;
import yads.z7;
import yads.zf0;
import yads.zq3;

public final class ResultSupplier3 implements Function0 {
    public final int kind;
    public final Object source;

    public ResultSupplier3(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (kind) {
            case 0:
                return xb0.a((xb0) source);
            case 1:
                return xo0.a((xo0) source);
            case 2:
                return xp5.a((xp5) source);
            case 3:
                // Kinds 3 and 4 both call ye4.a, but the cast selects different overloads, z2
                // versus w64.
                return ye4.a((z2) source);
            case 4:
                return ye4.a((w64) source);
            case 5:
                return yp5.a((yp5) source);
            case 6:
                return z42.a((z42) source);
            case 7:
                return z7.a((z7) source);
            case 8:
                return zf0.a((zf0) source);
            case 9:
                return zq3.a((zq3) source);
            case 10:
                // Kinds 10 to 13, 16 to 18, 20, 21, 24 and 25 all return what the cast owner's
                // interactor load() gives, unchanged.
                return ((ReferralPresenter) source).getInteractor().load();
            case 11:
                return ((AuthTaskPresenter) source).getInteractor().load();
            case 12:
                return ((ShareTaskPresenter) source).getInteractor().load();
            case 13:
                return ((CheckoutScreen) source).getInteractor().load();
            case 14:
                return PremiumScreenFragment.createSpecialOfferIntent((PremiumScreenFragment) source);
            case 15:
                return ((UiSubscriber) source).rxProvider.provide();
            case 16:
                return ((SettingsPresenter) source).getInteractor().load();
            case 17:
                return ((PreviewPresenter) source).getInteractor().load();
            case 18:
                return ((HomeFragment) source).getInteractor().load();
            case 19:
                {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    // null is given as the default for the "homeTexts" extra, and whatever comes
                    // back is wrapped in HomeTextsParams without a check.
                    HomeVpnFragmentTexts texts = ActivityUiKt.getIntentExtra((MainActivity) source, "homeTexts", null);
                    return new ui.HomeTextsParams(texts);
                }
            case 20:
                return ((LanguageSettingsPresenter) source).getInteractor().load();
            case 21:
                return ((OnBoardingPresenterImpl) source).getInteractor().load();
            case 22:
                return mth.a((mth) source);
            case 23:
                return mtq.a((mtq) source);
            case 24:
                return ((LocationsPresenter) source).getInteractor().load();
            case 25:
                return ((LogComponent) source).getInteractor().load();
            case 26:
                return d7.a((nb) source);
            case 27:
                {
                    CronetChainClient client = (CronetChainClient) source;
                    Object result;
                    // Engine creation never throws to the caller. Any Throwable, Errors included,
                    // is caught and stored as a failed Result, so callers must inspect the
                    // returned Result.
                    try {
                        Result.Companion companion = Result.Companion;
                        result = Result.constructor_impl(client.createCronetEngine());
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        result = Result.constructor_impl(ResultKt.createFailure(e));
                    }
                    // box_impl turns the inline Result value into a Result object, the form an
                    // Object return needs.
                    return Result.box_impl(result);
                }
            case 28:
                {
                    ServiceNotification notification = (ServiceNotification) source;
                    Service service = notification.service;
                    // The builder uses the "service" channel id. The icon color is resolved
                    // against the context that getConnectivityService() returns on the application
                    // instance, not the notification's own service.
                    NotificationCompat.z7x1eCLQM7_2 builder = new NotificationCompat.z7x1eCLQM7_2(service, "service")
                            .xn3OHeflE3(false).B2kfJV0Hti(true).X7ZT8rDmzL("Acme Shield").KLy0ziUP83(true)
                            .AUiRREiXlN(com.bravadex.app.singbox.R.drawable.icon_1)
                            .lrQp7PTAxy(androidx.core.content.IxneLin_2.getColor(VpnApplication.instance.getConnectivityService(),
                            com.bravadex.app.singbox.R.color.icon_noti_color)).RiWsv1MaMH("service");
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Service intentContext = notification.service;
                    // Returns the builder with a MainActivity intent attached. Request code 0 and
                    // an identical Intent on every call mean Android matches repeated calls to the
                    // same PendingIntent, with pendingIntentFlags deciding how an existing one is
                    // treated.
                    return builder.SLxKeiocOa(PendingIntent.getActivity(intentContext, 0,
                            new Intent(intentContext, MainActivity.class).setFlags(131072), ServiceNotification.pendingIntentFlags));
                }
            default:
                // Every kind outside 0 to 28 lands here. The source's connectionPool object is
                // handed to the builder, so every client built this way is built around that same
                // pool instance.
                return new okhttp3.RiWsv1MaMH_2.BMLrEylDuE_2()
                        .S7xgWMXtp6(((HttpRequestClient) source).connectionPool).Ycmvv8ltPB(false)
                        .VCWY6fVJIx(false).BbdrTUivoo(false).XfspMOxVyA(null).HnxtHRTkea();
        }
    }
}
