/*
 * Contract where the presenter supplies localized texts and the view shows a title and three
 * protocol labels in fixed order.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.protocols

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface ProtocolMvp {

    interface View : BaseMvp.BaseView {
        fun setTitle(title: String)
        fun setProtocols(prX: String, prY: String, prDef: String)
    }

    interface Presenter : BaseMvp.BasePresenter<ProtocolMvp.View> {
        fun initTexts()
    }
}
