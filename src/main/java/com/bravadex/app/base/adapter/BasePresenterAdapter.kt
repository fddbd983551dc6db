/*
 * Adapter that drives a list presenter for as long as it is attached to a RecyclerView. On attach
 * it registers itself as the presenter's view and starts it; on detach it clears the view before
 * the base cleanup.
 */
package com.bravadex.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import binding.ActivityBinding
import mvp.ListContract

abstract class BasePresenterAdapter<P : ListContract.ListPresenter<A>, A : ListContract.ListView, VB : ActivityBinding>(val presenter: P) : BaseBindingAdapter<VB>(), ListContract.ListView {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        presenter.run {
            attachView(this@BasePresenterAdapter as A)
            // Started after attachView so the presenter has a view to report to.
            start()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing the view before detaching keeps the presenter from holding or updating this
        // adapter afterwards.
        presenter.attachView(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
