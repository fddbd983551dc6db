/*
 * Shows plain strings, one per row, in each row's description text. Assigning a new list redraws
 * every row.
 */
package com.bravadex.app.adapter.premium_advantages_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravadex.app.base.adapter.BaseBindingAdapter
import databinding.PremiumAdvantageItemBinding

class PremiumAdvantagesAdapter(
    items: List<String>
) : BaseBindingAdapter<PremiumAdvantageItemBinding>() {

    /**
     * Starts with the constructor's list. Only later assignments go through the setter and trigger
     * a redraw.
     */
    var items: List<String> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> PremiumAdvantageItemBinding =
        PremiumAdvantageItemBinding::inflate

    override fun getItemCount(): Int = items.size

    override fun PremiumAdvantageItemBinding.bindItem(position: Int) {
        descriptionText.text = items[position]
    }
}
