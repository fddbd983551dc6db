/*
 * Runs one of nineteen unrelated deferred tasks, chosen by an integer kind and applied to a single
 * stored target cast to the type that task expects. Most kinds build request-parameter maps from a
 * use case's device info and API client. The others read config, files or stored data, wrap
 * WebView boundary objects, or push a map through an Rx stream. Nothing checks that kind and
 * target match, so a mismatch shows up as a ClassCastException when call() runs. That exception,
 * like any other throwable, leaves call() as the original object, not wrapped.
 */
package PridaTix;

import android.view.WindowManager;

import app.IndexedFunction;
import app.ServiceLocator;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.bravadex.domain.data.args.SocialAuthArg;
import com.bravadex.domain.diag.ConnectJournal;
import com.bravadex.domain.premium.PremiumReconnector;
import com.bravadex.domain.use_case.impl.AppStatusUseCase;
import com.bravadex.domain.use_case.impl.GetStatusUseCase;
import com.bravadex.domain.use_case.impl.NoAuthServerUseCase;
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase;
import com.bravadex.domain.use_case.impl.UserUseCase;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import common.DataDaoProvider;
import common.FunctionAdapter;

import io.appmetrica.analytics.impl.B0;
import io.reactivex.Observable;
import io.reactivex.SingleSource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

import app.rx.UnitConsumer;

import yads.gi4;

// Runs one of several deferred tasks on the target, chosen by kind.
public final class DispatchCallable implements Callable {
    /**
     * Values 0 to 18 select a case; any other value falls to the default branch, which treats the
     * target as a B0.
     */
    public final int kind;
    /**
     * Shared by every branch, so its runtime type must be whatever the chosen kind casts it to.
     */
    public final Object target;

    @Override
    public final Object call() throws IOException {
        try {
            // Reused by kinds 10 to 15, each of which builds and returns a fresh map; insertion
            // order is kept, so "method" is the first key for 10 to 13 and 15 but the last for 14.
            Map params;
            switch (kind) {
                case 0:
                    return gi4.a((WindowManager) target);
                case 1:
                    // The chain has no scheduler, so fromIterable emits every entry inside
                    // subscribe() and all entries are handled before TRUE is returned.
                    Observable observable = Observable.fromIterable(((HashMap) target).entrySet())
                        .map(new FunctionAdapter(1, new IndexedFunction(18)));
                    // An error raised by the mapping function goes to the second consumer instead
                    // of escaping from call().
                    observable.subscribe(new UnitConsumer(5, new IndexedFunction(19)),
                        new UnitConsumer(6, new IndexedFunction(20)));
                    return Boolean.TRUE;
                case 2:
                    // Returns exactly what dao.all() gives, with no copying or filtering here.
                    return ((DataDaoProvider) target).dao.all();
                case 3:
                    return androidx.media3.datasource.eHlmU0Tkex_2.UGEzG4rvUH((byte[]) target, null);
                case 4:
                    // Each call creates a new wrapper around the boundary object.
                    return new androidx.webkit.internal.JsReplyProxyImpl((JsReplyProxyBoundaryInterface) target);
                case 5:
                    return new androidx.webkit.internal.WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) target);
                case 6:
                    return FirebaseInstallations.BMLrEylDuE((FirebaseInstallations) target);
                case 7:
                    return ((RemoteConfigComponent) target).getDefault();
                case 8:
                    return ((ConfigStorageClient) target).read();
                case 9:
                    // The result of fetchServer.invoke() is cast, so anything that is not a
                    // SingleSource fails here.
                    return (SingleSource) ((PremiumReconnector) target).fetchServer.invoke();
                case 10:
                    // Builds the user.delete request; unlike kind 14, no credential is checked for
                    // emptiness before it is added.
                    params = new LinkedHashMap<>();
                    params.put("method", "user.delete");
                    params.put("device_id", ((GetStatusUseCase) target).getDeviceInfo().getDeviceId());
                    params.put("device_token", ((GetStatusUseCase) target).getApiClient().getDeviceToken());
                    params.put("user_id", ((GetStatusUseCase) target).getApiClient().getUser().getId());
                    params.put("user_token", ((GetStatusUseCase) target).getApiClient().getUser().getToken());
                    return params;
                case 11:
                    params = new LinkedHashMap<>();
                    params.put("method", "server.get");
                    params.put("device_id", ((SelectedVpnServerUseCase) target).getDeviceInfo().getDeviceId());
                    params.put("device_token", ((SelectedVpnServerUseCase) target).getApiClient().getDeviceToken());
                    params.put("app_version", ((SelectedVpnServerUseCase) target).getDeviceInfo().getAppVersion());
                    params.put("user_id", ((SelectedVpnServerUseCase) target).getApiClient().getUser().getId());
                    // The value is "1" only when the config's social button is active and the
                    // client is in only-social mode; if either is false it is "0".
                    params.put("only_social", ((SelectedVpnServerUseCase) target).getApiClient().getConfig().getSocialButtonActive() && ((SelectedVpnServerUseCase) target).getApiClient().isOnlySocial() ? "1" : "0");
                    params.put("user_token", ((SelectedVpnServerUseCase) target).getApiClient().getUser().getToken());
                    // The numeric id is sent as text, so an id of 42 becomes "42".
                    params.put("location_id", String.valueOf(((SelectedVpnServerUseCase) target).getApiClient().getLocation().getId()));
                    // When source is null the "src" key is left out entirely rather than stored as
                    // null.
                    if (((SelectedVpnServerUseCase) target).source != null) params.put("src", ((SelectedVpnServerUseCase) target).source);
                    return params;
                case 12:
                    params = new LinkedHashMap<>();
                    // Same shape as kind 11 but with no user_id or user_token, so it needs no
                    // signed-in user.
                    params.put("method", "server.get.no_auth");
                    params.put("device_id", ((NoAuthServerUseCase) target).getDeviceInfo().getDeviceId());
                    params.put("device_token", ((NoAuthServerUseCase) target).getApiClient().getDeviceToken());
                    params.put("app_version", ((NoAuthServerUseCase) target).getDeviceInfo().getAppVersion());
                    params.put("only_social", ((NoAuthServerUseCase) target).getApiClient().getConfig().getSocialButtonActive() && ((NoAuthServerUseCase) target).getApiClient().isOnlySocial() ? "1" : "0");
                    params.put("location_id", String.valueOf(((NoAuthServerUseCase) target).getApiClient().getLocation().getId()));
                    if (((NoAuthServerUseCase) target).source != null) params.put("src", ((NoAuthServerUseCase) target).source);
                    return params;
                case 13:
                    // Unlike the other builders, only device_id comes from the target; the device
                    // token and user credentials come from the ServiceLocator singleton's API
                    // client.
                    params = MapsKt.mutableMapOf(TuplesKt.to("method", "user.get"));
                    params.put("device_id", ((UserUseCase) target).getDeviceInfo().getDeviceId());
                    params.put("device_token", ServiceLocator.Companion.getInstance().getApiClient().getDeviceToken());
                    params.put("user_id", ServiceLocator.Companion.getInstance().getApiClient().getUser().getId());
                    params.put("user_token", ServiceLocator.Companion.getInstance().getApiClient().getUser().getToken());
                    params.put("os_type", "android");
                    return params;
                case 14:
                    params = new LinkedHashMap<>();
                    // The "apps" value is built from the target's installed package names, with
                    // "," passed as an argument.
                    params.put("apps", CollectionsKt.TrSeUJQu3o((Iterable) ((AppStatusUseCase) target).getInstalledPackageNames(), ",", null, null, null, 62));
                    params.put("device_id", ((AppStatusUseCase) target).getDeviceInfo().getDeviceId());
                    params.put("device_token", ((AppStatusUseCase) target).getApiClient().getDeviceToken());
                    params.put("method", "set.apps");
                    // user_id and user_token are checked separately, so an empty id with a
                    // non-empty token still sends the token.
                    if (((AppStatusUseCase) target).getApiClient().getUser().getId().length() > 0) params.put("user_id", ((AppStatusUseCase) target).getApiClient().getUser().getId());
                    if (((AppStatusUseCase) target).getApiClient().getUser().getToken().length() > 0) params.put("user_token", ((AppStatusUseCase) target).getApiClient().getUser().getToken());
                    return params;
                case 15:
                    // An empty email aborts before any map is built, and the Throwable is rethrown
                    // unchanged from call().
                    if (((SocialAuthArg) target).getEmail().length() == 0) throw new Throwable("email is required");
                    params = new LinkedHashMap<>();
                    params.put("method", "auth.social");
                    params.put("auth_id", ((SocialAuthArg) target).getAuthId());
                    params.put("social", ((SocialAuthArg) target).getSocial());
                    params.put("user_email", ((SocialAuthArg) target).getEmail());
                    params.put("os_type", "android");
                    return params;
                case 16:
                    return UnclosedAdDetector.kiQQg1AYYq((UnclosedAdDetector) target);
                case 17:
                    // Reads a field of the target instead of calling a method.
                    return ((de.blinkt.openvpn.core.z7x1eCLQM7_2) target).JiZdSJYtwD;
                case 18:
                    // Touches the journal so that it is initialised before the file is read.
                    ConnectJournal journal = ConnectJournal.INSTANCE;
                    File f = (File) target;
                    // A missing file gives the empty string instead of an exception; an existing
                    // file is passed to FilesKt.XfspMOxVyA.
                    return f.exists() ? FilesKt.XfspMOxVyA(f) : "";
                default:
                    // Every kind outside 0 to 18 ends here, so an unexpected kind fails with
                    // ClassCastException unless the target happens to be a B0.
                    return ((B0) target).p();
            }
        } catch (Throwable thrown) {
            // Catches everything, Errors included, so checked exceptions other than IOException
            // can still leave call() without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so nothing is converted; the RuntimeException return type
        // only lets callers write "throw sneakyThrow(...)", and the method never returns.
        throw (T) thrown;
    }

    /**
     * The parameter order is target then kind, the reverse of the field order.
     */
    public DispatchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
