/*
 * Declares how the server-list adapter and its presenter talk to each other. The presenter handles
 * clicks, search text and the selected server. The adapter holds the row list and the two speed
 * labels.
 */
package com.bravadex.domain.mvp.ui.select_vpn_server

import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectServerItem
import com.bravadex.domain.mvp.base.adapter.BaseAdapterMvp

interface SelectVpnServerAdapterMvp {

    interface Presenter : BaseAdapterMvp.BasePresenter<Adapter> {
        fun onItemClickListener(item: Locations)
        fun searchInListItems(searchText: String)
        fun getSelectedServer(): Locations
        fun sendAmplitudeUseCountrySearch()

    }

    interface Adapter : BaseAdapterMvp.BaseAdapter {
        fun updateItems(list: List<SelectServerItem>)
        var items: MutableList<SelectServerItem>
        var stringLimitedServer: String
        var stringUnlimitedServer: String

    }
}
