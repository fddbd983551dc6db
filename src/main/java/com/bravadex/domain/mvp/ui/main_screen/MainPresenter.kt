/*
 * Sets up the main screen once it is created. It passes the home texts to the view, loads the
 * bottom navigation labels from the database and builds the navigation. Each language update event
 * reloads the labels. It also collects every item emitted by appsList, sorts the items by name and
 * stores them in preferences.
 */
package com.bravadex.domain.mvp.ui.main_screen

import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class MainPresenter(private val homeTexts: HomeVpnFragmentTexts) :
    BasePresenterImpl<MainMvp.View>(), MainMvp.Presenter {

    /**
     * Read from dataRepository on first use, so the database is touched only once onCreate needs
     * it.
     */
    private val db by lazy { dataRepository.db }

    override fun onCreate() {
        view?.init(homeTexts)
        // Loads the labels once at start, and the subscription below repeats the load after each
        // language update.
        getTextsFromDb(false)
        view?.initBottomNav()
        subscribeUi(languageListeners.subscribe(), { event ->
            when (event) {
                is LanguageListeners.Events.Update -> getTextsFromDb(true)
                else -> {}
            }
        })
        saveListOfAllApps()
    }

    /**
     * Labels come from the first loaded entry, and a key that entry lacks becomes an empty tab
     * label, so without "buttom_nav_premium" the premium tab shows "".
     */
    private fun getTextsFromDb(isSettings: Boolean) {
        subscribeUi(db.loadData, { languageStrings ->
            val tabBottomNav = languageStrings[0].contentsAndError

            view?.initViews(
                home = tabBottomNav["buttom_nav_home_vpn"] ?: "",
                premium = tabBottomNav["buttom_nav_premium"] ?: "",
                tasks = tabBottomNav["buttom_nav_tasks"] ?: "",
                settings = tabBottomNav["buttom_nav_settings"] ?: ""
            )

        })
    }

    private fun saveListOfAllApps() {
        val listOfApps: ArrayList<SplitSystemItem> =
            ArrayList()
        // Items build up one by one, and only on completion is the list sorted and written to
        // preferences, so an error leaves the stored list as it was.
        appsList.subscribe(
            { response: SplitSystemItem ->
                listOfApps.add(response)
                System.out.print("")
            },
            {
                // Zero or one item is already in order, so the sort is skipped for those.
                if (listOfApps.size > 1) {
                    listOfApps.sortBy { it.name }
                }
                // Own package is excluded from the saved list of apps
                preferences.appsList = listOfApps.filter { it.packageName != "com.free.tiptop.vpn.proxy" }
            }, { _: Throwable ->
            })
    }

}
