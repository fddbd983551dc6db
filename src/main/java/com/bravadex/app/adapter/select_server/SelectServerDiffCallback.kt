/*
 * Compares the old and new SelectServerItem lists when showItems replaces the adapter's list. Rows
 * count as the same when their type matches. Contents match by title, by country code, or by both
 * rows being Search.
 */
package com.bravadex.app.adapter.select_server

import androidx.recyclerview.widget.DiffUtil
import com.bravadex.domain.data.server.SelectServerItem

class SelectServerDiffCallback(
    private val oldItems: List<SelectServerItem>,
    private val newItems: List<SelectServerItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the type is compared, so two Country rows for different countries pair up here and
        // are then told apart by areContentsTheSame.
        return oldItems[oldItemPosition].type == newItems[newItemPosition].type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem = oldItems[oldItemPosition]) {
            is SelectServerItem.Title -> {
                val item = newItems[newItemPosition] as? SelectServerItem.Title
                item != null && oldItem.title == item.title
            }
            is SelectServerItem.Country -> {
                val item = newItems[newItemPosition] as? SelectServerItem.Country
                // Only countryCode is compared, so a new city name, status type or country name
                // under the same code does not count as a content change.
                item != null && oldItem.locations.countryCode == item.locations.countryCode
            }
            is SelectServerItem.Search -> newItems[newItemPosition] is SelectServerItem.Search
        }
    }
}
