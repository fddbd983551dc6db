/*
 * A list adapter driven by a presenter: the presenter holds the adapter while it is attached to
 * its RecyclerView and is told once it has been created; the adapter redraws on request.
 */
package com.bravadex.domain.mvp.base.adapter

interface BaseAdapterMvp {
    interface BasePresenter<A : BaseAdapter?> {
        var adapter: A?

        fun onAdapterCreated()
    }

    interface BaseAdapter {
        fun notifyDataSetChanged()
    }
}
