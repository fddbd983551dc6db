/*
 * Defines the settings screen contract: the presenter has two click hooks, and the view gets all
 * its localized labels through a single initText call.
 */
package com.bravadex.domain.mvp.ui.settings_screen

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SettingsScreenMvp {
    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendAmplitudeEstimateButtonClicked()
        fun sendAmplitudeShareAppButtonClicked()
    }

    interface View : BaseMvp.BaseView {
        /**
         * Takes fourteen String labels in a fixed order, so the arguments must be passed in that
         * exact order because the compiler cannot catch a swap.
         */
        fun initText(
            title: String,

            settingApp: String,
            settingAppAbout: String,

            help: String,
            helpAbout: String,

            account: String,
            textRegistrationBtn: String,
            accountAbout: String,

            inputPromocode: String,
            inputPromocodeAbout: String,

            aboutApp: String,
            aboutAppAbout: String,

            shareApp: String,
            rateApp: String
        )
    }
}
