/*
 * Declares what the auth task screen must display: the presenter hands over seven ready-made texts
 * in a single showAuthTexts call.
 */
package app.tasks.auth

import presentation.PresenterContract

interface AuthTaskContract {
    interface AuthTaskView : PresenterContract.View2 {
        fun showAuthTexts(
            authText: String,
            fullAuthText: String,
            authTextBtn: String,
            authTitle: String,
            authErrorText: String,
            authLoginText: String,
            dataSavingMsg: String,
        )
    }

    interface AuthTaskViewBinder : PresenterContract.Presenter<AuthTaskView>
}
