/*
 * Contract between the theme settings screen and its presenter: the view receives four localized
 * labels, and the presenter is told which theme the user picked.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.theme

import com.bravadex.domain.data.enums.ThemeEnums
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface ThemeMvp {

    interface View : BaseMvp.BaseView {

        fun initText(
            title: String,
            systemTheme: String,
            lightTheme: String,
            darkTheme: String
        )
    }

    interface Presenter : BaseMvp.BasePresenter<View> {

        fun sendAmplitudeChangeTheme(theme: ThemeEnums)
    }
}
