/*
 * Shows a list of server choices built from three kinds of SelectServerItem: a search field,
 * section titles and country rows. The presenter feeds it through the ListView methods.
 * showLimitedSpeed and showUnlimitedSpeed store status labels that later binds read, and showItems
 * swaps the list and lets DiffUtil dispatch the changes. Each row's type picks a binding in
 * layout, and onBindViewHolder fills it, marking the row that matches presenter.selectedLocations.
 * Status texts need to be set before showItems, because binding only reads the stored strings.
 */
package com.bravadex.app.adapter.select_server

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.context.ext.loadAssetDrawable
import app.context.ext.loadImage
import app.context.ext.setPaddingBottom
import app.context.ext.setTextColorRes
import app.prefs.AppComponent
import app.ui.binding.ItemServerOfListBinding
import app.ui.binding.ServerOfListSearcherItemBinding
import app.ui.binding.TitleViewHolder
import com.bravadex.app.R
import com.bravadex.app.base.adapter.BasePresenterAdapter
import com.bravadex.app.base.adapter.context
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.server.SelectServerItem
import locations.LocationsListContract.ListPresenter
import locations.LocationsListContract.ListView

class SelectServerAdapter(presenter: ListPresenter) :
    BasePresenterAdapter<ListPresenter, ListView, ViewBinding>(presenter), ListView {

    /**
     * Changed in place by showItems, and positions index straight into it for view types and
     * binding.
     */
    override var items = mutableListOf<SelectServerItem>()
    /**
     * Stays empty until showLimitedSpeed runs, so free rows bound before then show no status text.
     */
    private var freeStatusText: String = ""
    private var paidStatusText: String = ""


    override fun getItemCount() = items.size

    /**
     * Type 1 maps to the search row, 2 to a title, and any other value to a server row in layout.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Returns the inflate function rather than a binding, so the base adapter does the inflating.
     * Unknown types fall back to the server row.
     */
    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (viewType) {
        1 -> ServerOfListSearcherItemBinding::inflate
        2 -> TitleViewHolder::inflate
        else -> ItemServerOfListBinding::inflate
    }

    override fun ViewBinding.onBindViewHolder(position: Int) {
        val item = items[position]
        when (this) {
            is ServerOfListSearcherItemBinding -> {
                // Typing in the search field reaches this adapter through SearchTextWatcher.
                (etFindItem.tag as? SearchTextWatcher)?.let { etFindItem.removeTextChangedListener(it) }
                val searchWatcher = SearchTextWatcher(this@SelectServerAdapter)
                etFindItem.addTextChangedListener(searchWatcher)
                etFindItem.tag = searchWatcher
                etFindItem.visibility = View.VISIBLE
                // The hint is set only for a Search item; otherwise the field keeps its current
                // hint.
                if (item is SelectServerItem.Search) {
                    etFindItem.hint = item.hint
                }
            }
            is TitleViewHolder -> {
                if (item is SelectServerItem.Title) {
                    titleText.text = item.title
                }
            }
            is ItemServerOfListBinding -> {
                // Null for the last row, so the last row keeps its separator unless it is itself
                // selected.
                val nextItem = items.getOrNull(position + 1)
                // Defaults are reset first because views are recycled. Without this, a row could
                // keep the hidden separator and padding of a previously selected row.
                separator.visibility = View.VISIBLE
                itemContainer.setPaddingBottom(0)

                if (item is SelectServerItem.Country) {
                    // Rows next to the selection drop their separator. For example, with the
                    // selection at position 5, row 4 hides its separator because its next item
                    // matches, and row 5 hides its own as the selected row.
                    if (nextItem is SelectServerItem.Country && presenter.selectedLocations.id == nextItem.locations.id) {
                        separator.visibility = View.GONE
                        itemContainer.setPaddingBottom(16)
                    }

                    if (presenter.selectedLocations.id == item.locations.id) {
                        itemContainer.setBackgroundResource(R.color.choice_server_background_color)
                        separator.visibility = View.GONE
                        itemContainer.setPaddingBottom(16)
                    } else {
                        // Clears the highlight a recycled view may carry from an earlier selected
                        // row.
                        itemContainer.setBackgroundResource(R.color.transparent)
                    }

                    itemContainer.setOnClickListener { presenter.onLocationSelected(item.locations) }
                    itemCityName.visibility = View.VISIBLE
                    val location = item.locations
                    // Id 0 always gets ic_flash, whatever the premium state or location type.
                    if (location.id == 0) {
                        itemFlagOfCountry.setImageResource(R.drawable.ic_flash)
                    } else {
                        // Premium users see every flag. For other users, STATUS_PAY locations show
                        // the lock icon and all other locations show their flag.
                        when {
                            AppComponent.instance.apiClient.user.isPremium -> itemFlagOfCountry.loadImage(
                                context.loadAssetDrawable(location.iconName.orEmpty())
                            )
                            location.typeLocation == StatusLocationEnum.STATUS_PAY.value -> itemFlagOfCountry.setImageResource(
                                R.drawable.lock
                            )
                            else -> itemFlagOfCountry.loadImage(
                                context.loadAssetDrawable(location.iconName.orEmpty())
                            )
                        }
                    }
                    // Only the free and pay types set the status colour and text. Any other value
                    // leaves titleServerStatus as it was.
                    when (item.locations.typeLocation) {
                        StatusLocationEnum.STATUS_FREE.value -> {
                            titleServerStatus.setTextColorRes(R.color.rv_limited_status_item)
                            titleServerStatus.text = getFreeStatusText()
                        }
                        StatusLocationEnum.STATUS_PAY.value -> {
                            titleServerStatus.setTextColorRes(R.color.rv_unlimited_status_item)
                            titleServerStatus.text = getSubtitle()
                        }
                    }
                    itemCityName.text = item.locations.cityName
                    titleText.text = item.locations.countryName

                    // This runs after the visibility was set at the top of the branch, so an empty
                    // city name collapses that line.
                    if (item.locations.cityName.isEmpty()) {
                        itemCityName.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getFreeStatusText(): String {
        return freeStatusText
    }

    override fun getSubtitle() = paidStatusText

    /**
     * Only stores the label; rows already on screen show it only once they are bound again.
     */
    override fun showUnlimitedSpeed(text: String) {
        this.paidStatusText = text
    }

    override fun showLimitedSpeed(text: String) {
        this.freeStatusText = text
    }

    override fun showItems(selectServerItems: List<SelectServerItem>) {
        // The copy is taken before clearing, because items is cleared in place and the diff needs
        // the old contents.
        val oldItems = items.toList()
        this.items.clear()
        this.items.addAll(selectServerItems)
        val callback = SelectServerDiffCallback(oldItems, selectServerItems)
        // The diff is computed on the calling thread, and dispatching to this adapter sends notify
        // calls for the changed positions.
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
    }
}
