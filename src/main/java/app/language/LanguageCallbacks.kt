/*
 * Callbacks for loading and changing the language. LanguageCallbacks2 turns the server response
 * into preferences and a LanguageStrings record that replaces the stored one. After that,
 * LanguageSavedCallback observes the stored strings with LanguageCallbacks, which sets the title,
 * runs the scheduler update and tells the view the change is done. LanguageTitleCallback only sets
 * the title. LanguageLoadErrorCallback ends the loading state and shows the error.
 */
package app.language

import app.prefs.RxCallback
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.LangResponse

class LanguageCallbacks(private val presenter: LanguageSettingsPresenter) : Function1<List<LanguageStrings>, Unit> {
    override fun invoke(languageStrings: List<LanguageStrings>) {
        // Index 0 throws on an empty list, and a missing title key gives an empty title.
        presenter.view?.setTitle(languageStrings[0].contentsAndError["settings_app_language"].orEmpty())
        presenter.rxProvider.scheduler.onUpdate()
        presenter.view?.onLanguageChanged()
    }
}

class LanguageCallbacks2(private val presenter: LanguageSettingsPresenter) : Function1<LangResponse, Unit> {
    override fun invoke(userLanguageInfoResponse: LangResponse) {
        // Map.plus lets errors override contents on duplicate keys. When contents is null, strings
        // is null, so the stored map is empty and the fastest-location name becomes an empty
        // string.
        val strings = userLanguageInfoResponse.data.contents?.plus(userLanguageInfoResponse.data.errors ?: mapOf<String, String>())
        val p = presenter.prefs
        // Example: with the fastest location chosen, the name is the translated
        // "locations_very_fast_location" text. Otherwise it is the name of the location stored
        // under the saved countryCode, or "" if that location is absent.
        val s = if (p.selectedServer.isFastestsLocation()) strings?.get("locations_very_fast_location") ?: "" else userLanguageInfoResponse.data.locations?.get(p.selectedServer.countryCode)?.name ?: ""
        p.setStatusBar(userLanguageInfoResponse.data.statusbar)
        // copy changes only the name and keeps the other location fields.
        p.setLocations(p.selectedServer.copy(countryName = s))
        val languageStrings = LanguageStrings(
            contentsAndError = strings ?: mapOf(),
            locations = userLanguageInfoResponse.data.locations ?: mapOf(),
            ticketTopic = userLanguageInfoResponse.data.ticketTopics ?: mapOf(),
            promocode = userLanguageInfoResponse.data.promocode ?: mapOf(),
            banners = userLanguageInfoResponse.data.banners ?: mapOf()
        )
        presenter.execute(presenter.userInfoInteractors.replaceAll(listOf(languageStrings)), LanguageSavedCallback(presenter))
    }
}

class LanguageTitleCallback(private val presenter: LanguageSettingsPresenter) : Function1<List<LanguageStrings>, Unit> {
    override fun invoke(languageStrings: List<LanguageStrings>) {
        presenter.view?.setTitle(languageStrings[0].contentsAndError["settings_app_language"].orEmpty())
    }
}

class LanguageLoadErrorCallback(private val presenter: LanguageSettingsPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.view?.setLoading(false)
        presenter.view?.showLoadError()
    }
}

// After the new strings are stored, reads them back to refresh the screen.
class LanguageSavedCallback(private val presenter: LanguageSettingsPresenter) : Function1<Boolean, Unit> {
    override fun invoke(saved: Boolean) {
        // Observing starts only here, after the insert, so the screen reads the newly stored
        // strings.
        presenter.subscribe(presenter.userInfoInteractors.observeItems(), LanguageCallbacks(presenter), { RxCallback(15)(it) })
    }
}
