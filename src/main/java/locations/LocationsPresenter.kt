/*
 * Builds the location picker list from stored locations, split into free and paid sections with
 * localized names, and filters it for search. onCreate subscribes to the user source and to app
 * state. LocationsCallback stores strings and localizedLocations, then attaches this presenter to
 * the screen. An idle state later triggers rebuildItems, which fills the view and keeps a copy in
 * allItems. onSearch reads only that copy, so search finds nothing until a rebuild has run.
 */
package locations

import PridaTix.ResultSupplier3
import presentation.BasePresenter
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectServerItem
import com.bravadex.domain.util.isExcludedId
import app.rx.store.DataRepository
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import java.util.ArrayList
import java.util.Locale

class LocationsPresenter : BasePresenter<LocationsScreenContract.ScreenView>(),
    LocationsScreenContract.ScreenPresenter, LocationsListContract.ListPresenter {

    private val userRepo by lazy(ResultSupplier3(this, 24) as () -> DataRepository<LanguageStrings>)

    override fun onCreate() {
        attachedView()?.initListeners()
        // The single result goes to LocationsCallback type 0, which fills strings and
        // localizedLocations before handing this presenter to the screen.
        subscribeSingleDefaults(this, userRepo.observeItems(), LocationsCallback(this, 0))
        // Every emitted state goes to LocationsCallback type 1; only an idle state rebuilds the
        // list.
        subscribeObservableDefaults(
            this,
            component.stateStream.states,
            LocationsCallback(this, 1)
        )
    }

    /**
     * Full, unfiltered list from the last rebuildItems; onSearch filters from it, so it stays
     * empty until the first rebuild.
     */
    val allItems = ArrayList<SelectServerItem>()
    override var itemsHolder: LocationsListContract.ListView? = null

    /**
     * Localized texts by key; every lookup falls back to an empty string, so lists still build
     * before strings arrive.
     */
    var strings: Map<String, String> = mapOf()
    /**
     * Keyed by country code; each entry gives the country name and, through its cities by city
     * code, the city name.
     */
    var localizedLocations: Map<String, LocationOfLang> = mapOf()

    override fun onRefresh() {
        onLocationsChanged()
    }

    fun onLocationsChanged() {
        rebuildItems()
    }

    /**
     * Order is search row, auto title, auto entry, then the free and paid sections, each only when
     * non-empty. For example, 2 free and 0 paid locations give Search, Title, auto Country, Title,
     * then 2 Country rows.
     */
    fun rebuildItems() {
        itemsHolder?.showLimitedSpeed(strings["locations_limited_speed"] ?: "")
        itemsHolder?.showUnlimitedSpeed(strings["locations_unlimited_speed"] ?: "")
        val freeLocations = store.locationList
            .filter { it.typeLocation == StatusLocationEnum.STATUS_FREE.value }
        val premiumLocations = store.locationList
            .filter { it.typeLocation == StatusLocationEnum.STATUS_PAY.value }

        val list = arrayListOf<SelectServerItem>()
        list.add(SelectServerItem.Search(strings["locations_search_input_hint"] ?: ""))
        list.add(SelectServerItem.Title(strings["locations_auto_servers"] ?: ""))
        // Entry for automatic selection of the fastest location
        list.add(
            SelectServerItem.Country(
                Locations(
                    id = 0,
                    countryCode = "locations_very_fast_location",
                    typeLocation = StatusLocationEnum.STATUS_FREE.value,
                    columnTitle = strings["locations_auto_servers"] ?: "",
                    countryName = strings["locations_very_fast_location"] ?: ""
                )
            )
        )
        if (freeLocations.isNotEmpty()) {
            list.add(SelectServerItem.Title(strings["locations_free_servers"] ?: ""))
            // Copies take countryName and cityName from localizedLocations; an unknown country or
            // city code leaves an empty name rather than the stored one.
            list.addAll(freeLocations.map {
                SelectServerItem.Country(
                    it.copy(
                        countryName = localizedLocations[it.countryCode]?.name ?: "",
                        cityName = localizedLocations[it.countryCode]?.cities?.get(it.cityCode)?.city
                            ?: "",
                    )
                )
            })
        }
        if (premiumLocations.isNotEmpty()) {
            list.add(SelectServerItem.Title(strings["locations_premium_servers"] ?: ""))
            list.addAll(premiumLocations.map {
                SelectServerItem.Country(
                    it.copy(
                        countryName = localizedLocations[it.countryCode]?.name ?: "",
                        cityName = localizedLocations[it.countryCode]?.cities?.get(it.cityCode)?.city
                            ?: "",
                    )
                )
            })
        }
        // The view's own list is cleared and refilled in place, then notified once, so the adapter
        // sees the whole swap at once.
        itemsHolder?.items?.clear()
        itemsHolder?.items?.addAll(list)
        itemsHolder?.notifyDataSetChanged()

        // Updated after the view so that search works on the same items just shown.
        allItems.clear()
        allItems.addAll(list)
    }

    /**
     * Empty text restores allItems. Otherwise it matches case-insensitively with Locale.ROOT on
     * country or city name, so "ber" matches a city "Berlin".
     */
    override fun onSearch(searchText: String) {
        val items = allItems
        if (searchText.isEmpty()){
            itemsHolder?.showItems(items)
            itemsHolder?.notifyDataSetChanged()
        }
        else {
            // Results always begin with the search row, so the input stays in the list even when
            // nothing matches.
            val list = arrayListOf<SelectServerItem>()
            list.add(SelectServerItem.Search(strings["locations_search_input_hint"] ?: ""))
            // Only Country rows are searched, so section titles drop out and are re-added below.
            // Free rows also pass through isExcludedId; paid rows do not.
            val freeLocations =
                items.filterIsInstance(SelectServerItem.Country::class.java).filter {
                    it.locations.typeLocation == StatusLocationEnum.STATUS_FREE.value
                }.filterNot { isExcludedId(it.locations.id) }.filter {
                    it.locations.countryName.lowercase(Locale.ROOT)
                        .contains(searchText.lowercase(Locale.ROOT)) || it.locations.cityName.toString()
                        .lowercase(Locale.ROOT)
                        .contains(searchText.lowercase(Locale.ROOT))
                }
            val premiumLocations =
                items.filterIsInstance(SelectServerItem.Country::class.java).filter {
                    it.locations.typeLocation == StatusLocationEnum.STATUS_PAY.value
                }.filter {
                    it.locations.countryName.lowercase(Locale.ROOT)
                        .contains(searchText.lowercase(Locale.ROOT)) || it.locations.cityName.toString()
                        .lowercase(Locale.ROOT)
                        .contains(searchText.lowercase(Locale.ROOT))
                }

            if (freeLocations.isNotEmpty()) {
                list.add(SelectServerItem.Title(strings["locations_free_servers"] ?: ""))
                list.addAll(freeLocations)
            }
            if (premiumLocations.isNotEmpty()) {
                list.add(SelectServerItem.Title(strings["locations_premium_servers"] ?: ""))
                list.addAll(premiumLocations)
            }
            itemsHolder?.showItems(list)
        }
    }

    /**
     * Free locations open directly. Paid ones open only for a logged-in premium user; anyone else
     * is sent to premium instead. Any other type does nothing.
     */
    override fun onLocationSelected(item: Locations) {
        when (item.typeLocation) {
            StatusLocationEnum.STATUS_FREE.value -> {
                attachedView()?.openLocation(item)
            }

            StatusLocationEnum.STATUS_PAY.value -> {
                if (store.user.loggedIn && store.user.isPremium) attachedView()?.openLocation(item)
                else attachedView()?.resetState()
            }
        }
    }

    /**
     * Reads straight from store, so it reflects whatever the store holds at call time.
     */
    override val selectedLocations: Locations
        get() = store.selectedServer
}
