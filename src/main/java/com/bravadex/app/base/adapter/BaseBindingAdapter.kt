/*
 * Base RecyclerView adapter that builds each row from a view binding. Subclasses give an inflate
 * function per view type (layout) and fill in a binding for a position under whichever of the
 * names bindItem, onBindItem or onBindViewHolder they use; this class creates the holder that
 * wraps the binding and passes that binding to them.
 */
package com.bravadex.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as ActivityBinding

abstract class BaseBindingAdapter<VB : ActivityBinding> : RecyclerView.Adapter<BindingHolder<VB>>() {

    companion object {
        @JvmStatic
        fun contextOf(holder: ActivityBinding): Context = holder.root.context
    }

    abstract fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        // Attach is false because RecyclerView adds the row view to the parent itself.
        return BindingViewHolder(parent.layout(viewType)(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        holder.binding.run {
            bindItem(position)
            onBindItem(position)
            onBindViewHolder(position)
        }
    }

    open fun VB.bindItem(position: Int) {}

    open fun VB.onBindItem(position: Int) {}

    open fun VB.onBindViewHolder(position: Int) {}
}

/** The holder of one bound row, under the name the adapters use. */
typealias BindingHolder<T> = BindingViewHolder<T>

/** The context a row's views were inflated in. */
val ActivityBinding.context: Context get() = root.context
