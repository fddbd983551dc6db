/*
 * Subclasses supply an inflate function per view type and a fill step per position.
 * onCreateViewHolder inflates through the parent's LayoutInflater and wraps the binding in a
 * ViewHolder, and onBindViewHolder runs the fill step on that holder's binding.
 */
package com.bravadex.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerAdapter<VB : ViewBinding>
    : RecyclerView.Adapter<ViewHolder<VB>>() {

    protected abstract fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> VB

    protected fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

    abstract fun VB.onCreateView(position: Int)

    /**
     * Context of the binding's root view.
     */
    protected fun ViewBinding.getContext(): Context = root.context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // Passing false leaves the row detached, so RecyclerView can add it to the parent itself.
        return ViewHolder(parent.layout(viewType).invoke(
            parent.layoutInflater(),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        holder.binding.onCreateView(position)
    }
}
