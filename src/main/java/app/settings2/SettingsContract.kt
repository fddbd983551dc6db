/*
 * Pairs the settings presenter with its view on top of PresenterContract, and the view gets every
 * localized label in a single initText call.
 */
package app.settings2

import presentation.PresenterContract

interface SettingsContract {

    interface Presenter : PresenterContract.Presenter<View2>

    interface View2 : PresenterContract.View2 {
        /**
         * Parameters are positional, so their order must match the lookup order in
         * SettingsCallback.
         */
        fun initText(
            title: String, settingApp: String, settingAppAbout: String,
            help: String, helpAbout: String, account: String, textRegistrationBtn: String,
            accountAbout: String, inputPromocode: String, inputPromocodeAbout: String,
            aboutApp: String, aboutAppAbout: String, shareApp: String, rateApp: String
        )
    }
}
