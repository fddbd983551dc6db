package com.bravadex.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as ActivityBinding

/**
 * binding-centric ViewHolder
 */
class BindingViewHolder<T : ActivityBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
