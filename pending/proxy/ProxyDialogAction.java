/*
 * Binds a ProxyActivity, a dialog title and an action code into a Kotlin Function0 that opens one
 * proxy-setting dialog and returns Unit. Code 0 edits the login and code 1 edits the password,
 * each in a text dialog prefilled from the activity's proxySettings; any other code opens a picker
 * for the proxy type. Each dialog uses the activity's button texts and gets a ProxyCallbacks
 * carrying the same activity and title.
 */
package proxy;

import com.bravadex.app.base.ui.BaseActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity;
import com.bravadex.domain.model.TypeOfProxy;

import dialogs.DialogCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ProxyDialogAction implements Function0 {
    public final int action;
    public final ProxyActivity activity;
    public final String title;

    public ProxyDialogAction(ProxyActivity activity, String title, int action) {
        this.action = action;
        this.activity = activity;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProxyActivity activity = this.activity;
        String str = this.title;
        switch (this.action) {
            case 0:
                // The ProxyCallbacks code differs from this action code: login uses 0 here, the
                // password uses 2, and the picker uses 1.
                BaseActivity.getAlertDialogWithEditText$default(activity, str, activity.positiveButtonText, activity.negativeButtonText, activity.proxySettings.getLogin(), new ProxyCallbacks(activity, str, 0), new DialogCallback(22), null, null, 192, null).show();
                return Unit.INSTANCE;
            case 1:
                BaseActivity.getAlertDialogWithEditText$default(activity, str, activity.positiveButtonText, activity.negativeButtonText, activity.proxySettings.getPassword(), new ProxyCallbacks(activity, str, 2), new DialogCallback(25), null, null, 192, null).show();
                return Unit.INSTANCE;
            default:
                // Lists the current type's name first and the alternative second: SOCKS gives
                // ["SOCKS", "HTTPS"], and any other type gives its own name followed by "SOCKS".
                List list = CollectionsKt.listOf(new String[]{activity.proxySettings.getTypeProxy().name(), activity.proxySettings.getTypeProxy() == TypeOfProxy.SOCKS ? "HTTPS" : "SOCKS"});
                activity.createPickerDialog(str, activity.positiveButtonText, activity.negativeButtonText, list, new ProxyCallbacks(activity, str, 1), new DialogCallback(24)).show();
                return Unit.INSTANCE;
        }
    }
}
