/*
 * Presenter for the auth task screen. When created, it loads the stored string table once and
 * pushes seven texts, looked up by key, to the view in one call.
 */
package app.tasks.auth

import app.rx.store.UserInfoInteractors
import presentation.BasePresenter

class AuthTaskPresenter : BasePresenter<AuthTaskContract.AuthTaskView>(),
    AuthTaskContract.AuthTaskViewBinder {

    private val dataRepository by lazy {
        UserInfoInteractors.DataRepository()
    }

    override fun onCreate() {
        // Only the first element of the loaded list is read, so the list must not be empty. Each
        // missing key becomes an empty string, and nothing is shown if no view is attached when
        // the result arrives.
        subscribeSingleDefaults(
            dataRepository.load(), { list ->

                val strings = list[0].contentsAndError

                view?.showAuthTexts(
                    authText = strings["tasks_auth.info_text"] ?: "",
                    fullAuthText = strings["tasks_auth.info_full"] ?: "",
                    authTextBtn = strings["user_info.replace_update_btn_replace"] ?: "",
                    authTitle = strings["login.login_social_third_title"] ?: "",
                    authErrorText = strings["error.social_login_error"] ?: "",
                    authLoginText = strings["login.login_pass_title"] ?: "",
                    dataSavingMsg = strings["tasks_auth.data_save_info"] ?: ""
                )

            })

    }

}
