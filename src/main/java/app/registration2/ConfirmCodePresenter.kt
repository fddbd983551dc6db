/*
 * Presents the email code confirmation screen. onCreate sets up the listeners and loads the
 * translated texts. resendCode starts a 60-second countdown and requests a new code, keeping the
 * returned email and verification id. verifyCode applies the code and, on success, saves any new
 * app id with its token before finishing registration. Both requests set the loading state and
 * send failures through handleError, and every view call goes through the nullable view.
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
    val schedulers by lazy { getSchedulers() }
    val stringProvider by lazy { getStringRepository() }
    val registrationRepository by lazy { getRegistrationRepository() }
    val codeRepository by lazy { getConfirmCodeRepository() }
    var verificationId: String = ""

    /**
     * Clears the loading state, and for a ServerError loads the strings and shows the message
     * resolved from them. Any other error only clears the loading state.
     */
    fun handleError(throwable: Throwable?) {
        view?.setLoading(false)
        when (throwable) {
            is ServerError -> {
                stringProvider.loadStrings()
                    .subscribeSingleDefaults { list ->
                        view?.showError(throwable.getMessage(list))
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
        // The token is saved only when the server returns a new app id, and a missing token is
        // saved as an empty string.
        subscribeSingle(
            codeRepository.handle(
                ApplyCodeArg(verificationId, verificationString, email, code)
            ), { user ->
                user.newAppId?.let { newId ->
                    view?.saveNewToken(user.appToken.orEmpty(), newId)
                }
                view?.finishRegistration()
            },
            {
                handleError(it)
            })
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
            rxOperators.schedulers().io
        ).observeOn(rxOperators.schedulers().main).subscribe({
            // Ticks run from 0 to 59, so the view shows 60 down to 1, and only the last tick,
            // showing 1, reports clickable as true.
            view?.onTick(
                (60 - it).toString(),
                60 - it <= 1
            )
        }, { }, { })
        subscribeSingle(registrationRepository.handle(RegistrationArg(email)), {
                // These values come from the registration response and replace any left by an
                // earlier request.
                currentEmail = it.email!!
                verificationId = it.verificationId!!
            }, {
                handleError(it)
            })
    }

    override fun onCreate() {
        view?.initListeners()
        stringProvider.loadStrings().subscribeSingleDefaults {

            view?.initTexts(
                it.getTranslation(StringsTranslations.INFO_TITLE),
                it.getTranslation(StringsTranslations.CHECK_YOUR_EMAIL),
                it.getTranslation(StringsTranslations.PLEASE_ENTER_A_CODE_THAT_WAS_SENT_TO_YOUR_EMAIL_ADRESS),
                it.getTranslation(StringsTranslations.CONFIRM_BTN_TEXT),
                it.getTranslation(StringsTranslations.SEND_CODE_AGAIN),
                it.getTranslation(StringsTranslations.ONE_TIME_CODE_PLACEHOLDER)
            )
        }
    }

    override fun showAccountDialog() {
        // Stores a newly constructed User through UserStore.
        val user = User()
        UserStore.saveUser(user)
    }


}
