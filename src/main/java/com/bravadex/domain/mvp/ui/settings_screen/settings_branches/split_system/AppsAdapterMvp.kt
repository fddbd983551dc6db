/*
 * Contract for an adapter over split-system app items, which exposes a fixed reference to its
 * mutable item list, and for its presenter.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.split_system

import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.mvp.base.adapter.BaseAdapterMvp

interface AppsAdapterMvp {

    interface Adapter : BaseAdapterMvp.BaseAdapter {
        val items: MutableList<SplitSystemItem>
    }

    interface Presenter : BaseAdapterMvp.BasePresenter<Adapter>
}
