/*
 * Loads the tasks screen's localized texts from the local language-strings store and hands them to
 * the view. It loads them on every resume and again whenever the app language updates. The store
 * and the task-status use case come lazily from the base presenter's dataRepository and useCases,
 * so they are looked up on first use, not at construction.
 */
package com.bravadex.domain.mvp.ui.tasks_screen

import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.TaskResponse
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCaseWithArg

import io.reactivex.Single

class TasksScreenPresenter : BasePresenterImpl<TasksScreenMvp.View>(), TasksScreenMvp.Presenter {

    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    private val sendTaskStatus: UseCaseWithArg<TaskArg, Single<TaskResponse>> by lazy { useCases.sendTaskStatus }

    override fun onCreate() {}

    override fun onResume() {
        super.onResume()

        // Loading here, before subscribing, fills the view even if no language event ever arrives.
        getViewTextFromDb()
        // Reload the texts whenever the app language changes
        subscribeUi(
            languageListeners.subscribe(),
            {
                // Other language events are ignored, and only Update triggers a fresh read of the
                // texts.
                if (it is LanguageListeners.Events.Update) {
                    getViewTextFromDb()
                }
            }
        )
        sendAmplitudeScreenSettingsOpened()
    }

    /**
     * Sends taskId with a fixed second TaskArg value of 1. The empty success handler means the
     * returned TaskResponse is not used.
     */
    fun sendTaskStatus(taskId: String) {
        subscribeUi(
            sendTaskStatus.perform(TaskArg(taskId, 1)),
            {}
        )
    }

    override fun sendAmplitudeEstimateButtonClicked() {}
    override fun sendAmplitudeShareAppButtonClicked() {}

    private fun getViewTextFromDb() {
        // The query is moved to the db scheduler before subscribeUi consumes it.
        val single: Single<List<LanguageStrings>> = db.loadData.subscribeOn(schedulers.db)
        subscribeUi(
            single,
            {
                // Only the first loaded row's map is read, and an empty list makes it[0] throw.
                // Each key missing from the map becomes an empty string below, so the view never
                // gets null.
                val s = it[0].contentsAndError
                view?.initText(
                    s["tasks_title"] ?: "",
                    s["tasks_subtitle_available"] ?: "",
                    s["tasks_subtitle_need_auth"] ?: "",
                    s["tasks_subtitle_complete"] ?: "",
                    s["tasks_auth.title"] ?: "",
                    s["tasks_auth.award"] ?: "",
                    s["tasks_share.title"] ?: "",
                    s["tasks_share.award"] ?: "",
                    s["tasks_share.modal_title"] ?: "",
                    s["tasks_share.modal_btn_other"] ?: "",
                    s["tasks_share.modal_btn_ok"] ?: "",
                    s["tasks_review.title"] ?: "",
                    s["tasks_review.award"] ?: "",
                    s["tasks_friends.title"] ?: "",
                    s["tasks_friends.award"] ?: "",
                    s["tasks_share.text_for_share"] ?: "",
                    s["tasks_share.app_no_found"] ?: ""
                )
            }
        )
    }

    private fun sendAmplitudeScreenSettingsOpened() {}

}
