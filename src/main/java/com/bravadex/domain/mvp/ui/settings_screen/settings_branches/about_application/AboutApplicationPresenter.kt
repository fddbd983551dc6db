package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class AboutApplicationPresenter : BasePresenterImpl<AboutApplicationMvp.View>(), AboutApplicationMvp.Presenter {
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    override fun onCreate() {
        sendAmplitudeAboutAppScreenIsOpened()
        // Unlike the settings screen, no subscribeOn is applied here. Only the first row's map is
        // read, and absent keys become empty strings.
        subscribeUi(db.loadData) {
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
