/*
 * Declares the screen contract: the view sets up its title and listeners, receives the adapter
 * presenter once data is ready, and returns the chosen location or a premium result.
 */
package com.bravadex.domain.mvp.ui.select_vpn_server

import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SelectVpnServerMvp {

    interface View : BaseMvp.BaseView {
        fun initViews(activityTitle: String)
        fun initListeners()
        fun onAdapterCreated(presenter: SelectVpnServerAdapterMvp.Presenter): Unit?
        fun setResultActivity(item: Locations)
        fun setResultLoadPremium()

    }

    interface Presenter : BaseMvp.BasePresenter<View> {

    }

}
