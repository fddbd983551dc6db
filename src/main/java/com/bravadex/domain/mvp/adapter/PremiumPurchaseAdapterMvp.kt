/*
 * Contract between a presenter and an adapter showing Purchase items, where the adapter can mark
 * one index as selected and the presenter receives item clicks.
 */
package com.bravadex.domain.mvp.adapter

import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.mvp.base.adapter.BaseAdapterMvp

interface PremiumPurchaseAdapterMvp {

    interface Presenter: BaseAdapterMvp.BasePresenter<Adapter> {

        val listOfPurchase: List<String>

        /**
         * Gets the clicked Purchase together with its index.
         */
        fun onItemClick(purchase: Purchase, indexOfPurchase: Int)
    }

    interface Adapter: BaseAdapterMvp.BaseAdapter {
        var items: List<Purchase>
        /**
         * @param indexOfPurchase -
         * Index of the item to show as selected.
         *
         * */
        fun showSelect(indexOfPurchase: Int)
    }
}
