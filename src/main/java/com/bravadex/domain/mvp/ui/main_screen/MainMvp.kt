/*
 * Contract for the main screen: the view takes home texts, builds the bottom navigation with four
 * tab labels and can open the premium screen, while the presenter adds nothing beyond the base.
 */
package com.bravadex.domain.mvp.ui.main_screen

import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface MainMvp {
    interface View : BaseMvp.BaseView {
        fun init(homeTexts: HomeVpnFragmentTexts)
        fun initBottomNav()
        fun initViews(
            home: String,
            premium: String,
            tasks: String,
            settings: String
        )

        fun showPremiumScreen()

    }

    interface Presenter : BaseMvp.BasePresenter<View> {
    }
}
