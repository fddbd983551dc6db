/*
 * Defines the contract for the work-free screen. Its view receives fourteen localized strings in
 * one initTexts call. Its presenter adds nothing beyond BaseMvp.BasePresenter.
 */
package com.bravadex.domain.mvp.ui.work_free_screen

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface WorkFreeMvp {

    interface View : BaseMvp.BaseView {
        /**
         * Order is positional: WorkFreePresenter fills the first nine from new-user keys and the
         * last five from old-user keys.
         */
        fun initTexts(
            title: String,
            newUserBtnFree: String,
            newUserBtnPremium: String,
            newUserBtnPremiumPrice: String,
            benefitsTitle: String,
            benefitsList1: String,
            benefitsList2: String,
            benefitsList3: String,
            benefitsList4: String,
            descriptionFirst: String,
            descriptionSecond: String,
            explainTitle: String,
            explainDesc1: String,
            explainDesc2: String
        )
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
    }

}
