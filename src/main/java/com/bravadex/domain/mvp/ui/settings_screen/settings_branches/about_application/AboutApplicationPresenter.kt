/*
 * Fills the about-application screen with localized texts from the translations source provided by
 * AppComponent. In onCreate it first calls the screen-opened hook, then subscribes to the language
 * strings and passes four labels to the view in a fixed order.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import app.prefs.AppComponent
import app.rx.store.DataRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class AboutApplicationPresenter : BasePresenterImpl<AboutApplicationMvp.View>(), AboutApplicationMvp.Presenter {
    /**
     * Created lazily, so the AppComponent instance is accessed only when db is first used.
     */
    private val db: DataRepository<LanguageStrings> by lazy { AppComponent.instance.translationsSource.getLanguageStrings() }
    override fun onCreate() {
        sendAmplitudeAboutAppScreenIsOpened()
        // Only the first row's map is read, and absent keys become empty strings.
        subscribeSingleDefaults(db.observeItems()) {
            val textsMap = it[0].contentsAndError

            view?.initText(
                textsMap["about_of_app_title"] ?: "",
                textsMap["about_of_app_copyright_text"] ?: "",
                textsMap["about_of_app_privacy_policy"] ?: "",
                textsMap["about_of_app_terms_of_use"] ?: ""
            )
        }
    }

    private fun sendAmplitudeAboutAppScreenIsOpened() {
    }

    override fun sendAmplitudeConditionBtnClicked() {
    }

    override fun sendAmplitudePrivacyBtnClicked() {
    }
}
