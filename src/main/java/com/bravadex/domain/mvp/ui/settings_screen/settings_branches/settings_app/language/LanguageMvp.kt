/*
 * Contract in which the presenter fetches a chosen language and sets texts, while the view shows
 * the title or an error and then closes.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.language

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface LanguageMvp {

    interface View : BaseMvp.BaseView {
        fun onGetNewLanguageError()
        fun setTitle(title: String)
        fun finishActivity()
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun getNewLanguage(language: String)
        fun initTexts()
    }
}
