/*
 * Drives the purchase list. It fills itemView's purchases from PurchaseRepository and notifies the
 * view, and reloads whenever onPurchasesUpdated fires. onCreate must run first, so the view sets
 * up its listeners and gets this object as its item presenter. Every step is skipped while
 * itemView or view is null.
 */
package app.purchase.list

import app.purchase.list.PurchaseListContract.PurchaseListPresenter
import app.purchase.list.PurchaseListContract.PurchaseListView
import app.purchases.PurchaseItemContract.PurchaseItemPresenter
import app.purchases.PurchaseItemContract.PurchaseItemView
import com.bravadex.domain.data.server.Purchase
import presentation.BaseMvp.BasePresenter

class PurchaseListPresenterImpl :
    BasePresenter<PurchaseListPresenter>(),
    PurchaseListView,
    PurchaseItemPresenter {

    override var itemView: PurchaseItemView? = null

    override fun onPurchaseSelected(item: Purchase) {
    }

    override fun onPurchasesUpdated() {
        reloadPurchases()
    }

    /**
     * Removes the first entry and reports a removal at position 0. findText is only checked for
     * emptiness, and an empty text clears the whole list.
     */
    override fun filter(findText: String) {
        val purchases = itemView?.purchases
        purchases?.removeAt(0)
        itemView?.purchases?.clear()
        // Re-adds a copy of the list read before clearing
        itemView?.purchases?.addAll(purchases?.toList() ?: emptyList())
        itemView?.notifyItemRemoved(0)
        if (findText.isEmpty()) {
            itemView?.purchases?.clear()
            itemView?.notifyDataSetChanged()
        }
    }

    override fun onCreate() {
        view?.initListeners()
        view?.attachItemPresenter(this)
    }

    /**
     * Clears the list before adding, so a reload never keeps old entries. The view is notified
     * only after the new list is complete.
     */
    fun reloadPurchases() {
        itemView?.apply {
            purchases.clear()
            purchases.addAll(PurchaseRepository.instance.getListOfPurchase())
            notifyDataSetChanged()
        }
    }
}
