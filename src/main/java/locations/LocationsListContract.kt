/*
 * Defines how the location list view and its presenter talk. The presenter either refills the
 * view's mutable item list in place or passes a list to showItems. The view reports search text
 * and picked locations back.
 */
package locations

import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectServerItem
import mvp.ListContract

interface LocationsListContract {
    interface ListView : ListContract.ListView {
        fun getFreeStatusText(): String
        /**
         * LocationsPresenter clears and refills this list directly, then calls
         * notifyDataSetChanged.
         */
        var items: MutableList<SelectServerItem>
        fun getSubtitle(): String
        fun showUnlimitedSpeed(subTitle: String)
        fun showLimitedSpeed(subTitle: String)
        fun showItems(items: List<SelectServerItem>)
    }
    interface ListPresenter : ListContract.ListPresenter<ListView> {
        fun onSearch(searchText: String)
        fun onLocationSelected(item: Locations)
        val selectedLocations: Locations
    }
}
