/*
 * Drives the first registration screen, where the user enters an email or picks Google sign-in;
 * input goes to a RegistrationPresenterImpl, which answers through the RegistrationView callbacks
 * below. Submitting an email disables the field and button. showError turns them back on, and
 * successEmailAddressHasBeenSent turns them on and moves to the validation code screen with the
 * email, verification id and token. Google sign-in runs through an activity result launcher, and a
 * successful result passes the account's id token and email to signInWithSocial. The close button
 * and goToVpnHomeScreen both write a preference flag, then finish the activity with a slide-down
 * animation.
 */
package com.bravadex.app.ui.registration.registration

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseFragmentMvp
import com.bravadex.domain.data.server.RegistrationResponse
import androidx.activity.result.contract.ActivityResultContracts
import databinding.FragmentRegistrationBinding
import app.context.ext.isValidEmail
import app.context.ext.navigateIfCurrentWithArgs
import app.context.ext.setInteractive
import app.prefs.AppComponent
import app.registration.RegistrationContract
import app.registration.RegistrationPresenterImpl
import app.registration.goToVpnHomeScreen
import app.registration.writePref

class RegistrationFragment : BaseFragmentMvp<RegistrationContract.RegistrationPresenter,
    RegistrationContract.RegistrationView, FragmentRegistrationBinding>(),
    RegistrationContract.RegistrationView {

    lateinit var navController: NavController

    /**
     * Built lazily, so the presenter is created on its first access.
     */
    override val presenter by lazy {
        RegistrationPresenterImpl()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; any result code other than RESULT_OK, such as a cancel, is dropped
     * without feedback.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

                handleSignInResult(task)
            }
        }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Passing ApiException here makes a failed sign-in task rethrow as that type, so the
            // catch below handles it.
            val account = completedTask.getResult(ApiException::class.java)
            // A missing id token or email becomes an empty string, and the presenter is still
            // called with it.
            val accessToken: String = account.idToken ?: ""
            val email: String = account.email ?: ""
            presenter.signInWithSocial(email, "gl", accessToken)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            showError("${e.statusCode}  ${e.localizedMessage}")
        }
    }

    private var wrongEmail = ""
    override fun initListeners() {
        binding?.apply {
            etEmailField.setOnClickListener(EmailClickListener())
            buttonRegistration.setOnClickListener {
                sendEmail()
            }
            crossBtn.setOnClickListener {
                AppComponent.instance.apiClient.writePref().goToVpnHomeScreen(false)
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom)
            }
            googleLogin.setOnClickListener {
                // The options request the email and an id token because handleSignInResult reads
                // both from the account.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build()

                val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                val signInIntent = mGoogleSignInClient.signInIntent
                launcher.launch(signInIntent)
            }
        }
    }

    class EmailClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

    private fun sendEmail() {
        binding?.let {
            val email = it.etEmailField.text.toString()
            it.etEmailField.setInteractive(false)
            it.buttonRegistration.setInteractive(false)
            // Both the raw text and its validity go to the presenter, and the controls stay
            // disabled until showError or the success callback runs.
            presenter.registerWithEmail(email, email.isValidEmail())
        }
    }

    override fun goToVpnHomeScreen() {
        AppComponent.instance.apiClient.writePref().goToVpnHomeScreen(false)
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom)
    }

    /**
     * Fills the screen's localized texts; the error text is loaded into tvError here, but its
     * visibility is left unchanged.
     */
    override fun initTexts(
        title: String,
        header: String,
        text: String,
        hintEmailEt: String,
        textRegistrationBtn: String,
        textOtherMethodToAuth: String,
        textErrorWrongEmail: String,
    ) {
        binding?.apply {
            titleText.text = title
            headerText.text = header
            descriptionText.text = text
            etEmailField.hint = hintEmailEt
            buttonRegistration.text = textRegistrationBtn
            otherMethodText.text = textOtherMethodToAuth
            tvError.text = textErrorWrongEmail
            wrongEmail = textErrorWrongEmail
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists; the success callback navigates with it.
        navController = findNavController()
    }

    /**
     * Re-enables the field and button so the user can try again after any failure, including
     * Google sign-in errors.
     */
    override fun showError(textOfError: String) {
        binding?.let {
            it.tvError.isVisible = true
            it.tvError.text = textOfError
            it.etEmailField.setBackgroundResource(R.drawable.edittext_code_error)
            it.etEmailField.setInteractive(true)
            it.buttonRegistration.setInteractive(true)
        }
    }

    override fun successEmailAddressHasBeenSent(email: String, registrationResponse: RegistrationResponse) {
        binding?.apply {
            etEmailField.setInteractive(true)
            buttonRegistration.setInteractive(true)
            // registrationFragment is passed as the expected current destination, and the bundle
            // keys email, id and token are what the code screen receives.
            navController.navigateIfCurrentWithArgs(
                R.id.registrationFragment,R.id.validationCodeFragment,
                bundleOf(
                    "email" to email,
                    "id" to registrationResponse.verificationId,
                    "token" to registrationResponse.verificationToken
                ))
        }
    }

    override fun inflate(inflate: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentRegistrationBinding =
        FragmentRegistrationBinding.inflate(inflate, group, attachToParent)

    companion object {
        fun createPresenter() = RegistrationPresenterImpl()
    }
}
