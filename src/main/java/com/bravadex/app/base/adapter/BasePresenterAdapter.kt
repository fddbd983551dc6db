/*
 * Adapter that drives a list presenter for as long as it is attached to a RecyclerView. On attach
 * it registers itself as the presenter's items holder and asks it to refresh; on detach it clears
 * the holder before the base cleanup.
 */
package com.bravadex.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as ActivityBinding
import mvp.ListContract

abstract class BasePresenterAdapter<P : ListContract.ListPresenter<A>, A : ListContract.ListView, VB : ActivityBinding>(val presenter: P) : BaseBindingAdapter<VB>(), ListContract.ListView {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        presenter.run {
            @Suppress("UNCHECKED_CAST")
            itemsHolder = this@BasePresenterAdapter as A
            // Refreshed after the holder is set so the presenter has a view to report to.
            onRefresh()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing the holder before detaching keeps the presenter from holding or updating this
        // adapter afterwards.
        presenter.itemsHolder = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
