/*
 * Shows settings rows in a RecyclerView, inflating each row with its binding and filling it from
 * the item at that position. Assigning items diffs the new list against the old one and notifies
 * only the changed positions, so the list must be replaced, not changed in place.
 */
package com.bravadex.app.adapter.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.context.ext.setDrawableRes
import app.ui.binding.LayoutItemOfSettingsBinding
import PridaTix.CheckChangeListener
import com.bravadex.app.base.adapter.BaseBindingAdapter

class SettingsAdapter: BaseBindingAdapter<LayoutItemOfSettingsBinding>() {
    var items: List<SettingsItem> = mutableListOf()
        set(value) {
            // The diff runs before field is replaced because the callback needs the old list, and
            // field is set before dispatching because the rebinds read items.
            val diffCallback = SettingsDiffCallback(field, value)
            val diffCalcResult = DiffUtil.calculateDiff(diffCallback)
            field = value
            diffCalcResult.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> LayoutItemOfSettingsBinding {
        return LayoutItemOfSettingsBinding::inflate
    }

    override fun LayoutItemOfSettingsBinding.bindItem(position: Int) {
        val item = items[position]

        // A new listener on each bind keeps a recycled view tied to its current item.
        constraintLayoutItem.setOnClickListener(ItemClickListener( item))

        if (null == item.imageId) {
            ivSettings.visibility = View.GONE
            tvTitle.setDrawableRes(0)
        } else {
            ivSettings.visibility = View.VISIBLE
            ivSettings.setImageResource(item.imageId)
        }

        tvTitle.text = item.title

        if (null == item.about) {
            tvAbout.visibility = View.GONE
        } else {
            tvAbout.visibility = View.VISIBLE
        }

        tvAbout.text = item.about ?: ""

        // The arrow and the switch never show together: rows with showSwitcher get the switch, and
        // all others get the arrow.
        arrow.visibility = if (item.showSwitcher) View.GONE else View.VISIBLE
        switcher.setOnCheckedChangeListener(null)
        switcher.isChecked = item.switcherIsChecked
        switcher.visibility = if (item.showSwitcher) View.VISIBLE else View.GONE
        switcher.setOnCheckedChangeListener(CheckChangeListener(1, item, this@SettingsAdapter))
    }

    class ItemClickListener(private val item: SettingsItem) : View.OnClickListener {
        override fun onClick(view: View) {
            item.onItemClickListener()
        }
    }
}
