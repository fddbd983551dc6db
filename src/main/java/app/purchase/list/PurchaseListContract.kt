/*
 * Declares both sides of a purchase list: PurchaseListView is the list an adapter shows, holding
 * the purchases and marking one selected, and PurchaseListPresenter fills it and hears which
 * purchase was tapped.
 */
package app.purchase.list

import com.bravadex.domain.data.server.Purchase
import mvp.ListContract

interface PurchaseListContract {
    interface PurchaseListView : ListContract.ListView {
        val items: MutableList<Purchase>
        fun selectItem(adapterPosition: Int)
    }

    interface PurchaseListPresenter : ListContract.ListPresenter<PurchaseListView> {
        fun onPurchaseClick(item: Purchase, position: Int)
    }
}
