/*
 * Lists purchase offers and also acts as the presenter's view. Each row shows an offer's type,
 * hint, price and monthly price, styled by the offer's isSelected flag. A tap passes the offer and
 * its position to the presenter. The presenter can answer through selectItem, which makes that
 * offer the only selected one and redraws the list.
 */
package com.bravadex.app.adapter.premium_purchase_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravadex.app.R
import com.bravadex.app.base.adapter.BasePresenterAdapter
import com.bravadex.domain.data.server.Purchase
import app.ui.binding.PremiumOfferItemBinding
import app.context.ext.getDrawableCompat
import app.purchase.list.PurchaseListContract.PurchaseListPresenter
import app.purchase.list.PurchaseListContract.PurchaseListView

class PremiumPurchaseAdapter(presenter: PurchaseListPresenter) :
    BasePresenterAdapter<PurchaseListPresenter, PurchaseListView, PremiumOfferItemBinding>(
        presenter
    ), PurchaseListView {

    override var items: MutableList<Purchase> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> PremiumOfferItemBinding =
        PremiumOfferItemBinding::inflate

    override fun PremiumOfferItemBinding.bindItem(position: Int) {
        val item = items[position]
        // Both the indicator and the background are set in each branch because rows are reused.
        // Leaving either unset would keep a previous offer's style.
        if (item.isSelected) {
            indicator.background = contextOf(this).getDrawableCompat(R.drawable.ic_radio_button_selected)
            radioButtonRoot.background = contextOf(this).getDrawableCompat(R.drawable.backgroud_of_radio_button_active)
        } else {
            radioButtonRoot.background = contextOf(this).getDrawableCompat(R.drawable.backgroud_of_radio_button_inactive)
            indicator.background = contextOf(this).getDrawableCompat(R.drawable.ic_rb_unselected_recycler)
        }

        typeText.text = item.typeText
        text.text = item.hint
        price.text = item.priceWithCurrencyChar
        priceOfMonth.text = item.priceOfMonth

        radioButtonRoot.setOnClickListener { presenter.onPurchaseClick(item, position) }
    }

    override fun selectItem(adapterPosition: Int) {
        // Clearing every flag first leaves exactly one offer selected. For example, moving from
        // offer 0 to offer 2 unsets 0 before setting 2.
        items.forEach { if (it.isSelected) it.isSelected = false }
        items[adapterPosition].isSelected = true
        notifyDataSetChanged()
    }
}
