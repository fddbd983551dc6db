/*
 * Declares both sides of the purchase list screen: PurchaseListView accepts a search text, and
 * PurchaseListPresenter sets up listeners and receives an item presenter.
 */
package app.purchase.list

import app.purchases.PurchaseItemContract
import presentation.BaseMvp.PresenterContract

interface PurchaseListContract {
    interface PurchaseListView : PresenterContract.Presenter<PurchaseListPresenter> {
        fun filter(findText: String)
    }

    interface PurchaseListPresenter : PresenterContract.View2 {
        fun attachItemPresenter(presenter: PurchaseItemContract.PurchaseItemPresenter): Unit?
        fun initListeners()
    }
}
