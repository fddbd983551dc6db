/*
 * The theme screen's presenter: on creation it loads the stored language strings and passes the
 * title and the three theme labels to the view; with no strings stored nothing is shown.
 */
package app.vpn.background

import presentation.BasePresenter

class BackgroundJob() : BasePresenter<Callbacks.StatusCallback>(),
    Callbacks.Listener {

    /**
     * Resolved on first use, so interactor must be ready by onCreate.
     */
    private val repository by lazy { interactor.translationsSource.getLanguageStrings() }

    override fun onCreate() {
        subscribeSingleDefaults(repository.observeItems(), { list ->
            val domain = list.firstOrNull()?.contentsAndError
            if (domain != null) {
                view?.onResult(domain["theme_title"] ?: "",
                    domain["theme_system_text"] ?: "", domain["theme_light_text"] ?: "", domain["theme_dark_text"] ?: "")
            }
        })

    }

}
