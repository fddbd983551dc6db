/*
 * Presents the email code confirmation screen. onCreate sets up the listeners and loads the
 * translated texts. resendCode starts a 60-second countdown and requests a new code, whose
 * verification id and token go to the view. verifyCode applies the code and, on success, stores
 * the user's id and token and loads the main info before finishing registration
 * (RegistrationCallback cases 6 and 1). Both requests set the loading state and send failures
 * through handleError, and every view call goes through the nullable view.
 */
package app.registration2

import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.User
import io.reactivex.Observable
import presentation.BasePresenter
import java.util.concurrent.TimeUnit

class ConfirmCodePresenter :
    BasePresenter<ConfirmCodeContract.View2>(),
    ConfirmCodeContract.Presenter {
    var currentEmail: String = ""
    /**
     * The load.main request, run for the place it is called from once the code is accepted.
     */
    val schedulers by lazy { component.serverInfo.fetchMainInfo() }
    val stringProvider by lazy { component.translationsSource.getLanguageStrings() }
    val registrationRepository by lazy { component.serverInfo.registerUser() }
    val codeRepository by lazy { component.serverInfo.applyCode() }
    var verificationId: String = ""
    var newCodeButtonText: String = ""

    /**
     * Clears the loading state, and for a ServerError loads the strings and shows the message
     * resolved from them. Any other error only clears the loading state.
     */
    fun handleError(throwable: Throwable?) {
        view?.setLoading(false)
        when (throwable) {
            is ServerError -> {
                stringProvider.observeItems()
                    .subscribeSingleDefaults { list ->
                        view?.showError(list[0].contentsAndError[throwable.typeError] ?: "")
                    }
            }
        }
    }

    override fun verifyCode(
        code: String,
        email: String,
        verificationId: String,
        verificationString: String
    ) {
        view?.setLoading(true)
        currentEmail = email
        // On success case 6 stores the user's id, token and email, then loads the main info.
        subscribeSingle(
            codeRepository.handle(
                ApplyCodeArg(verificationId, verificationString, email, code)
            ), RegistrationCallback(this, 6),
            RegistrationCallback(this, 2))
    }

    override fun resendCode(email: String) {
        view?.setLoading(true)
        // One tick per second for 60 seconds before a new code can be requested
        Observable.intervalRange(
            0L,
            60L,
            0L,
            1L,
            TimeUnit.SECONDS,
            component.config.io
        ).observeOn(component.config.mainScheduler).subscribeUi({
            // Ticks run from 0 to 59, so the view shows 60 down to 1, and only the last tick,
            // showing 1, reports clickable as true.
            view?.onTick(
                (60 - it).toString(),
                60 - it <= 1
            )
        }, { }, { })
        currentEmail = email
        // The new verification id and token from the response replace the screen's earlier ones.
        subscribeSingle(registrationRepository.handle(RegistrationArg(email)),
            RegistrationCallback(this, 0), RegistrationCallback(this, 2))
    }

    override fun onCreate() {
        view?.initListeners()
        // Case 5 fills in the texts and keeps the resend labels.
        subscribeSingleDefaults(stringProvider.observeItems(), RegistrationCallback(this, 5))
    }

    override fun showAccountDialog() {
        // Stores a newly constructed User, which drops any saved id, token and login state.
        val user = User()
        prefs.setUser(user)
    }


}
