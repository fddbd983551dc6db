/*
 * Contract for the policy screen: the presenter's initUI loads the texts, and the view shows the
 * title, the text and the button label.
 */
package com.bravadex.domain.mvp.ui.policy_screen

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface PolicyMvp {
    interface View : BaseMvp.BaseView {
        fun showContents(title: String, text: String, button: String)
        fun initListeners()
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun initUI()
    }
}
