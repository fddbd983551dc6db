/*
 * Manages which apps are split from the VPN connection, acting as both the screen presenter and
 * the list adapter presenter over one shared adapter reference. The list is built from the saved
 * app list merged with saved exception flags. Select-all and item clicks then write the selected
 * items back as exceptions and keep the select-all preference in step.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.split_system

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class SplitSystemPresenter :
    BasePresenterImpl<SplitSystemMvp.View>(), SplitSystemMvp.Presenter,
    SplitSystemAdapterMvp.Presenter {

    val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    override var adapter: SplitSystemAdapterMvp.Adapter? = null

    /**
     * Matches by package name. For apps A, B and C with saved exceptions [B selected], B becomes
     * selected while A and C keep their stored flag. If an exception appears twice, the last match
     * sets the flag.
     */
    override fun onAdapterCreated() {
        val list = mutableListOf<SplitSystemItem>()
        list.addAll(preferences.appsList.orEmpty())
        val exceptionApps = mutableListOf<SplitSystemItem>()
        exceptionApps.addAll(preferences.exceptionAppsOfVpnConnection)
        list.forEach {
            exceptionApps.forEach { exceptionApp ->
                if (exceptionApp.packageName == it.packageName) {
                    it.isSelected = exceptionApp.isSelected
                }
            }
        }
        // Items are replaced in place, so the adapter keeps its own list instance.
        adapter?.items?.clear()
        adapter?.items?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate() {
        sendAmplitudeSplitSystemOpened()
        showInfoAboutApplySettings()
        subscribeUi(db.loadData, success = {
            view?.initTexts(
                it[0].contentsAndError["settings_app_split_system"] ?: "",
                it[0].contentsAndError["split_around_vpn"] ?: "",
                it[0].contentsAndError["split_around_vpn_text"] ?: "",
                it[0].contentsAndError["split_select_all_app"] ?: ""
            )
        })
        // The view gets this presenter as its adapter presenter, and then the checkbox is restored
        // from preferences.
        view?.adapterCreated(this)
        view?.onShowSelectAll(preferences.checkBoxSelectAllItemsIsChecked)
    }

    private fun showInfoAboutApplySettings() {
        if (preferences.switcherIsChecked) {
            subscribeUi(db.loadData, success = {
                view?.showDialogAboutNecessityToRealoadVpn(
                    it[0].contentsAndError["split_warrning_popup_title"] ?: "",
                    it[0].contentsAndError["split_warrning_popup_text"] ?: "",
                    it[0].contentsAndError["split_warrning_popup_btn"] ?: ""
                )
            })
        }
    }

    override fun onSelectAllClick(isChecked: Boolean) {
        adapter?.let { adapter ->
            sendAmplitudeSplitSystemSettingsChanged()
            // This is saved before the empty check, so when there are no items only the checkbox
            // preference changes.
            preferences.checkBoxSelectAllItemsIsChecked = isChecked
            // The snapshot keeps the items after adapter.items is cleared below, and the flags are
            // set on the same item objects.
            val mutableMap = adapter.items.toList()
            if (mutableMap.isEmpty()) {
                return
            }
            mutableMap.forEach {
                it.isSelected = isChecked
            }
            adapter.items.clear()
            adapter.items.addAll(mutableMap)
            adapter.notifyDataSetChanged()
            // Unchecking clears all exceptions, while checking stores every listed item as an
            // exception.
            if (!isChecked) {
                preferences.exceptionAppsOfVpnConnection = listOf()
            } else {
                preferences.exceptionAppsOfVpnConnection = mutableMap
            }
            view?.selectAllCheckBoxProgrammatically(isChecked)
        }
    }

    override fun onItemClick() {
        adapter?.let {
            sendAmplitudeSplitSystemSettingsChanged()
            val filter =
                it.items.filter { splitSystemItem -> splitSystemItem.isSelected }
            preferences.exceptionAppsOfVpnConnection = filter
            // With 3 of 3 selected this gives true, with 2 of 3 false, and with 0 of 0 false
            // because of the emptiness check.
            if (filter.size == it.items.size && filter.isNotEmpty()) {
                preferences.checkBoxSelectAllItemsIsChecked = true
                view?.onShowSelectAll(true)
            } else {
                preferences.checkBoxSelectAllItemsIsChecked = false
                view?.onShowSelectAll(false)
            }
        }
    }

    private fun sendAmplitudeSplitSystemOpened() {
    }

    private fun sendAmplitudeSplitSystemSettingsChanged() {
    }
}
