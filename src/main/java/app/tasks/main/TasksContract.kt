/*
 * Declares what the task list screen must display. The presenter sends all fifteen texts at once
 * through initText, covering the titles, awards and subtitles of the auth, share and review tasks,
 * the share dialog, and the not-found message.
 */
package app.tasks.main

import presentation.PresenterContract

interface TasksContract {
    interface TasksView : PresenterContract.View2 {
        fun initText(
            title: String,
            subtitleAvailable: String,
            subtitleNeedAuth: String,
            subtitleComplete: String,
            authTitle: String,
            authAward: String,
            shareTitle: String,
            shareAward: String,
            shareModalTitle: String,
            shareModalBtnOther: String,
            shareModalBtnOk: String,
            reviewTitle: String,
            reviewAward: String,
            textForShare: String,
            textNoFound: String,
        )
    }

    interface TasksViewBinder : PresenterContract.Presenter<TasksView>
}
