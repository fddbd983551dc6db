/*
 * Contract pairing a view that sets up listeners and receives an adapter presenter with a
 * presenter told when search text changes.
 */
package com.bravadex.domain.mvp.sample

import com.bravadex.domain.mvp.adapter.SampleAdapterMvp
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SampleMvp {
    interface View : BaseMvp.BaseView {

        fun initListeners()
        fun onAdapterCreated(presenter: SampleAdapterMvp.Presenter)

    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onFindTextChanged(findText: String)
    }
}
