/*
 * Acts as the home view's presenter. On create it asks the view to set up listeners. loadHomeTexts
 * receives the stored language strings, shows the privacy texts from them, then refreshes.
 */
package app.home

import PridaTix.DispatchingCallback
import app.prefs.AppComponent
import presentation.BasePresenter

class HomeFragment:
    BasePresenter<HomeContract.View2>(),
    HomeContract.Presenter {

    private val dataRepository by lazy { AppComponent.instance.translationsSource.getLanguageStrings() }

    override fun loadHomeTexts() {
        subscribeSingleDefaults(dataRepository.observeItems(),
            { texts ->
                DispatchingCallback(this, 13)(texts)
                refresh()
            }
        )
    }

    override fun onCreate() {
        view?.initListeners()
    }

    override fun onResume() {
        refresh()
    }

    fun refresh() {
    }
}
