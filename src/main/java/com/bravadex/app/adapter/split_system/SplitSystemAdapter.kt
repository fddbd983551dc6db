/*
 * Shows apps as rows with a check box, an icon and a name, and lets the presenter save the user's
 * choices. It keeps a set of the view holders that are bound right now: a holder is added on bind,
 * removed on recycle, and exposed read-only. A tap flips the item's isSelected flag, asks the
 * presenter to save, and then flips the row's check box directly without rebinding the row.
 */
package com.bravadex.app.adapter.split_system

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravadex.app.R
import com.bravadex.app.base.adapter.BasePresenterAdapter
import com.bravadex.app.base.adapter.BindingHolder
import com.bravadex.domain.model.SplitSystemItem
import app.ui.binding.ItemSplitSystemBinding
import app.context.ext.loadAppIcon
import app.split.SplitListContract as SplitSystemContract
import java.util.Collections
import java.util.HashSet

class SplitSystemAdapter(
    presenter: SplitSystemContract.SelectionSaver
) :
    BasePresenterAdapter<SplitSystemContract.SelectionSaver,
            SplitSystemContract.ItemsHolder,
            ItemSplitSystemBinding>(presenter),
    SplitSystemContract.ItemsHolder {

    /**
     * Read at bind time by getItemCount and onBindItem.
     */
    override val items: MutableList<SplitSystemItem> = ArrayList()

    override fun setItems(items: List<SplitSystemItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
    /**
     * A HashSet, so binding the same holder again does not add it twice.
     */
    private val boundHolders = HashSet<BindingHolder<ItemSplitSystemBinding>>()
    /**
     * A live read-only view of boundHolders that shows later additions and removals. It never
     * returns null even though the type allows it.
     */
    val getBoundHolders: Set<BindingHolder<ItemSplitSystemBinding>>?
        get() = Collections.unmodifiableSet(boundHolders)

    override fun onBindViewHolder(holder: BindingHolder<ItemSplitSystemBinding>, position: Int) {
        // Added before super so the holder is already in the set while onBindItem runs for it.
        boundHolders.add(holder)
        super.onBindViewHolder(holder, position)
    }

    override fun ItemSplitSystemBinding.onBindItem(position: Int) {

        val item = items[position]

        checkBox.isChecked = item.isSelected
        with(itemOfSplitSystem) {
            // A new listener on each bind captures this position's item and binding, so a recycled
            // row never toggles the item it showed before.
            setOnClickListener(SplitSystemClickListener(item, this@SplitSystemAdapter, this@onBindItem))
        }

        with(ivAppIcon) {
            loadAppIcon(item.packageName, R.drawable.ic_default_apps_icon)
        }

        tvName.text = item.name
    }

    override fun onViewRecycled(holder: BindingHolder<ItemSplitSystemBinding>) {
        super.onViewRecycled(holder)
        // Removed once recycling is done, so the set holds only holders that still show an item.
        boundHolders.remove(holder)
    }

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ItemSplitSystemBinding =
        ItemSplitSystemBinding::inflate

    override fun getItemCount(): Int = items.size

    class SplitSystemClickListener(
        private val item: SplitSystemItem,
        private val adapter: SplitSystemAdapter,
        private val binding: ItemSplitSystemBinding
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Toggles the model first so saveSelection sees the new state. Flipping the box keeps
            // it matching the model, because onBindItem set it from isSelected. For example, an
            // unselected item becomes selected and its box becomes checked.
            item.isSelected = !item.isSelected
            adapter.presenter.saveSelection()
            binding.checkBox.run { isChecked = !isChecked }
        }
    }
}
