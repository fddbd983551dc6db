/*
 * Acts as the home view's presenter. On create it asks the view to set up listeners. loadHomeTexts
 * receives texts from a repository single, stores them, then refreshes.
 */
package app.home

import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import app.rx.store.DataRepository
import data.DataRepositoryImpl
import presentation.BasePresenter

class HomeFragment:
    BasePresenter<HomeContract.View2>(),
    HomeContract.Presenter {

    private val dataRepository: DataRepository by lazy { DataRepositoryImpl() }

    /**
     * Set only once the load delivers texts, so reading it earlier throws.
     */
    lateinit var homeTexts: HomeVpnFragmentTexts

    override fun loadHomeTexts() {
        subscribeSingleDefaults(dataRepository.loadHomeTextsSingle(),
            { texts ->
                homeTexts = texts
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
