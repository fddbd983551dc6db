/*
 * Declares the contract for the onboarding slider: the view receives slide texts and button
 * labels, and the presenter exposes one event hook per slide, skip and start.
 */
package com.bravadex.domain.mvp.ui.splash_screen.onboarding

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface OnBoardingMvp {
    interface View : BaseMvp.BaseView {
        /**
         * Each pair is one slide's title and body text, in display order.
         */
        fun setupOnBoarding(listOfData: List<Pair<String, String>>, beginText: String, continueText: String, skipText: String)
        fun initView(beginText: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendAmplitudeFirstOnboarding()
        fun sendAmplitudeSecondOnboarding()
        fun sendAmplitudeThirdOnboarding()
        fun amplitudeSendSkip()
        fun sendAmplitudeOnboardingStartBtn()
    }
}
