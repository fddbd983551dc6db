/*
 * Base RecyclerView adapter that builds each row from a view binding. Subclasses give an inflate
 * function per view type and fill in a binding for a position; this class creates the holder that
 * wraps the binding and passes that binding to bindItem.
 */
package com.bravadex.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ActivityBinding

abstract class BaseBindingAdapter<VB : ActivityBinding> : RecyclerView.Adapter<BindingViewHolder<VB>>() {

    companion object {
        @JvmStatic
        fun contextOf(holder: ActivityBinding): Context = holder.root.context
    }

    /**
     * Returns a binding inflate reference such as a generated Binding::inflate, called with
     * inflater, parent and attach flag.
     */
    abstract fun createInflater(parent: ViewGroup, viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // Attach is false because RecyclerView adds the row view to the parent itself.
        return BindingViewHolder(createInflater(parent, viewType)(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, position)
    }

    abstract fun bindItem(holder: VB, position: Int)
}
