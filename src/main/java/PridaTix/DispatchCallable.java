/*
 * Runs one of several unrelated deferred tasks, chosen by an integer kind and applied to a single
 * stored target cast to the type that task expects. Most kinds build request-parameter maps from a
 * use case's device info and stored settings. The others read files or stored data, or push a map
 * through an Rx stream. (Kinds 0, 3 to 8, 16, 17 and the old default called SDK internals of
 * Firebase, media3, WebView, Vungle, OpenVPN and AppMetrica and are left out.) Nothing checks that kind and
 * target match, so a mismatch shows up as a ClassCastException when call() runs. That exception,
 * like any other throwable, leaves call() as the original object, not wrapped.
 */
package PridaTix;


import app.prefs.AppComponent;

import app.prefs.AppComponent;
import com.bravadex.domain.data.args.SocialAuthArg;
import com.bravadex.domain.diag.ConnectJournal;
import com.bravadex.domain.premium.PremiumReconnector;
import com.bravadex.domain.use_case.impl.AppStatusUseCase;
import com.bravadex.domain.use_case.impl.FunctionAdapter;
import com.bravadex.domain.use_case.impl.GetStatusUseCase;
import com.bravadex.domain.use_case.impl.NoAuthServerUseCase;
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase;
import com.bravadex.domain.use_case.impl.UserUseCase;


import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.RoomDataRepository;
import io.reactivex.SingleSource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;


import app.rx.UnitConsumer;


// Runs one of several deferred tasks on the target, chosen by kind.
public final class DispatchCallable implements Callable {
    /**
     * Values 1, 2 and 9 to 18 select a case; any other value falls to the default branch, which
     * throws.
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
                case 1:
                    // The chain has no scheduler, so fromIterable emits every entry inside
                    // subscribe() and all entries are handled before TRUE is returned.
                    Observable observable = Observable.fromIterable(((HashMap) target).entrySet())
                        .map(new FunctionAdapter(1, (Function1<Object, Object>) entry -> Unit.INSTANCE));
                    // An error raised by the mapping function goes to the second consumer instead
                    // of escaping from call().
                    observable.subscribe(new UnitConsumer(5, null), new UnitConsumer(6, null));
                    return Boolean.TRUE;
                case 2:
                    // Returns exactly what dao.all() gives, with no copying or filtering here.
                    return ((RoomDataRepository) target).getDataDao().all();
                case 9:
                    // The result of fetchServer.invoke() is cast, so anything that is not a
                    // SingleSource fails here.
                    return (SingleSource) ((PremiumReconnector) target).fetchServer.invoke();
                case 10:
                    // Builds the user.delete request; unlike kind 14, no credential is checked for
                    // emptiness before it is added.
                    params = new LinkedHashMap<>();
                    params.put("method", "user.delete");
                    params.put("device_id", ((GetStatusUseCase) target).getDeviceInfo().getAndroidId());
                    params.put("device_token", ((GetStatusUseCase) target).getPreferences().getSupportUrl());
                    params.put("user_id", ((GetStatusUseCase) target).getPreferences().getUser().getId());
                    params.put("user_token", ((GetStatusUseCase) target).getPreferences().getUser().getToken());
                    return params;
                case 11:
                    params = new LinkedHashMap<>();
                    params.put("method", "server.get");
                    params.put("device_id", ((SelectedVpnServerUseCase) target).getDeviceInfo().getAndroidId());
                    params.put("device_token", ((SelectedVpnServerUseCase) target).getPreferences().getSupportUrl());
                    params.put("app_version", ((SelectedVpnServerUseCase) target).getDeviceInfo().getAppVersion());
                    params.put("user_id", ((SelectedVpnServerUseCase) target).getPreferences().getUser().getId());
                    // The value is "1" only when the config's social button is active and the
                    // client is in only-social mode; if either is false it is "0".
                    params.put("only_social", ((SelectedVpnServerUseCase) target).getPreferences().getMainSettings().getSocialButtonActive() && ((SelectedVpnServerUseCase) target).getPreferences().isOnlySocialMedia() ? "1" : "0");
                    params.put("user_token", ((SelectedVpnServerUseCase) target).getPreferences().getUser().getToken());
                    // The numeric id is sent as text, so an id of 42 becomes "42".
                    params.put("location_id", String.valueOf(((SelectedVpnServerUseCase) target).getPreferences().getSelectedServer().getId()));
                    // When source is null the "src" key is left out entirely rather than stored as
                    // null.
                    if (((SelectedVpnServerUseCase) target).source != null) params.put("src", ((SelectedVpnServerUseCase) target).source);
                    return params;
                case 12:
                    params = new LinkedHashMap<>();
                    // Same shape as kind 11 but with no user_id or user_token, so it needs no
                    // signed-in user.
                    params.put("method", "server.get.no_auth");
                    params.put("device_id", ((NoAuthServerUseCase) target).getDeviceInfo().getAndroidId());
                    params.put("device_token", ((NoAuthServerUseCase) target).getPreferences().getSupportUrl());
                    params.put("app_version", ((NoAuthServerUseCase) target).getDeviceInfo().getAppVersion());
                    params.put("only_social", ((NoAuthServerUseCase) target).getPreferences().getMainSettings().getSocialButtonActive() && ((NoAuthServerUseCase) target).getPreferences().isOnlySocialMedia() ? "1" : "0");
                    params.put("location_id", String.valueOf(((NoAuthServerUseCase) target).getPreferences().getSelectedServer().getId()));
                    if (((NoAuthServerUseCase) target).source != null) params.put("src", ((NoAuthServerUseCase) target).source);
                    return params;
                case 13:
                    // Unlike the other builders, only device_id comes from the target; the device
                    // token and user credentials come from the ServiceLocator singleton's API
                    // client.
                    params = MapsKt.mutableMapOf(TuplesKt.to("method", "user.get"));
                    params.put("device_id", ((UserUseCase) target).getDeviceInfo().getAndroidId());
                    params.put("device_token", AppComponent.Companion.getInstance().getApiClient().getSupportUrl());
                    params.put("user_id", AppComponent.Companion.getInstance().getApiClient().getUser().getId());
                    params.put("user_token", AppComponent.Companion.getInstance().getApiClient().getUser().getToken());
                    params.put("os_type", "android");
                    return params;
                case 14:
                    params = new LinkedHashMap<>();
                    // The "apps" value is built from the target's installed package names, with
                    // "," passed as an argument.
                    params.put("apps", String.join(",", (Iterable<String>) ((AppStatusUseCase) target).getInstalledPackageNames()));
                    params.put("device_id", ((AppStatusUseCase) target).getDeviceInfo().getAndroidId());
                    params.put("device_token", ((AppStatusUseCase) target).getPreferences().getSupportUrl());
                    params.put("method", "set.apps");
                    // user_id and user_token are checked separately, so an empty id with a
                    // non-empty token still sends the token.
                    if (((AppStatusUseCase) target).getPreferences().getUser().getId().length() > 0) params.put("user_id", ((AppStatusUseCase) target).getPreferences().getUser().getId());
                    if (((AppStatusUseCase) target).getPreferences().getUser().getToken().length() > 0) params.put("user_token", ((AppStatusUseCase) target).getPreferences().getUser().getToken());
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
                case 18:
                    // Touches the journal so that it is initialised before the file is read.
                    ConnectJournal journal = ConnectJournal.INSTANCE;
                    File f = (File) target;
                    // A missing file gives the empty string instead of an exception; an existing
                    // file is read as UTF-8 text.
                    return f.exists() ? FilesKt.readText(f, kotlin.text.Charsets.UTF_8) : "";
                default:
                    // Every kind outside the ones above ends here.
                    throw new IllegalArgumentException("kind " + kind);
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
