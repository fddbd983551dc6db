/*
 * Drives the settings screen by loading localized strings on the IO scheduler at creation. It
 * reloads them whenever the update notifier emits, and both streams share SettingsCallback, told
 * apart by kind.
 */
package app.settings2

import app.rx.store.DataRepository
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import presentation.BasePresenter

class SettingsPresenterImpl : BasePresenter<SettingsContract.View2>(), SettingsContract.Presenter {

    /**
     * Resolved on first use from the app component's language strings store.
     */
    private val dataRepository: DataRepository<LanguageStrings> by lazy {
        component.translationsSource.getLanguageStrings()
    }


     override  fun onCreate(){
        loadLanguageStrings()
        // Kind 0 marks update events, and kind 1 marks string results.
        component.scheduler.observeUpdates()
            .subscribeObservableDefaults(SettingsCallback(kind = 0, presenter = this))
    }

    override  fun onResume() {
        super.onResume()
    }


    fun loadLanguageStrings() {

        dataRepository.observeItems()
            .subscribeOn(component.config.io)
            .subscribeSingleDefaults(SettingsCallback(kind = 1, presenter = this))
    }

}
