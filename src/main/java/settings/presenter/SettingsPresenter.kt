/*
 * Fetches localized settings labels from the repository on the IO scheduler and hands them to the
 * attached view, reloading whenever the update notifier emits an empty update event.
 */
package settings.presenter

import app.prefs.UpdateNotifier
import app.prefs.AppComponent
import presentation.BasePresenter
import app.rx.store.DataRepository
import com.bravadex.domain.data.database.language_strings.LanguageStrings

class SettingsPresenter : BasePresenter<SettingsContract.SettingsTextsView>(), SettingsContract.SettingsViewMarker {
    /**
     * Resolved from the app component on first access, so onCreate is the earliest point it is
     * touched.
     */
    val repository: DataRepository<LanguageStrings> by lazy { AppComponent.instance.translationsSource.getLanguageStrings() }

    override fun onCreate() {
        loadLanguageStrings()

        // Other event kinds fall through the when without effect.
        rxProvider.scheduler.observeUpdates().subscribeObservableDefaults { event ->
            when (event) {
                is UpdateNotifier.UpdateListener.EmptyUpdateListener -> loadLanguageStrings()
            }
        }
    }

    fun loadLanguageStrings() {
        val observable = repository.observeItems()
            .subscribeOn(rxProvider.config.io)
        observable.subscribeSingleDefaults { strings ->
            with(strings[0].contentsAndError) {
                view()?.showSettingsTexts(
                    get("settings_app_title") ?: "",
                    get("settings_app_auto_connect") ?: "",
                    get("settings_app_auto_connect_about") ?: "",
                    get("settings_app_kill_switch") ?: "",
                    get("settings_app_kill_switch_about") ?: "",
                    get("settings_app_split_system") ?: "",
                    get("settings_app_split_system_about") ?: "",
                    get("settings_app_proxy") ?: "",
                    get("settings_app_proxy_about") ?: "",
                    get("theme_title") ?: "",
                    get("settings_app_language") ?: "",
                    get("settings_app_protocols") ?: "",
                    get("settings_app_protocols_about") ?: "",
                )
            }
        }
    }
}
