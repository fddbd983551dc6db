/*
 * Builds the onboarding slider from localized strings. On creation it subscribes once to the
 * language repository and reads the first loaded entry's key-to-text map. It collects three title
 * and body pairs plus the begin, continue and skip labels, substituting an empty string for any
 * missing key. It then configures the view in two calls.
 */
package com.bravadex.domain.mvp.ui.splash_screen.onboarding

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class OnBoardingPresenter : BasePresenterImpl<OnBoardingMvp.View>(), OnBoardingMvp.Presenter {

    /**
     * Resolved lazily, so the repository is first fetched when onCreate triggers the load.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    override fun onCreate() {
        initViews()
    }

    private fun initViews() {
        // Only the first element of the loaded list is read.
        subscribeUi(db.loadData, { loadedLangList ->
            val loadedString = loadedLangList[0].contentsAndError
            val listOfIntroFromServer = arrayListOf<Pair<String, String>>()

            val beginText = loadedString["slider_begin_text"] ?: ""
            val continueText = loadedString["slider_continue_text"] ?: ""
            val dontSeeText = loadedString["slider_skip_unboarding"] ?: ""

            val onboarding1Title = loadedString["slider_title_unboarding_1"] ?: ""
            val onboarding2Title = loadedString["slider_title_unboarding_2"] ?: ""
            val onboarding3Title = loadedString["slider_title_unboarding_3"] ?: ""
            val onboarding1Text = loadedString["slider_text_unboarding_1"] ?: ""
            val onboarding2Text = loadedString["slider_text_unboarding_2"] ?: ""
            val onboarding3Text = loadedString["slider_text_unboarding_3"] ?: ""

            // Insertion order fixes slide order: the pair built from keys ending in 1 is shown
            // first and the one ending in 3 last.
            listOfIntroFromServer.add(Pair(onboarding1Title, onboarding1Text))
            listOfIntroFromServer.add(Pair(onboarding2Title, onboarding2Text))
            listOfIntroFromServer.add(Pair(onboarding3Title, onboarding3Text))

            // initView receives the begin label before setupOnBoarding gets the full slide list
            // and all three button labels.
            view?.initView(beginText)
            view?.setupOnBoarding(listOfIntroFromServer, beginText, continueText, dontSeeText)
        })
    }

    override fun sendAmplitudeFirstOnboarding() {
    }

    override fun sendAmplitudeSecondOnboarding() {
    }

    override fun sendAmplitudeThirdOnboarding() {
    }

    override fun amplitudeSendSkip() {
    }

    override fun sendAmplitudeOnboardingStartBtn() {
    }
}
