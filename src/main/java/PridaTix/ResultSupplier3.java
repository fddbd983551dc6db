/*
 * Kotlin no-argument function that produces a value from one stored object; kind decides both the
 * type that object is cast to and how the value is obtained. Most kinds from 10 to 25 ask a
 * presenter's interactor (the app component) for the stored language strings. The remaining kinds
 * build a notification builder or an HTTP client. A source that does not match its kind throws
 * ClassCastException at invoke time, not at construction.
 */
package PridaTix;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bravadex.app.singbox.sfa.bg.ServiceNotification;
import com.bravadex.app.ui.main.MainActivity;
import com.bravadex.domain.chain.HttpRequestClient;

import app.vpn2.VpnApplication;
import app.tasks.auth.AuthTaskPresenter;
import app.tasks.share.ShareTaskPresenter;
import app.home.HomeFragment;
import app.language.LanguageSettingsPresenter;
import app.onboarding.OnBoardingPresenterImpl;
import app.log.api.LogComponent;
import referral.ReferralPresenter;
import settings.preview.PreviewPresenter;
import settings.presenter.SettingsPresenter;
import locations.LocationsPresenter;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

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
            case 10:
                // Kinds 10 to 12, 16 to 18, 20, 21, 24 and 25 all return the language strings
                // repository of the cast owner's interactor, unchanged.
                return ((ReferralPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 11:
                return ((AuthTaskPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 12:
                return ((ShareTaskPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 16:
                return ((SettingsPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 17:
                return ((PreviewPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 18:
                return ((HomeFragment) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 20:
                return ((LanguageSettingsPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 21:
                return ((OnBoardingPresenterImpl) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 24:
                return ((LocationsPresenter) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 25:
                return ((LogComponent) source).getInteractor().getTranslationsSource().getLanguageStrings();
            case 28:
                {
                    ServiceNotification notification = (ServiceNotification) source;
                    Service service = notification.service;
                    // The builder uses the "service" channel id. The icon color is resolved
                    // against the context that getConnectivityService() returns on the application
                    // instance, not the notification's own service.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "service")
                            .setShowWhen(false).setOngoing(true).setContentTitle("Acme Shield").setOnlyAlertOnce(true)
                            .setSmallIcon(com.bravadex.app.singbox.R.drawable.icon_1)
                            .setColor(ContextCompat.getColor(VpnApplication.instance.getConnectivityService(),
                            com.bravadex.app.singbox.R.color.icon_noti_color)).setCategory(NotificationCompat.CATEGORY_SERVICE);
                    Service intentContext = notification.service;
                    // Returns the builder with a MainActivity intent attached. Request code 0 and
                    // an identical Intent on every call mean Android matches repeated calls to the
                    // same PendingIntent, with pendingIntentFlags deciding how an existing one is
                    // treated.
                    return builder.setContentIntent(PendingIntent.getActivity(intentContext, 0,
                            new Intent(intentContext, MainActivity.class).setFlags(131072), ServiceNotification.pendingIntentFlags));
                }
            default:
                // Every kind not listed above lands here. The source's connectionPool object is
                // handed to the builder, so every client built this way is built around that same
                // pool instance.
                return new OkHttpClient.Builder()
                        .connectionPool(((HttpRequestClient) source).getConnectionPool()).followRedirects(false)
                        .followSslRedirects(false).retryOnConnectionFailure(false).cache(null).build();
        }
    }
}
