/*
 * Presenter for the help screen. On creation it loads stored data through the repository database,
 * reads labels from the first loaded entry's contentsAndError map, and pushes them to the view in
 * one initText call. A missing key falls back to an empty string, so the view always gets seven
 * values.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.help

import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class HelpPresenter : BasePresenterImpl<HelpMvp.View>(), HelpMvp.Presenter {

    /**
     * Resolved lazily, so dataRepository is first read when onCreate subscribes.
     */
    private val db by lazy { dataRepository.db }

    override fun onCreate() {
        sendAmplitudeHelpScreenOpened()
        subscribeUi(db.loadData,
            {
                val languageStrings = it[0].contentsAndError
                // The safe call skips the update if no view is attached when the data arrives.
                view?.initText(
                    languageStrings["settings_help"] ?: "",
                    languageStrings["help_faq"] ?: "",
                    languageStrings["help_faq_about"] ?: "",
                    languageStrings["help_send_question"] ?: "",
                    languageStrings["help_send_question_about"] ?: "",
                    languageStrings["help_logs_of_activity"] ?: "",
                    languageStrings["help_logs_of_activity_about"] ?: ""
                )
            }
        )
    }

    private fun sendAmplitudeHelpScreenOpened() {
    }

    override fun sendAmplitudeFaqClicked() {
    }

    override fun sendAmplitudeBtnLogsClicked() {
    }

}
