/*
 * A Kotlin Function0 callback bound to one SettingsActivity and one screen index; each invoke
 * opens the matching settings sub-screen from that activity through ActivityUiKt.openActivity.
 * Both fields are final and set only in the constructor, so a given instance opens the same screen
 * every time it is invoked. invoke returns Unit, so Kotlin code can hold and call it as a () ->
 * Unit.
 */
package app.settings;

import app.context.ext.ActivityUiKt;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.SettingsActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.kill_switch.KillSwitchActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.language.LanguageActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system.SplitSystemActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Opens one of the settings sub-screens, chosen by the screen index.
public final class SettingsNavigator implements Function0<Unit> {
    /**
     * Selects the target screen; values 0 to 3 each have their own branch and every other value
     * opens the language screen.
     */
    public final int screen;
    /**
     * Launch origin handed to openActivity on every branch.
     */
    public final SettingsActivity activity;

    public SettingsNavigator(SettingsActivity settingsActivity, int screen) {
        this.screen = screen;
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Mapping: 0 kill switch, 1 split system, 2 proxy, 3 theme, default language; so a stray
        // value such as 7 or -1 still opens LanguageActivity rather than doing nothing.
        switch (this.screen) {
            case 0: {
                // The target is passed as a KClass, obtained from the Java class literal through
                // Reflection.getOrCreateKotlinClass; the other branches differ only in this class.
                KClass target = Reflection.getOrCreateKotlinClass(KillSwitchActivity.class);
                ActivityUiKt.openActivity(this.activity, target, -1, null);
                break;
            }
            case 1: {
                KClass target = Reflection.getOrCreateKotlinClass(SplitSystemActivity.class);
                ActivityUiKt.openActivity(this.activity, target, -1, null);
                break;
            }
            case 2: {
                KClass target = Reflection.getOrCreateKotlinClass(ProxyActivity.class);
                ActivityUiKt.openActivity(this.activity, target, -1, null);
                break;
            }
            case 3: {
                KClass target = Reflection.getOrCreateKotlinClass(ThemeSettingsActivity.class);
                ActivityUiKt.openActivity(this.activity, target, -1, null);
                break;
            }
            default: {
                KClass target = Reflection.getOrCreateKotlinClass(LanguageActivity.class);
                ActivityUiKt.openActivity(this.activity, target, -1, null);
                break;
            }
        }
        // Unit.INSTANCE is the value Kotlin expects
        // from a function that has no result.
        return Unit.INSTANCE;
    }
}
