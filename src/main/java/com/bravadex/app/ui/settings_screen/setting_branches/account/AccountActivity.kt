/*
 * Shows the account screen, fills its labels and buttons from presenter-supplied texts, and
 * reports the user's choice back to the screen that opened it. Every exit that carries a result
 * goes through showAccountState, which sets RESULT_OK with two boolean extras and finishes.
 * Logging out replaces the shared user on the app component's api client, signs out of Google and
 * notifies the state stream before finishing. One toast field is shared so that a new toast, or
 * pausing the screen, cancels the previous one.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import app.account.activity.AccountActivityContract
import app.account.activity.AccountPresenter
import androidx.viewbinding.ViewBinding as ActivityBinding
import app.ui.binding.ActivityAccountBinding
import app.context.ext.colorToHex
import app.context.ext.copyAndToast
import androidx.core.text.parseAsHtml
import app.prefs.AppComponent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.textsOfUi.AccountActivityTexts

import presentation.PresenterContract

class AccountActivity : BaseActivityMvp<AccountActivityContract.Presenter, AccountActivityContract.View, ActivityAccountBinding>(),
    AccountActivityContract.View {

    /**
     * Created on first access.
     */
    override val presenter: AccountActivityContract.Presenter by lazy { AccountPresenter() }
    /**
     * Holds the last shown toast so that showToast and onPause can cancel it.
     */
    private var currentToast: Toast? = null



    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding = ActivityAccountBinding.inflate(inflater)

    /**
     * Confirmed log out. The shared user becomes a fresh non-premium user before anything else.
     * The traffic counter is reset to -1 and refreshing is stopped only when isSwitcherChecked is set.
     */
    private fun quitFromAccount() {
        AppComponent.instance.apiClient.setUser(User(isPremium = false))
        AppComponent.instance.apiClient.run {
            if (isSwitcherChecked) {
                setTrafficUsed(-1L)
                presenter.stopRefresh()
            }
        }

        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
        // A client is built here only to call signOut, and the returned task is not awaited, so
        // the screen finishes without waiting for the sign-out to complete.
        with(GoogleSignIn.getClient(this, signInOptions)) {
            signOut()
        }

        // Runs after the user is replaced, so listeners read the logged-out user.
        AppComponent.instance.stateStream.onUpdate()

        showAccountState(false, true)
        overridePendingTransition(R.anim.close_screen, R.anim.nothing)
    }

    override fun showFreeAccountNotice() {
        binding?.buttonUpgradeVpn?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun showUser(user: User) {
        binding?.tvEmail?.text = user.email
    }

    @SuppressLint("SetTextI18n", "CutPasteId")
    override fun showTexts(texts: AccountActivityTexts) {
        binding?.apply {
            tvTitle.text = texts.title
            // The suffix is bold and coloured with second_text_color after the prefix. For
            // example, prefix "Plan:" and suffix "Free" give "Plan:<font color=…>
            // <b>Free</b></font>" before HTML parsing.
            tvTypeOfSubs.text = ("${texts.typeOfSubsPrefix}<font color=" +
                    colorToHex(
                        getColor(R.color.second_text_color)
                    ) + "> <b>" +
                    "${texts.typeOfSubsSuffix}</b></font>").parseAsHtml()
            tvDateOfEnd.text = "${texts.tvDateOfEndPrefix}${texts.tvDateOfEndSuffix}"
            buttonUpgradeVpn.text = texts.upgradeVpnText
            buttonLogOut.text = texts.quitText
            buttonDeleteAccount.text = texts.deleteAccText

            tvCancelSubscription.text = texts.yaSubCancel
            // The token is used as the link for the cancel label. The label is shown and made
            // clickable only when the token starts with "http"; otherwise it keeps its layout
            // visibility.
            val url = AppComponent.instance.apiClient.token
            if (url.startsWith("http")) {
                tvCancelSubscription.visibility = View.VISIBLE
                tvCancelSubscription.setOnClickListener {
                    startActivity(YookassaConfirmActivity.createIntent(this@AccountActivity, url))
                }
            }
            // Closes with isUpgradeVpn true and isChangedAccount false.
            buttonUpgradeVpn.setOnClickListener {
                showAccountState(true, false)
            }

            buttonLogOut.setOnClickListener {
                with(texts) {
                    // Logging out happens only if the user picks yes in this dialog.
                    getAlertDialog(
                        alertTitle,
                        alertTitleBtnYes,
                        alertTitleBtnNo,
                        yesExecute = { quitFromAccount() }).show()
                }
            }

            buttonDeleteAccount.setOnClickListener {
                with(texts) {
                    getErrorDialogWithCancel(
                        deleteAccText,
                        alertText,
                        alertTitleBtnYes,
                        alertTitleBtnNo,
                        yesExecute = {
                            presenter.stopRefresh()
                            AppComponent.instance.apiClient.setTrafficUsed(-1L)
                            presenter.refreshStatus()
                        }
                    ).show()
                }
            }

            tvUserId.text = texts.userPromocode

            tvUserId.setOnClickListener {
                // The code itself is the second space-separated word of the label
                val data = texts.userPromocode.split(" ")[1]
                copyAndToast(data)
                presenter.loadTexts()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.apply {
            arrowBack.setOnClickListener(BackClickListener(this@AccountActivity))
            // In right-to-left layouts the user id label aligns to the end.
            if (isRtl()) {
                tvUserId.gravity = Gravity.END
            }
        }
    }

    override fun onPause() {
        // Cancels the toast so it does not stay visible after the screen loses focus.
        currentToast?.cancel()
        super.onPause()
    }

    @SuppressLint("ShowToast")
    override fun showToast(text: String) {
        if (currentToast != null) {
            currentToast?.cancel()
        }
        currentToast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

    /**
     * Returns RESULT_OK with both flags as extras, then finishes with the close animation.
     */
    override fun showAccountState(isUpgradeVpn: Boolean, isChangedAccount: Boolean) {
        val intent = Intent()
            .putExtra("isUpgradeVpn", isUpgradeVpn)
            .putExtra("isChangedAccount", isChangedAccount)

        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.close_screen)
    }


}
