/*
 * Binds a ProxyActivity and an action code into a Kotlin Function0 that returns Unit. Code 0
 * passes null to handleDialogResult; any code other than 0 or 1 passes null to
 * handleDialogDismiss. Code 1 shows the progress layout and submits the activity's current
 * proxySettings through the presenter taken from presenterLazy.
 */
package proxy;

import app.ui.binding.ActivityProxyBinding;
import presenter.ProxyPresenter;

import android.view.View;

import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProxyAction implements Function0 {
    public final int action;
    public final ProxyActivity activity;

    public ProxyAction(ProxyActivity proxyActivity, int i) {
        this.action = i;
        this.activity = proxyActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProxyActivity proxyActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ProxyActivity.DEFAULT_FLAGS;
                proxyActivity.handleDialogResult(null);
                return Unit.INSTANCE;
            case 1:
                int i2 = ProxyActivity.DEFAULT_FLAGS;
                // The binding may be null; in that case no progress view is shown, but the
                // settings are still submitted.
                ActivityProxyBinding activityProxyBinding = (ActivityProxyBinding) proxyActivity.binding;
                View view = activityProxyBinding != null ? activityProxyBinding.progressLayout : null;
                if (view != null) {
                    // Makes the progress layout visible (View.VISIBLE) while the submission runs;
                    // nothing in this code hides it again.
                    view.setVisibility(0);
                }
                ((ProxyPresenter) proxyActivity.presenterLazy.getValue()).submitSettings(proxyActivity.proxySettings);
                System.out.print((Object) "");
                return Unit.INSTANCE;
            default:
                int i3 = ProxyActivity.DEFAULT_FLAGS;
                proxyActivity.handleDialogDismiss(null);
                return Unit.INSTANCE;
        }
    }
}
