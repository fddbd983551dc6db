/*
 * Handles a tap on the dark option. It checks only the dark radio and unchecks light and system by
 * hand so that exactly one stays selected, then asks the settings activity to apply dark mode.
 */
package app.ui.theme

import android.view.View
import app.ui.binding.ThemeSettingsBinding
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity
import com.bravadex.domain.data.enums.ThemeEnums

class ThemeDarkClickListener(val binding: ThemeSettingsBinding, val activity: ThemeSettingsActivity) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        binding.darkThemeRadio.isChecked = true
        binding.lightThemeRadio.isChecked = false
        binding.systemThemeRadio.isChecked = false
        ThemeSettingsActivity.applyThemeMode(activity, ThemeEnums.DARK)
    }
}
