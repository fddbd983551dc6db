/*
 * Contract of the sample list adapter: the texts it shows for server statuses and columns, and
 * the purchases it lists.
 */
package com.bravadex.domain.mvp.adapter

import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.mvp.base.adapter.BaseAdapterMvp

interface SampleAdapterMvp {

    interface Presenter : BaseAdapterMvp.BasePresenter<Adapter>

    interface Adapter : BaseAdapterMvp.BaseAdapter {
        var stringLimitedServer: String
        var stringFreeServers: String
        var stringPremiumServers: String
        var stringUnlimitedServer: String
        var textOfServerFastest: String
        var items: MutableList<Purchase>
    }
}
