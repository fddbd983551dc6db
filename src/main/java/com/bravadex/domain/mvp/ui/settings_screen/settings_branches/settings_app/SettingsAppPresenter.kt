/*
 * Presenter for the app settings screen. It loads localized labels from the language-strings
 * repository when created. It also subscribes to language events and loads the labels again on
 * each Update, so the screen follows a language change without being recreated.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app

import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class SettingsAppPresenter : BasePresenterImpl<SettingsAppMvp.View>(), SettingsAppMvp.Presenter {
    private val db : LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    override fun onCreate() {
        sendAmplitudeAppSettingsOpened()
        getViewTextFromDb()
        // This listener is registered after the first load, so labels appear at once and later
        // Update events refresh them.
        subscribeUi(
            languageListeners.subscribe(),
            { event: LanguageListeners.Events ->
                when (event) {
                    is LanguageListeners.Events.Update -> {
                        getViewTextFromDb()
                    }
                }
            }
        )
    }

    private fun getViewTextFromDb() {
        // The query is subscribed on schedulers.db, so the database read runs on that scheduler.
        subscribeUi(
            db.loadData.subscribeOn(schedulers.db),
            { list ->
                with(list[0].contentsAndError) {
                    // The first record's map supplies each label in initText parameter order, and
                    // a missing key becomes an empty string; an empty list makes list[0] throw.
                    view?.initText(
                        this["settings_app_title"]  ?: "",
                        this["settings_app_auto_connect"]  ?: "",
                        this["settings_app_auto_connect_about"]  ?: "",
                        this["settings_app_kill_switch"]  ?: "",
                        this["settings_app_kill_switch_about"]  ?: "",
                        this["settings_app_split_system"]  ?: "",
                        this["settings_app_split_system_about"]  ?: "",
                        this["settings_app_proxy"]  ?: "",
                        this["settings_app_proxy_about"]  ?: "",
                        this["theme_title"] ?: "",
                        this["settings_app_language"] ?: "",
                        this["settings_app_protocols"] ?: "",
                        this["settings_app_protocols_about"] ?: ""
                    )
                }
            }
        )
    }

    private fun sendAmplitudeAppSettingsOpened() {
    }

    override fun sendAmplitudeVpnAutoEnableIsEnabled() {
    }
    override fun sendAmplitudeVpnAutoEnableIsDisabled() {
    }
}
