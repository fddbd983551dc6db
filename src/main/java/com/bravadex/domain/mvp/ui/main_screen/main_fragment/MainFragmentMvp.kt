/*
 * Pairs a view that receives four label strings through initViews with a presenter that adds
 * nothing beyond the base contract.
 */
package com.bravadex.domain.mvp.ui.main_screen.main_fragment

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface MainFragmentMvp {

    interface View : BaseMvp.BaseView {
        fun initViews(home: String, premium: String, share: String, settings: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {

    }
}
