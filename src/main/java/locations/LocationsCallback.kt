/*
 * Routes subscription results to LocationsPresenter, with the branch chosen by the type given at
 * construction. Type 0 expects a list whose first element is LanguageStrings; any other type
 * expects a StateObserver.StateListener.
 */
package locations

import app.prefs.StateObserver
import com.bravadex.domain.data.database.language_strings.LanguageStrings

// type 0: localized strings loaded, otherwise: state change
class LocationsCallback(private val presenter: LocationsPresenter, private val type: kotlin.Int) :
    (kotlin.Any?) -> kotlin.Unit {
    override fun invoke(it: kotlin.Any?) {
        when (type) {
            0 -> {
                // Unchecked casts: a result of another shape throws ClassCastException. The first
                // element supplies both the string map and the locations map.
                val result = it as List<Any>
                val strings =
                    (result[0] as LanguageStrings).contentsAndError
                presenter.strings =
                    strings
                presenter.localizedLocations =
                    (result[0] as LanguageStrings).locations
                val titleStrings = (result[0] as LanguageStrings).contentsAndError
                presenter.attachedView()?.showTitle(
                    titleStrings["locations_title"] ?: ""
                )
                // Runs only after strings and localizedLocations are set, so the view's first
                // calls into the presenter already see localized texts.
                presenter.attachedView()?.onPresenterAttached(
                    presenter
                )
            }

            else -> {
                val state = it as StateObserver.StateListener
                // Only IdleState rebuilds the list; every other state is ignored.
                when (state) {
                    is StateObserver.StateListener.IdleState -> presenter.rebuildItems()
                    else -> {}
                }
            }
        }
    }
}
