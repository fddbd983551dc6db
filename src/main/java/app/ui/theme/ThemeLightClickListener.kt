/*
 * Handles a tap on the light option. It checks only the light radio and unchecks dark and system
 * by hand so that exactly one stays selected, then asks the settings activity to apply light mode.
 */
package app.ui.theme

import android.view.View
import app.ui.binding.ThemeSettingsBinding
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity
import com.bravadex.domain.data.enums.ThemeEnums

class ThemeLightClickListener(val binding: ThemeSettingsBinding, val activity: ThemeSettingsActivity) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        binding.lightThemeRadio.isChecked = true
        binding.darkThemeRadio.isChecked = false
        binding.systemThemeRadio.isChecked = false
        ThemeSettingsActivity.applyThemeMode(activity, ThemeEnums.LIGHT)
    }
}
