/*
 * Presenter for the task list. It fetches the string table on every resume and again whenever the
 * update notifier emits an empty-update event, then sends fifteen texts to the view. It can also
 * submit a claim for a task by id. Nothing is loaded in onCreate.
 */
package app.tasks.main

import com.bravadex.domain.data.args.TaskArg
import app.prefs.AppComponent
import app.prefs.UpdateNotifier
import presentation.BasePresenter

class TasksPresenter : BasePresenter<TasksContract.TasksView>(),
    TasksContract.TasksViewBinder {

    private val dataRepository by lazy {
        AppComponent.instance.translationsSource.getLanguageStrings()
    }

    private val claimApi by lazy {
        AppComponent.instance.serverInfo.fetchTask()
    }

    /**
     * Creation does no work; all loading starts from onResume.
     */
    override fun onCreate() = Unit

    override fun onResume() {
        refreshOnResume()
    }

    /**
     * Runs the base resume logic first, then reloads the texts and subscribes to update events. A
     * new subscription is made on every call.
     */
    internal fun refreshOnResume() {
        super.onResume()
        loadTasks()

        // Only EmptyUpdateListener events trigger another loadTasks; every other listener variant
        // is ignored.
        subscribeObservableDefaults(
            AppComponent.instance.scheduler.observeUpdates(),
            { updateListener ->
                when (updateListener) {
                    is UpdateNotifier.UpdateListener.EmptyUpdateListener -> {
                        loadTasks()
                    }
                    else -> Unit
                }
            })
    }

    internal fun loadTasks() {

        // Unlike the other task presenters, this load is explicitly subscribed on the io
        // scheduler.
        val task = dataRepository.observeItems().subscribeOn(
            AppComponent.instance.config.io
        )

        // Needs a non-empty list. Each missing key is passed to initText as an empty string.
        subscribeSingleDefaults(task, { list ->

            val strings = list[0].contentsAndError

            view?.initText(
                title = strings["tasks_title"] ?: "",
                subtitleAvailable = strings["tasks_subtitle_available"] ?: "",
                subtitleNeedAuth = strings["tasks_subtitle_need_auth"] ?: "",
                subtitleComplete = strings["tasks_subtitle_complete"] ?: "",
                authTitle = strings["tasks_auth.title"] ?: "",
                authAward = strings["tasks_auth.award"] ?: "",
                shareTitle = strings["tasks_share.title"] ?: "",
                shareAward = strings["tasks_share.award"] ?: "",
                shareModalTitle = strings["tasks_share.modal_title"] ?: "",
                shareModalBtnOther = strings["tasks_share.modal_btn_other"] ?: "",
                shareModalBtnOk = strings["tasks_share.modal_btn_ok"] ?: "",
                reviewTitle = strings["tasks_review.title"] ?: "",
                reviewAward = strings["tasks_review.award"] ?: "",
                textForShare = strings["tasks_share.text_for_share"] ?: "",
                textNoFound = strings["tasks_share.app_no_found"] ?: ""
            )

        })
    }

    /**
     * Sends a claim with the given task id and status 1. The success callback is empty, so the
     * view is never told the outcome.
     */
    internal fun claimTask(taskId: String) {
        subscribeSingleDefaults(
            claimApi.handle(
                arg = TaskArg(
                    taskId = taskId,
                    status = 1
                )
            ), {

            })
    }

}
