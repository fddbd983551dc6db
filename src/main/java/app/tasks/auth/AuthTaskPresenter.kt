/*
 * Presenter for the help screen (HelpActivity). When created, it loads the stored string table
 * once and pushes the seven help texts, looked up by key, to the view in one call.
 */
package app.tasks.auth

import presentation.BasePresenter

class AuthTaskPresenter : BasePresenter<AuthTaskContract.AuthTaskView>(),
    AuthTaskContract.AuthTaskViewBinder {

    private val dataRepository by lazy {
        interactor.translationsSource.getLanguageStrings()
    }

    override fun onCreate() {
        // Only the first element of the loaded list is read, so the list must not be empty. Each
        // missing key becomes an empty string, and nothing is shown if no view is attached when
        // the result arrives.
        subscribeSingleDefaults(
            dataRepository.observeItems(), { list ->

                val strings = list[0].contentsAndError

                view?.showAuthTexts(
                    authText = strings["settings_help"] ?: "",
                    fullAuthText = strings["help_faq"] ?: "",
                    authTextBtn = strings["help_faq_about"] ?: "",
                    authTitle = strings["help_send_question"] ?: "",
                    authErrorText = strings["help_send_question_about"] ?: "",
                    authLoginText = strings["help_logs_of_activity"] ?: "",
                    dataSavingMsg = strings["help_logs_of_activity_about"] ?: ""
                )

            })

    }

}
