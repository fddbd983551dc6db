/*
 * Declares the screen-level view and presenter pair; LocationsPresenter calls initListeners first,
 * then showTitle and onPresenterAttached once strings arrive.
 */
package locations

import com.bravadex.domain.data.server.Locations
import presentation.PresenterContract

interface LocationsScreenContract {
    interface ScreenPresenter : PresenterContract.Presenter<ScreenView>
    interface ScreenView : PresenterContract.View {
        fun showTitle(title: String)
        fun openLocation(location: Locations)
        fun onPresenterAttached(presenter: LocationsListContract.ListPresenter): Unit?
        fun initListeners()
        fun resetState()
    }
}
