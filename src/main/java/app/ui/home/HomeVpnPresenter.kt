/*
 * On creation, passes the given texts to the view, loads localized navigation labels, and shows a
 * loading state until the split items finish loading, then shows the content. Labels are fetched
 * again whenever the update notifier emits its empty listener event. Every view call goes through
 * the nullable view, so a callback that arrives when no view is attached does nothing.
 */
package app.ui.home

import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import app.prefs.AppComponent
import app.prefs.UpdateNotifier
import presentation.BasePresenter
import app.rx.store.DataRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeVpnPresenter(
    private val homeTexts: HomeVpnFragmentTexts?
) : BasePresenter<HomeVpnContract.HomeVpnView>(), HomeVpnContract.HomeVpnPresenterContract {

    /**
     * Resolved from the provider on first use and shared by the first label load and each reload.
     */
    private val languageUseCase: Lazy<DataRepository<LanguageStrings>> = lazy { AppComponent.instance.translationsSource.getLanguageStrings() }

    override fun onCreate() {
        view?.setTexts(homeTexts)
        languageUseCase.value
            .observeItems()
            .subscribeSingleDefaults { list ->
                val map = list[0].contentsAndError

                view?.setNavigationLabels(
                    map["buttom_nav_home_vpn"] ?: "",
                    map["buttom_nav_premium"] ?: "",
                    map["buttom_nav_tasks"] ?: "",
                    map["buttom_nav_settings"] ?: ""
                )
            }
        // Called after the label request starts and lasts until the split items' completion
        // callback calls showContent.
        view?.showLoading()
        AppComponent.instance.scheduler
            .observeUpdates()
            .subscribeObservableDefaults {
                // Only the empty listener event triggers a label reload; all other update events
                // are ignored.
                when (it) {
                    is UpdateNotifier.UpdateListener.EmptyUpdateListener -> {
                        languageUseCase.value
                            .observeItems()
                            .subscribeSingleDefaults { list ->
                                val map = list[0].contentsAndError

                                view?.setNavigationLabels(
                                    map["buttom_nav_home_vpn"] ?: "",
                                    map["buttom_nav_premium"] ?: "",
                                    map["buttom_nav_tasks"] ?: "",
                                    map["buttom_nav_settings"] ?: ""
                                )
                            }
                    }
                    else -> {}
                }
            }
        // Collects the split items one by one, then sorts them by name
        val splitItems = ArrayList<SplitSystemItem>()
        AppComponent.instance.subscriber
            .subscribe(
                { item -> splitItems.add(item) },
                {
                    splitItems.sortWith(SplitSystemItemNameComparator())
                    prefs.setSplitExcludedApps(splitItems)
                    // The listing ends on the io scheduler; the view is shown on the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect { view?.showContent() }
                },
                { }
            )
    }
}
