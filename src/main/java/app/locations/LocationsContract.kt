/*
 * Declares the location-picker contract. The presenter drives a list view through setters and
 * getters for title, hint, selected region and error text, sets a subtitle, reads the empty text,
 * and pushes or reads Locations items. Taps come back through onLocationSelected.
 */
package app.locations

import mvp.ListContract
import com.bravadex.domain.data.server.Locations

interface LocationsContract {
    interface LocationsView : ListContract.ListView {
        fun setTitle(value: String)
        fun getTitle(): String
        fun setSubtitle(value: String)
        fun setHint(value: String)
        fun getHint(): String
        /**
         * setItems and getLocations carry the same item type, so the presenter can read back what
         * it last pushed.
         */
        fun setItems(items: List<Locations>)
        fun setSelectedRegion(value: String)
        fun getSelectedRegion(): String
        fun setErrorMessage(value: String)
        fun getErrorMessage(): String
        fun getEmptyText(): String
        fun getLocations(): List<Locations>
    }
    interface LocationsPresenter : ListContract.ListPresenter<LocationsView> {
        fun onLocationSelected(location: Locations)
    }
}
