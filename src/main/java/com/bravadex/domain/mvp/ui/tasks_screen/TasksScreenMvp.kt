/*
 * Defines the contract between the tasks screen and its presenter. The presenter sends every
 * localized label to the view in a single initText call. Beyond BaseMvp, the presenter adds only
 * two button-click hooks.
 */
package com.bravadex.domain.mvp.ui.tasks_screen

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface TasksScreenMvp {

    interface View : BaseMvp.BaseView {
        /**
         * Every argument is a plain positional String, so callers must keep this exact order.
         * TasksScreenPresenter passes them in this sequence and uses empty strings for missing
         * texts.
         */
        fun initText(
            title: String,
            subtitleAvailable: String,
            subtitleNeedAuth: String,
            subtitleComplete: String,
            authTitle: String,
            authAward: String,
            shareTitle: String,
            shareAward: String,
            shareModalTitle: String,
            shareModalBtnOther: String,
            shareModalBtnOk: String,
            reviewTitle: String,
            reviewAward: String,
            friendsTitle: String,
            friendsAward: String,
            textForShare: String,
            textNoFound: String
        )
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendAmplitudeEstimateButtonClicked()
        fun sendAmplitudeShareAppButtonClicked()
    }

}
