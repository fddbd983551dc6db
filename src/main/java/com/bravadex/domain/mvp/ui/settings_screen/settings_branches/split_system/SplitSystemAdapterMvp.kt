/*
 * Contract for the split-system list adapter, whose item list can be replaced or edited, and for a
 * presenter that is notified whenever an item is clicked.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.split_system

import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.mvp.base.adapter.BaseAdapterMvp

interface SplitSystemAdapterMvp {

    interface Adapter : BaseAdapterMvp.BaseAdapter {
        var items: MutableList<SplitSystemItem>
    }

    interface Presenter : BaseAdapterMvp.BasePresenter<Adapter> {
        fun onItemClick()
    }
}
