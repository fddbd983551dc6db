/*
 * Defines the about-application screen contract: the presenter has click hooks for the conditions
 * and privacy buttons, and the view gets its four labels through initText.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface AboutApplicationMvp {
    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendAmplitudeConditionBtnClicked()
        fun sendAmplitudePrivacyBtnClicked()
    }

    interface View : BaseMvp.BaseView {
        fun initText(
            title: String,
            allRightReserved: String,
            privacyPolicy: String,
            termsOfUse: String
        )
    }
}
