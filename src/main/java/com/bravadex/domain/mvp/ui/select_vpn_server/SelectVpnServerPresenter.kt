/*
 * Builds and filters the VPN location list for the server picker screen. On creation it loads
 * localized strings and location names, sets the title and passes itself to the view as the
 * adapter presenter. Once the adapter exists, initDataInAdapter assembles the search, auto, free
 * and premium rows, fills the adapter and keeps a copy in fullListOfRv for searching. Clicks on
 * free locations go straight back to the view, while premium locations go back only for logged-in
 * premium users.
 */
package com.bravadex.domain.mvp.ui.select_vpn_server

import com.bravadex.domain.component.UserListeners
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectServerItem
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.util.isMinusOne

class SelectVpnServerPresenter : BasePresenterImpl<SelectVpnServerMvp.View>(), SelectVpnServerMvp.Presenter,
    SelectVpnServerAdapterMvp.Presenter {

    /**
     * Stays null until assigned, and every adapter call below uses ?. on it, so a rebuild while it
     * is null only refreshes fullListOfRv.
     */
    override var adapter: SelectVpnServerAdapterMvp.Adapter? = null
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    /**
     * Holds the last fully built list; search filters this copy, and an empty query restores it.
     */
    private val fullListOfRv = arrayListOf<SelectServerItem>()

    /**
     * Holds localized text keyed by string id; wherever it is read, a missing key falls back to an
     * empty string.
     */
    private var contentsAndError: Map<String, String> = mapOf()
    private var locations: Map<String, LocationOfLang> = mapOf()

    override fun onAdapterCreated() {
        onAdapterCreatedNow()
    }

    /**
     * Requires preferences to hold a selected server; a null value makes !! throw
     * NullPointerException.
     */
    override fun getSelectedServer(): Locations = preferences.selectedServer!!

    override fun onCreate() {
        view?.initListeners()

        // Only the first loaded record is read, and both maps are stored before the view gets the
        // presenter, so a list built afterwards has its labels and names.
        subscribeUi(db.loadData, {
            contentsAndError = it[0].contentsAndError
            locations = it[0].locations
            initTexts(it[0].contentsAndError)
            view?.onAdapterCreated(this@SelectVpnServerPresenter)
        })

        // Each Update event rebuilds the list from the current preferences, replacing both the
        // adapter rows and the search copy.
        subscribeUi(userListeners.subscribe(), {
            if (it is UserListeners.Events.Update) {
                initDataInAdapter()
            }
        })


    }

    fun onAdapterCreatedNow() {
        initDataInAdapter()
    }

    private fun initDataInAdapter() {
        adapter?.stringLimitedServer = contentsAndError["locations_limited_speed"] ?: ""
        adapter?.stringUnlimitedServer = contentsAndError["locations_unlimited_speed"] ?: ""

        val freeServers = preferences.serverLocationsList.filter { it.typeLocation == StatusLocationEnum.STATUS_FREE.value }
        val payServers = preferences.serverLocationsList.filter { it.typeLocation == StatusLocationEnum.STATUS_PAY.value }


        val list = arrayListOf<SelectServerItem>()
        list.add(
            SelectServerItem.Search(
                contentsAndError["locations_search_input_hint"] ?: ""
            )
        )
        list.add(

            SelectServerItem.Title(
                contentsAndError["locations_auto_servers"] ?: ""
            )
        )
        // The auto row is a built-in location with id 0 and the free type, so a click on it passes
        // the free check in onItemClickListener.
        list.add(SelectServerItem.Country(getFastestLocationItem(contentsAndError)))
        if (freeServers.isNotEmpty()) {
            list.add(

                SelectServerItem.Title(
                    contentsAndError["locations_free_servers"] ?: ""
                )
            )
            for (item in freeServers) {
                val locationName = locations?.get(item.countryCode)
                val countryName = locationName?.name ?: ""
                val cityName = locationName?.cities?.get(item.cityCode)?.city ?: ""
                // Copies the location with names looked up by country code and then by city code;
                // a missing country or city gives an empty name.
                val countryItem = item.copy(countryName = countryName, cityName = cityName)
                list.add(SelectServerItem.Country(countryItem))
            }
        }
        if (payServers.isNotEmpty()) {
            list.add(
                SelectServerItem.Title(
                    contentsAndError["locations_premium_servers"] ?: ""
                )
            )
            for (item in payServers) {
                val locationName = locations?.get(item.countryCode)
                val countryName = locationName?.name ?: ""
                val cityName = locationName?.cities?.get(item.cityCode)?.city ?: ""
                val countryItem = item.copy(countryName = countryName, cityName = cityName)
                list.add(SelectServerItem.Country(countryItem))
            }
        }
        adapter?.items?.clear()
        adapter?.items?.addAll(list)
        adapter?.notifyDataSetChanged()



        fullListOfRv.clear()
        fullListOfRv.addAll(list)
    }

    override fun onItemClickListener(item: Locations) {
        // Free locations are returned at once and paid ones only when the user is both logged in
        // and premium. In any other case, including an unknown type, nothing happens.
        if (item.typeLocation == StatusLocationEnum.STATUS_FREE.value) {
            saveSelectedServer(item)
        } else if (item.typeLocation == StatusLocationEnum.STATUS_PAY.value) {
            if (preferences.user.loggedIn && preferences.user.isPremium) {
                saveSelectedServer(item)
            }

        }
    }

    private fun saveSelectedServer(item: Locations) {
        view?.setResultActivity(item = item)
    }

    private fun initTexts(languageStrings: Map<String, String>) {
        view?.initViews(
            activityTitle = languageStrings["locations_title"] ?: ""
        )
    }

    override fun searchInListItems(searchText: String) {
        // An empty query restores the full list, including the auto title and row.
        if (searchText.isEmpty()) {
            adapter?.updateItems(fullListOfRv)
            adapter?.notifyDataSetChanged()

        } else {
            val newList = arrayListOf<SelectServerItem>()
            newList.add(
                SelectServerItem.Search(
                    contentsAndError["locations_search_input_hint"] ?: ""
                )
            )
            // Matching is a case-insensitive substring test on country or city name; for example,
            // "ger" matches a country named "Germany" because both sides are lowercased. Free rows
            // whose id satisfies isMinusOne are left out, while paid rows have no such check.
            val filtersFreeServers = arrayListOf<SelectServerItem.Country>()
            filtersFreeServers.addAll(
                fullListOfRv.filterIsInstance<SelectServerItem.Country>()
                    .filter {
                        it.locations.typeLocation == StatusLocationEnum.STATUS_FREE.value && !isMinusOne(
                            it.locations.id
                        )
                    }
                    .filter { it.locations.countryName.lowercase().contains(searchText.lowercase()) ||
                            it.locations.cityName.toString().lowercase().contains(searchText.lowercase()) }


            )

            val filtersPayServers = arrayListOf<SelectServerItem.Country>()
            filtersPayServers.addAll(
                fullListOfRv.filterIsInstance<SelectServerItem.Country>()
                    .filter { it.locations.typeLocation == StatusLocationEnum.STATUS_PAY.value }
                    .filter { it.locations.countryName.lowercase().contains(searchText.lowercase()) ||
                            it.locations.cityName.toString().lowercase().contains(searchText.lowercase()) }


            )

            // Results run as the search row, then the free title and matches, then the premium
            // title and matches. Title rows from the full list are dropped by filterIsInstance, so
            // the auto title never appears here.
            if (filtersFreeServers.isNotEmpty()) {
                newList.add(
                    SelectServerItem.Title(
                        contentsAndError["locations_free_servers"] ?: ""
                    )
                )
                newList.addAll(filtersFreeServers)
            }
            if (filtersPayServers.isNotEmpty()) {
                newList.add(
                    SelectServerItem.Title(
                        contentsAndError["locations_premium_servers"] ?: ""
                    )
                )
                newList.addAll(filtersPayServers)
            }
            adapter?.updateItems(newList)
        }

    }

    /**
     * Uses the very-fast-location key as its country code, with localized strings for its section
     * title and display name.
     */
    private fun getFastestLocationItem(contentsAndError: Map<String, String>): Locations {
        return Locations(
            0,
            typeLocation = StatusLocationEnum.STATUS_FREE.value,
            countryCode = "locations_very_fast_location",
            columnTitle = contentsAndError["locations_auto_servers"] ?: "",
            countryName = contentsAndError["locations_very_fast_location"] ?: "",
        )

    }

    override fun sendAmplitudeUseCountrySearch() {
    }


}
