/*
 * Lets the user pick a system, light or dark theme. A lazily created BackgroundJob acts as
 * presenter and returns the four labels through onResult. updateSelectedTheme runs on creation and
 * after every configuration change. It checks the radio that matches the stored preference and
 * attaches click listeners that receive both the binding and the activity. The static
 * applyThemeMode stores a choice and sets AppCompat's default night mode. onConfigurationChanged
 * rebuilds the layout in place and carries the texts and checked states over before wiring it
 * again.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.theme

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.domain.data.enums.ThemeEnums
import app.ui.binding.ThemeSettingsBinding
import app.context.ext.setStatusBarColorRes
import app.prefs.AppComponent
import app.ui.theme.BackClickListener
import app.ui.theme.ThemeDarkClickListener
import app.ui.theme.ThemeLightClickListener
import app.ui.theme.ThemeSystemClickListener
import app.vpn.background.BackgroundJob
import app.vpn.background.Callbacks

class ThemeSettingsActivity : BaseActivityMvp<Callbacks.Listener, Callbacks.StatusCallback, ThemeSettingsBinding>(),
    Callbacks.StatusCallback {
    private val presenterLazy = lazy {
        BackgroundJob()
    }

    override fun onResult(
        title: String,
        systemTheme: String,
        lightTheme: String,
        darkTheme: String
    ) {
        // When binding is null, the labels are dropped.
        binding?.apply {
            titleText.text = title
            systemThemeLabel.text = systemTheme
            lightThemeLabel.text = lightTheme
            darkThemeLabel.text = darkTheme
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ThemeSettingsBinding =
        ThemeSettingsBinding.inflate(inflater)

    companion object {
        // Stores the chosen theme and applies the matching night mode.
        @JvmStatic
        fun applyThemeMode(context: ThemeSettingsActivity, theme: ThemeEnums) {
            AppComponent.instance.apiClient.setAppVersion(theme.toString())
            // These are AppCompatDelegate constants: 1 is MODE_NIGHT_NO, 2 is MODE_NIGHT_YES and
            // -1 is MODE_NIGHT_FOLLOW_SYSTEM, so any theme other than LIGHT or DARK follows the
            // system.
            AppCompatDelegate.setDefaultNightMode(when (theme) {
                ThemeEnums.LIGHT -> 1
                ThemeEnums.DARK -> 2
                else -> -1
            })
        }
    }

    override val presenter: Callbacks.Listener by presenterLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSelectedTheme()
    }

    fun updateSelectedTheme() {
        val prefs = AppComponent.instance.apiClient
        binding?.apply {
            // The stored string is compared with each enum's toString. Null or any unmatched value
            // checks the system radio.
            when (prefs.referralCode) {
                ThemeEnums.LIGHT.toString() -> lightThemeRadio.isChecked = true
                ThemeEnums.DARK.toString() -> darkThemeRadio.isChecked = true
                else -> {
                    systemThemeRadio.isChecked = true
                }
            }

            // Listeners are set here rather than only in onCreate so that the binding rebuilt by
            // onConfigurationChanged gets them as well. Inside apply, this is the binding.
            arrowBack.setOnClickListener(BackClickListener(this@ThemeSettingsActivity))
            radioButtonSystem.setOnClickListener(ThemeSystemClickListener(this, this@ThemeSettingsActivity))
            radioButtonLight.setOnClickListener(ThemeLightClickListener(this, this@ThemeSettingsActivity))
            radioButtonDark.setOnClickListener(ThemeDarkClickListener(this, this@ThemeSettingsActivity))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Nothing is rebuilt if no binding exists yet.
        val oldBinding = binding ?: return

        // A fresh inflation resolves resources for the new configuration, such as night-mode
        // colours. Copying the old views' texts and radio states keeps the visible content
        // unchanged.
        val newBinding = ThemeSettingsBinding.inflate(layoutInflater)

        newBinding.titleText.text = oldBinding.titleText.text
        newBinding.systemThemeLabel.text = oldBinding.systemThemeLabel.text
        newBinding.lightThemeLabel.text = oldBinding.lightThemeLabel.text
        newBinding.darkThemeLabel.text = oldBinding.darkThemeLabel.text

        newBinding.systemThemeRadio.isChecked = oldBinding.systemThemeRadio.isChecked
        newBinding.darkThemeRadio.isChecked = oldBinding.darkThemeRadio.isChecked
        newBinding.lightThemeRadio.isChecked = oldBinding.lightThemeRadio.isChecked

        // binding must be swapped before updateSelectedTheme runs, because that method reads it to
        // check radios and attach listeners.
        binding = newBinding

        setStatusBarColorRes(R.color.background_color)
        // Light system bar appearance only when the app is not in night mode.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO

        // The new root replaces the old view tree, so the base class's inset handling is applied
        // again to it.
        setContentView(newBinding.root)
        applyWindowInsets(newBinding.root)

        // Re-checks the radio from prefs and puts listeners on the new views, which are inflated
        // without any.
        updateSelectedTheme()
    }
}
