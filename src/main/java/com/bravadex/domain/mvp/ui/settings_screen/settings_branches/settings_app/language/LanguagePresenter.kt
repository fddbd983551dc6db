/*
 * Fetches a chosen language's strings, caches them in the local database, and closes the screen
 * after reloading them. getNewLanguage fetches on the io scheduler and delivers on ui. On success
 * the response is merged and saved, and the selected server's country name is rewritten in
 * preferences. The second onNewLanguageSuccess then reloads the first stored record to set the
 * title, notify language listeners and finish.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.language

import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCaseWithArg

import io.reactivex.Single

class LanguagePresenter : BasePresenterImpl<LanguageMvp.View>(), LanguageMvp.Presenter {

    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    private val languageRepo: UseCaseWithArg<LanguageArg, Single<LangResponse>> by lazy {
        ComponentProvider.getInstance().useCases.getLanguageFile
    }


    override fun onCreate() {
        super.onCreate()
        sendAmplitudeLanguageScreenOpened()
    }

    /**
     * Reads the title from the first stored record, so at least one record must already be in the
     * database.
     */
    override fun initTexts() = subscribeUi(db.loadData, { it ->
        view?.setTitle(it[0].contentsAndError["settings_app_language"] ?: "")
    })

    override fun getNewLanguage(language: String) {
        sendAmplitudeLanguageChanged(language)
        view?.setLoading(true)

        subscribeUi(languageRepo.perform(
            LanguageArg(language)
        ).subscribeOn(schedulers.io)
            .observeOn(schedulers.ui), { it ->
                onNewLanguageSuccess(it)
            }, {
                // On failure the spinner is cleared and the error shown, and the screen stays open
                // so the user can retry.
                view?.setLoading(false)
                view?.onGetNewLanguageError()
            })
    }

    private fun onNewLanguageSuccess(item: LangResponse) {
        // Contents merged with error strings; stays null when the response has no contents
        val contents: Map<String, String>? = if (item.data.contents != null) {
            val errors: Map<String, String> = item.data.errors ?: emptyMap()
            val contents: Map<String, String> = item.data.contents ?: emptyMap()
            // Map plus keeps the right-hand value on key clashes, so an error string replaces a
            // content string with the same key.
            contents + errors
        } else {
            null
        }

        // The fastest location gets a translated generic label. Any other server takes its name
        // from the new locations map, keyed by its country code, or an empty string.
        val strList: String = if (preferences.selectedServer?.isFastestsLocation() == true) {
            contents?.get("locations_very_fast_location") ?: ""
        } else {
            item.data.locations?.get(preferences.selectedServer?.countryCode)?.name ?: ""
        }

        preferences.statusesStrings = item.data.statusbar

        // copy on a null server yields null, so with no selected server the preference simply
        // stays null.
        preferences.selectedServer = preferences.selectedServer?.copy(countryName = strList)

        val strings =
            LanguageStrings(
                contentsAndError = contents ?: emptyMap(),
                locations = item.data.locations ?: emptyMap(),
                ticketTopic = item.data.ticketTopics ?: emptyMap(),
                promocode = item.data.promocode ?: emptyMap(),
                banners = item.data.banners ?: emptyMap()
            )

        // The title refresh and screen close run only after the insert completes, so the reload
        // sees the new strings.
        subscribeUi(db.insertData(strings), {
            onNewLanguageSuccess()
        })
    }

    private fun onNewLanguageSuccess() {
        subscribeUi(db.loadData, { it ->
            view?.setTitle(it[0].contentsAndError["settings_app_language"] ?: "")

            languageListeners.onUpdate()
            view?.finishActivity()
        }, {})
    }

    private fun sendAmplitudeLanguageChanged(language: String) {
    }

    private fun sendAmplitudeLanguageScreenOpened() {
    }
}
