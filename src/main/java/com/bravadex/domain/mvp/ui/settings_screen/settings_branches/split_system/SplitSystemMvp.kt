/*
 * Contract for the split-system screen. The presenter drives the texts, a VPN reload warning
 * dialog and the select-all checkbox state, and it hands the view its adapter presenter. The view
 * reports select-all clicks back to the presenter.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.split_system

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SplitSystemMvp {

    interface View : BaseMvp.BaseView {

        fun showDialogAboutNecessityToRealoadVpn(
            title: String,
            message: String,
            btnText: String
        )

        fun onShowSelectAll(isSelectedAll: Boolean)
        fun selectAllCheckBoxProgrammatically(isSelectedAll: Boolean)
        fun initTexts(
            title: String,
            header: String,
            about: String,
            selectAllAppsText: String
        )

        fun adapterCreated(presenter: SplitSystemAdapterMvp.Presenter)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onSelectAllClick(isChecked: Boolean)
    }
}
