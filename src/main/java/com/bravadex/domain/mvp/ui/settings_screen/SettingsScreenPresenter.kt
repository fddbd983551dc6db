/*
 * Loads the settings screen's labels from the local language-string store and passes them to the
 * view in one call. The load runs once in onCreate and again for every Update event from the
 * language listener, so switching language refreshes the labels on screen.
 */
package com.bravadex.domain.mvp.ui.settings_screen

import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class SettingsScreenPresenter : BasePresenterImpl<SettingsScreenMvp.View>(), SettingsScreenMvp.Presenter {
    /**
     * Created lazily, so dataRepository is read only when the first text load happens.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    override fun onCreate() {
        getViewTextFromDb()

        // Other event types from the language listener are ignored, and only Update causes a
        // reload.
        subscribeUi(languageListeners.subscribe(), success = {
            if (it is LanguageListeners.Events.Update) {
                getViewTextFromDb()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        sendAmplitudeScreenSettingsOpened()
    }

    private fun getViewTextFromDb() {
        // The load runs on the db scheduler. Only the first row's map is read, and any missing key
        // becomes an empty label.
        subscribeUi(db.loadData.subscribeOn(schedulers.db), success = {
            val textsMap = it[0].contentsAndError
            view?.initText(
                textsMap["buttom_nav_settings"] ?: "",

                textsMap["settings_app_title"] ?: "",
                textsMap["settings_application_about"] ?: "",

                textsMap["settings_help"] ?: "",
                textsMap["settings_help_about"] ?: "",

                textsMap["settings_account"] ?: "",
                textsMap["settings_btn_auth"] ?: "",
                textsMap["settings_account_about"] ?: "",

                textsMap["settings_promocode"] ?: "",
                textsMap["settings_promocode_about"] ?: "",

                textsMap["about_of_app_title"] ?: "",
                textsMap["settings_about_app_about"] ?: "",

                textsMap["settings_share_application"] ?: "",
                textsMap["settings_rate_application"] ?: ""
            )
        })
    }

    override fun sendAmplitudeEstimateButtonClicked() {
    }

    override fun sendAmplitudeShareAppButtonClicked() {
    }

    private fun sendAmplitudeScreenSettingsOpened() {
    }
}
