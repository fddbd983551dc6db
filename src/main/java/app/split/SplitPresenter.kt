/*
 * Keeps the split-tunneling app list, the allowed-app list saved in prefs and the select-all box
 * in step. onCreate requests texts, hands this presenter to the view as its list presenter and
 * sets the box. onRefresh rebuilds the holder's rows from the excluded apps. saveSelection and
 * setAllSelected write the allowed apps back to prefs. Every list method does nothing while
 * itemsHolder is null.
 */
package app.split

import com.bravadex.domain.model.SplitSystemItem
import presentation.BasePresenter

class SplitPresenter : BasePresenter<SplitContract.View2>(), SplitContract.Presenter, SplitListContract.SelectionSaver {
    val languageStrings by lazy {
        component.translationsSource.getLanguageStrings()
    }

    override var itemsHolder: SplitListContract.ItemsHolder? = null

    override fun onRefresh() {
        refreshItems()
    }

    override fun saveSelection() {
        itemsHolder?.let { holder ->
            val allowedApps = mutableListOf<SplitSystemItem>()
            for (item in holder.items) {
                if (item.isSelected) {
                    allowedApps.add(item)
                }
            }
            prefs.setSplitAllowedApps(allowedApps)
            // An empty list leaves the box unchecked, because it counts as all selected only when
            // every item is selected and there is at least one.
            var allSelected = allowedApps.size == holder.items.size
            allSelected = allowedApps.isNotEmpty() && allSelected
            prefs.setAllAppsSelected(allSelected)
            view?.setSelectAllChecked(allSelected)
        }
    }

    override fun setAllSelected(isSelected: Boolean) {
        itemsHolder?.let { holder ->
            prefs.setAllAppsSelected(isSelected)
            // The items are copied first so the holder's list can be cleared and refilled with the
            // same objects, now updated.
            val newItems = holder.items.toList()
            if (newItems.isEmpty()) {
                return
            }
            for (item in newItems) {
                item.isSelected = isSelected
            }
            holder.items.clear()
            holder.items.addAll(newItems)
            prefs.setSplitAllowedApps(if (isSelected) newItems.toMutableList() else mutableListOf())
            view?.onSelectAllToggled(isSelected)
        }
    }

    override fun onCreate() {
        if (prefs.isSwitcherChecked) {
            subscribeSingle(languageStrings.observeItems(),
                    SplitTextsCallback(this, 1))
        }

        subscribeSingle(languageStrings.observeItems(),
                SplitTextsCallback(this, 0))
        view?.setPresenter(this)
        view?.setSelectAllChecked(prefs.isAllAppsSelected)
    }

    fun refreshItems() {
        val excluded = mutableListOf<SplitSystemItem>().also {
            it.addAll(prefs.splitExcludedApps)
        }
        val allowed = mutableListOf<SplitSystemItem>().also {
            it.addAll(prefs.splitAllowedApps)
        }

        // carry the saved selection over to the matching apps by package name
        for (excludedItem in excluded) {
            for (allowedItem in allowed) {
                if (allowedItem.packageName == excludedItem.packageName) {
                    // If a package appears more than once in the allowed list, the last match
                    // decides.
                    excludedItem.isSelected = allowedItem.isSelected
                }
            }
        }

        itemsHolder?.let { holder ->
            holder.items.clear()
            // Only excluded apps become rows, so an allowed app missing from the excluded list is
            // not shown.
            holder.items.addAll(excluded)

            holder.notifyDataSetChanged()
        }
    }

}
