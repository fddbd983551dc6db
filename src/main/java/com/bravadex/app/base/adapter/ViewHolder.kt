/*
 * Holds a row's view binding and uses the binding's root as the item view.
 */
package com.bravadex.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<out T : ViewBinding>(bindingView: T) : RecyclerView.ViewHolder(bindingView.root) {
    val binding = bindingView
}
