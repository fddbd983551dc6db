/*
 * Drives the settings screen by loading localized strings on the IO scheduler at creation. It
 * reloads them whenever the update notifier emits, and both streams share SettingsCallback, told
 * apart by kind.
 */
package app.settings2

import app.rx.store.UserInfoInteractors
import presentation.BasePresenter

class SettingsPresenterImpl : BasePresenter<SettingsContract.View2>(), SettingsContract.Presenter {

    /**
     * Resolved on first use; the cast throws if v2.args() is not a DataRepository.
     */
    private val dataRepository: UserInfoInteractors.DataRepository by lazy {
        v2.args()  as UserInfoInteractors.DataRepository
    }


     override  fun onCreate(){
        loadLanguageStrings()
        // Kind 0 marks update events, and kind 1 marks string results.
        updateNotifier().observeUpdates()
            .subscribeObservableDefaults(SettingsCallback(kind = 0, presenter = this))
    }

    override  fun onResume() {
        super.onResume()
    }


    fun loadLanguageStrings() {

        dataRepository.loadLanguageStrings()
            .subscribeOn(rxSchedulers().io())
            .subscribeSingleDefaults(SettingsCallback(kind = 1, presenter = this))
    }

}
