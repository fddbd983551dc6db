/*
 * Links a RecyclerView adapter to a presenter while the adapter is attached: attaching gives the
 * presenter this adapter and calls onAdapterCreated, and detaching clears the reference.
 */
package com.bravadex.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravadex.domain.mvp.base.adapter.BaseAdapterMvp

abstract class BaseRecyclerAdapterMvp<out P : BaseAdapterMvp.BasePresenter<A>, A : BaseAdapterMvp.BaseAdapter, VB : ViewBinding> constructor(
    val presenter: P
) : BaseRecyclerAdapter<VB>(), BaseAdapterMvp.BaseAdapter {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The adapter is set before onAdapterCreated, so the presenter can already reach it from
        // that callback.
        presenter.adapter = this as A
        presenter.onAdapterCreated()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        presenter.adapter = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
