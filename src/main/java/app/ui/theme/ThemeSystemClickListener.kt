/*
 * Handles a tap on the system option. It checks only the system radio and unchecks dark and light
 * by hand so that exactly one stays selected, then asks the settings activity to apply system
 * mode.
 */
package app.ui.theme

import android.view.View
import app.ui.binding.ThemeSettingsBinding
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity
import com.bravadex.domain.data.enums.ThemeEnums

class ThemeSystemClickListener(val binding: ThemeSettingsBinding, val activity: ThemeSettingsActivity) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        binding.systemThemeRadio.isChecked = true
        binding.darkThemeRadio.isChecked = false
        binding.lightThemeRadio.isChecked = false
        ThemeSettingsActivity.applyThemeMode(activity, ThemeEnums.SYSTEM)
    }
}
