/*
 * Drives the language settings screen. loadLanguageStrings observes the stored strings so that
 * LanguageTitleCallback can set the title. changeLanguage fetches the chosen language from the
 * repository on the io scheduler and delivers the result on the main thread. Success goes to
 * LanguageCallbacks2 and failure goes to LanguageLoadErrorCallback.
 */
package app.language

import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.server.LangResponse
import io.reactivex.Single
import presentation.BasePresenter

class LanguageSettingsPresenter : BasePresenter<LanguageContract.LanguageView>(),
    LanguageContract.LanguagePresenter {
    val languageRepository by lazy { component.serverInfo.fetchLanguage() }
    val userInfoInteractors by lazy { component.translationsSource.getLanguageStrings() }

    override fun onCreate() {
        super.onCreate()
    }

    override fun loadLanguageStrings() {
        execute(userInfoInteractors.observeItems(), LanguageTitleCallback(this))
    }

    override fun changeLanguage(language: String) {
        view?.setLoading(true)
        // The repository result is cast without a check, so a result that is not a Single fails
        // here with ClassCastException.
        val single = languageRepository.handle(LanguageArg(language)) as Single<LangResponse>
        single.subscribeOn(rxProvider.config.io)
            .observeOn(rxProvider.config.mainScheduler)
            .subscribeUi(LanguageCallbacks2(this), LanguageLoadErrorCallback(this))
    }
}
