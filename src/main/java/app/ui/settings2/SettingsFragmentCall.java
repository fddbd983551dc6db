/*
 * Zero-argument callback that forwards to one of the settings fragment's static actions, chosen by
 * an index fixed at construction, and returns whatever that action returns. Both fields are final,
 * so one instance always runs the same action on the same fragment.
 */
package app.ui.settings2;

import com.bravadex.app.ui.settings_screen.SettingsScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsFragmentCall implements Function0 {

    public final int caseIndex;
    public final SettingsScreenFragment fragment;

    public SettingsFragmentCall(SettingsScreenFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 select specific actions; any other value, negatives included, falls
        // through to rateApp.
        switch (caseIndex) {
            case 0:
                return SettingsScreenFragment.openSettingsScreen(fragment);
            case 1:
                return SettingsScreenFragment.openHelpScreen(fragment);
            case 2:
                return SettingsScreenFragment.openAccount(fragment);
            case 3:
                SettingsScreenFragment.openPromoCode(fragment);
                return Unit.INSTANCE;
            case 4:
                return SettingsScreenFragment.openAboutApp(fragment);
            case 5:
                return SettingsScreenFragment.shareApp(fragment);
            default:
                SettingsScreenFragment.rateApp(fragment);
                return Unit.INSTANCE;
        }
    }
}
