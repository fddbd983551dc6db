/*
 * Contract for the home screen view: localized bottom navigation labels, nullable screen texts,
 * and a loading state that switches to content. The presenter contract adds nothing beyond the
 * generic presenter.
 */
package app.ui.home

import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import presentation.PresenterContract

interface HomeVpnContract {

    interface HomeVpnView : PresenterContract.View {
        fun setNavigationLabels(
            home: String,
            premium: String,
            tasks: String,
            settings: String
        )

        fun setTexts(line: HomeVpnFragmentTexts?)

        fun showLoading()

        fun showContent()
    }

    interface HomeVpnPresenterContract : PresenterContract.Presenter<HomeVpnView> {
    }
}
