/*
 * Builds the settings screen from texts that the presenter supplies, which showSettingsTexts turns
 * into a fixed list of six rows in settingsAdapter. The first row is a toggle: its starting state
 * is read from the shared prefsStore, got through AppComponent, and it is given a
 * BinaryDispatcher built on that same store. Each of the other five rows holds a SettingsNavigator
 * with an index from 0 to 4, in the same order as the rows, so adding or reordering rows means
 * keeping those indices in step. onCreate wires up the back button and sets the arrow drawables to
 * mirror.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings

import android.os.Bundle
import android.view.LayoutInflater
import com.bravadex.app.R
import com.bravadex.app.adapter.settings.SettingsAdapter
import com.bravadex.app.adapter.settings.SettingsItem
import com.bravadex.app.base.ui.BaseActivityMvp
import app.ui.binding.SettingsBinding
import PridaTix.BinaryDispatcher
import app.prefs.AppComponent
import app.settings.BackClickListener
import app.settings.SettingsNavigator
import settings.presenter.SettingsContract
import settings.presenter.SettingsPresenter

class SettingsActivity :
    BaseActivityMvp<SettingsContract.SettingsViewMarker, SettingsContract.SettingsTextsView, SettingsBinding>(),
    SettingsContract.SettingsTextsView {
    override fun inflateBinding(inflater: LayoutInflater) = SettingsBinding.inflate(inflater)
    override val presenter: SettingsPresenter by lazy { SettingsPresenter() }
    /**
     * One adapter lives for the whole activity, so each call to showSettingsTexts replaces its
     * items and attaches it to the list again.
     */
    private val settingsAdapter = SettingsAdapter()

    override fun showSettingsTexts(
        title: String,
        titleAutoConnect: String,
        aboutAutoConnect: String,
        titleKillSwitch: String,
        aboutKillSwitch: String,
        titleSplitSystem: String,
        aboutSplitSystem: String,
        titleProxy: String,
        aboutProxy: String,
        titleTheme: String,
        titleLanguage: String,
        titleProtocols: String,
        titleProtocolsAbout: String
    ) {
        // The store is looked up on every call rather than cached, so the toggle always starts
        // from the value saved at that moment.
        binding?.let { binding ->
            val prefsStore = AppComponent.instance.apiClient
            binding.run {
                titleText.text = title
                settingsList.adapter = settingsAdapter.apply {
                    // The rows are, in order: auto-connect toggle, kill switch, split system,
                    // proxy, theme and language. The theme and language rows pass null as their
                    // description.
                    items = (
                        mutableListOf(
                            SettingsItem(
                                R.drawable.ic_of_power,
                                titleAutoConnect,
                                aboutAutoConnect,
                                {},
                                true,
                                BinaryDispatcher(prefsStore, 5),
                                prefsStore.isAutoConnectEnabled
                                ),
                            SettingsItem(
                                R.drawable.ic_kill_switch,
                                titleKillSwitch,
                                aboutKillSwitch,
                                SettingsNavigator(this@SettingsActivity, 0)
                            ),
                            SettingsItem(
                                R.drawable.ic_split_system,
                                titleSplitSystem,
                                aboutSplitSystem,
                                SettingsNavigator(this@SettingsActivity, 1)
                            ),
                            SettingsItem(
                                R.drawable.ic_settings_proxy,
                                titleProxy,
                                aboutProxy,
                                SettingsNavigator(this@SettingsActivity, 2)
                            ),
                            SettingsItem(
                                R.drawable.ic_settings_of_theme,
                                titleTheme,
                                null,
                                SettingsNavigator(this@SettingsActivity, 3)
                            ),
                            SettingsItem(
                                R.drawable.ic_settings_language,
                                titleLanguage,
                                null,
                                SettingsNavigator(this@SettingsActivity, 4)
                            )
                        )
                    )
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { binding ->
            binding.backButton.setOnClickListener(BackClickListener(this))

            // Setting autoMirrored makes these arrows flip horizontally under a right-to-left
            // layout direction, so back and forward still point the right way in such languages.
            this.resources.getDrawable(R.drawable.arrow_back).isAutoMirrored = true
            this.resources.getDrawable(R.drawable.ic_arrow_front).isAutoMirrored = true
        }
    }
}
