/*
 * Confirms a registration code sent to an email. sendCodeForConfirm submits the code, stores the
 * returned id, token and email, then loads main info and copies it into preferences before telling
 * the view to finish. sendNewCode asks for a fresh code and starts a countdown that keeps the
 * resend button disabled. Labels and server error messages come from the first entry of
 * db.loadData, which is read in onCreate and again on each ServerError.
 */
package com.bravadex.domain.mvp.ui.registration.validation_code

import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.data.server.User
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCaseWithArg
import com.bravadex.domain.use_case.UseCaseWithPlace
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ValidationCodePresenter : BasePresenterImpl<ValidationCodeMvp.View>(), ValidationCodeMvp.Presenter {
    private val getMainInfo: UseCaseWithPlace<Single<MainInfoResponse>> by lazy { useCases.getMainInfo }
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    private val register: UseCaseWithArg<RegistrationArg, Single<RegistrationResponse>> by lazy { useCases.register }
    private val applyingCode: UseCaseWithArg<ApplyCodeArg, Single<SocialRegistrationResponse>> by lazy { useCases.applyingCode }
    /**
     * Both texts stay empty until onCreate's load completes, so an earlier tick shows only the
     * number.
     */
    private var sendNewCodeText = ""
    private var newCodeTimerText = ""
    /**
     * Kept so that a later resend can dispose the running countdown before starting another.
     */
    private var timerDisposable: Disposable? = null

    override fun sendCodeForConfirm(
        code: String,
        email: String,
        verificationId: String,
        verificationString: String
    ) {
        view?.setLoading(true)
        subscribeUi(
            applyingCode.perform(ApplyCodeArg(verificationId, verificationString, email, code)),
            {
                sendAmplitudeCodeIsCorrect()
                // A null or empty userId leaves the stored id unchanged.
                it.userId?.let { userId ->
                    if (userId.isNotEmpty()) {
                        preferences.user = preferences.user.copy(id = userId)
                    }
                }
                // The email falls back to the one the user typed when the response carries no user
                // email.
                preferences.user = preferences.user.copy(
                    loggedIn = true,
                    token = it.userToken ?: "",
                    email = it.user?.email ?: email
                )
                // Main info is requested only after the user is stored, because onSaveUser reads
                // the id, token and email back from preferences.
                subscribeUi(
                    getMainInfo.perform(this::class.java.simpleName),
                    { item -> onSuccessMainInfo(item) },
                    { error -> showError(error) })
            },
            { error ->
                showError(error)
            }
        )
    }

    /**
     * Loading is hidden for every failure, but a message appears only for a ServerError. The
     * message is looked up by its typeError key, and an unknown key shows an empty string.
     */
    private fun showError(error: Throwable) {
        view?.setLoading(false)
        if (error is ServerError) {
            subscribeUi(
                db.loadData,
                {
                    view?.showError(it[0].contentsAndError[error.typeError] ?: "")
                }
            )
        }
    }

    private fun onSuccessMainInfo(item: MainInfoResponse) {
        item.user.onSaveUser()
        preferences.showSpecialOffer = item.premium.showSpecialOffer
        item.settings.let { preferences.settingsFromServer = it }
        item.premium.let { preferences.purchasePremium = it }
        item.sendMessageTopic?.let { preferences.messageTopics = it }
        // sortedBy on a Boolean puts false before true and is stable, so free and paid locations
        // each keep the server's order.
        item.locations_list?.let { locations ->
            // Paid locations go to the end of the list
            preferences.serverLocationsList =
                locations.sortedBy { it.typeLocation == StatusLocationEnum.STATUS_PAY.value }
        }
        preferences.allLinks = AllLinks(
            item.user?.friends?.shareLink ?: "",
            item.premiumTermsOfUseLink ?: "",
            item.privacyPolicyLink ?: "",
            item.termsOfUseLink ?: "",
            item.faqLink ?: ""
        )
        // A language the user already chose is kept; the server's language is used only when none
        // is stored.
        if (preferences.userLanguage.isNullOrEmpty()) {
            preferences.userLanguage = item.language?.lang ?: ""
        }
        preferences.languageList = item.language?.availableList ?: listOf()
        view?.setLoading(false)
        userListeners.onUpdate()
        view?.finishRegistration()
    }

    /**
     * Replaces the stored user with the server profile while keeping the local id, login flag,
     * token and email. A null user leaves preferences untouched.
     */
    private fun User?.onSaveUser() {
        this?.let { data ->
            preferences.user = data.copy(
                id = preferences.user.id ?: "",
                loggedIn = preferences.user.loggedIn,
                token = preferences.user.token ?: "",
                email = preferences.user.email ?: ""
            )
        }
    }

    private fun sendAmplitudeCodeIsCorrect() {}

    override fun sendAmplitudeButtonConfirmClosed() {}
    /**
     * Emits 0 to second-1, one per second, starting at once. With 60 the label counts 60 down to 1
     * while disabled, and on completion the button is re-enabled with sendNewCodeText.
     */
    private fun downTimer(second: Long = 60): Disposable {
        return Observable.intervalRange(
            0,
            second,
            0,
            1,
            TimeUnit.SECONDS,
            schedulers.io
        )
            .observeOn(schedulers.ui)
            .subscribe(
                { timer -> view?.onTick("$newCodeTimerText ${second - timer}", false) },
                { }
            ) { view?.onTick(sendNewCodeText, true) }
    }

    override fun sendNewCode(email: String) {
        view?.setLoading(true)
        // Disposing first keeps two countdowns from writing onTick at the same time.
        timerDisposable?.dispose()
        // The countdown starts before the request returns and runs whether it succeeds or fails.
        timerDisposable = downTimer()
        subscribeUi(
            register.perform(RegistrationArg(email)),
            {
                view?.setLoading(false)

                // A missing token or id is passed on as an empty string.
                view?.saveNewToken(it.verificationToken ?: "", it.verificationId ?: "")
            },
            { view?.setLoading(false) }
        )
    }

    override fun sendAmplitudeClickButtonNewCode() {

    }

    override fun sendAmplitudeCloseValidationCode() {

    }

    override fun cancelValidation() {
        // Resets the stored user to defaults, dropping the token and login flag.
        preferences.user = User()
    }

    override fun onCreate() {
        view?.initListeners()
        subscribeUi(
            db.loadData,
            {
                // Expects at least one loaded entry; the first entry's map supplies every label.
                val dbList = it[0].contentsAndError
                sendNewCodeText = dbList["confirm_email_btn_new_code"] ?: ""
                newCodeTimerText = dbList["confirm_email_new_code_timer"] ?: ""
                // Key order matters: title goes to title, text goes to header, and text_about goes
                // to text.
                view?.initTexts(
                    dbList["confirm_email_title"] ?: "",
                    dbList["confirm_email_text"] ?: "",
                    dbList["confirm_email_text_about"] ?: "",
                    dbList["confirm_email_btn"] ?: "",
                    sendNewCodeText,
                    dbList["authcode_wrong_code"] ?: ""
                )
            }
        )
    }

}
