/*
 * Turns each Result from the profile's account, email, phone, password and social-account
 * operations into one PassportProfile.Action. Every function splits on Result.Success versus
 * Result.Fail, and a Fail's value goes unchanged into the matching failure action. The two binding
 * transforms also inspect the successful response, since a successful Result can still carry an
 * error response or an unexpected process status.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.emailChange.method.EmailSuccessResponse
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountFailure
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountSuccess
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordSuccessResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneSuccessResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountSuccessResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeSuccessResponse
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.model.toFailure
import ru.evtatia.sdk.auth.passport.PassportProfile

/**
 * A fetched UserAccount becomes AccountSuccess; any failure value becomes AccountFailed.
 */
internal fun accountTransform(result: Result<UserAccount>): PassportProfile.Action = when (result) {
    is Result.Success -> PassportProfile.Action.AccountSuccess(result.value)
    is Result.Fail -> PassportProfile.Action.AccountFailed(result.value)
}

/**
 * Takes the same account Result as accountTransform, but success starts the email process with the
 * account, while failures reuse AccountFailed.
 */
internal fun emailAccountTransform(result: Result<UserAccount>): PassportProfile.Action = when (result) {
    is Result.Success -> PassportProfile.Action.StartEmailProcess(result.value)
    is Result.Fail -> PassportProfile.Action.AccountFailed(result.value)
}

/**
 * On success only the response's process field is forwarded; failures map to ChangeEmailFailed.
 */
internal fun setEmailTransform(result: Result<EmailSuccessResponse>): PassportProfile.Action =
    when (result) {
        is Result.Success -> PassportProfile.Action.SetEmailSuccess(result.value.process)
        is Result.Fail -> PassportProfile.Action.ChangeEmailFailed(result.value)
    }

/**
 * Phone counterpart of setEmailTransform: process goes to SetPhoneSuccess, failures to
 * ChangePhoneFailed.
 */
internal fun setPhoneTransform(result: Result<PhoneSuccessResponse>): PassportProfile.Action =
    when (result) {
        is Result.Success -> PassportProfile.Action.SetPhoneSuccess(result.value.process)
        is Result.Fail -> PassportProfile.Action.ChangePhoneFailed(result.value)
    }

/**
 * Password counterpart: process goes to SetPasswordSuccess, failures to ChangePasswordFailed.
 */
internal fun setPasswordTransform(result: Result<PasswordSuccessResponse>): PassportProfile.Action =
    when (result) {
        is Result.Success -> PassportProfile.Action.SetPasswordSuccess(result.value.process)
        is Result.Fail -> PassportProfile.Action.ChangePasswordFailed(result.value)
    }

/**
 * An EnterOAuthCode status starts binding and carries that status onward; a failure status or
 * error response becomes BindSberIdError via toFailure; any other status gets a new
 * TechnicalFailure, and a failed Result passes its value, both in BindingSberIdFailed.
 */
internal fun startBindingSberIdTransform(result: Result<ConnectSocialAccountResponse>): PassportProfile.Action =
    when (result) {
        is Result.Success -> when (val res = result.value) {
            is ConnectSocialAccountSuccessResponse -> when (val status = res.process) {
                is ConnectSocialAccountEnterOAuthCode -> PassportProfile.Action.StartBindingSberIdSuccess(
                    status
                )
                is ConnectSocialAccountFailure -> PassportProfile.Action.BindSberIdError(
                    status.error.toFailure()
                )
                else -> PassportProfile.Action.BindingSberIdFailed(
                    TechnicalFailure()
                )
            }
            is ConnectSocialAccountErrorResponse -> PassportProfile.Action.BindSberIdError(res.error.toFailure())
        }
        is Result.Fail -> PassportProfile.Action.BindingSberIdFailed(result.value)
    }

/**
 * Step after the code is entered: a ConnectSocialAccountSuccess status yields the bound account,
 * while the error and fallback cases map as in startBindingSberIdTransform.
 */
internal fun enterOAuthCodeSberIdTransform(result: Result<EnterOauthCodeResponse>): PassportProfile.Action =
    when (result) {
        is Result.Success -> when (val res = result.value) {
            is EnterOauthCodeSuccessResponse -> when (val status = res.process) {
                is ConnectSocialAccountSuccess -> PassportProfile.Action.BindSberIdSuccess(
                    status.account
                )
                is ConnectSocialAccountFailure -> PassportProfile.Action.BindSberIdError(
                    status.error.toFailure()
                )
                else -> PassportProfile.Action.BindingSberIdFailed(
                    TechnicalFailure()
                )
            }
            is EnterOauthCodeErrorResponse -> PassportProfile.Action.BindSberIdError(
                res.error.toFailure()
            )
        }
        is Result.Fail -> PassportProfile.Action.BindingSberIdFailed(result.value)
    }

/**
 * Success carries the returned UserAccount; failure passes its value to UnbindSberIdFailed.
 */
internal fun unbindSberIdTransform(result: Result<UserAccount>): PassportProfile.Action = when (result) {
    is Result.Success -> PassportProfile.Action.UnbindSberIdSuccess(result.value)
    is Result.Fail -> PassportProfile.Action.UnbindSberIdFailed(result.value)
}
