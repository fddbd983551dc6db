/*
 * Binds one IntegrationInspectorActivity and an action code into a Kotlin Function0. invoke calls
 * one of three static methods on that activity and returns its result.
 */
package debug.integration;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.jvm.functions.Function0;

public final class IntegrationInspectorAction implements Function0 {
    public final int action;
    public final IntegrationInspectorActivity activity;

    public IntegrationInspectorAction(IntegrationInspectorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return IntegrationInspectorActivity.kiQQg1AYYq(this.activity);
            case 1:
                return IntegrationInspectorActivity.IxneLin(this.activity);
            // Any code other than 0 or 1 falls through to BMLrEylDuE.
            default:
                return IntegrationInspectorActivity.BMLrEylDuE(this.activity);
        }
    }
}
