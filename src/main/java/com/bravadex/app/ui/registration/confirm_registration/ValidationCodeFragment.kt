/*
 * Shows a four-field verification code screen and passes the assembled code, with the email, id
 * and token arguments, to ConfirmCodePresenter for checking. Each field's text watcher rebuilds
 * the shared code string from all four fields and ties the confirm button's clickability to its
 * length. Key listeners move focus forward after a digit and back on delete. A global layout
 * listener measures the visible window to decide whether the keyboard is up, stores the result in
 * keyboardVisible, and a delayed runnable then parks focus on a hidden field once the keyboard is
 * gone. The presenter calls back into showError, onTick, saveNewToken and finishRegistration to
 * update the screen.
 */
package com.bravadex.app.ui.registration.confirm_registration

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseFragmentMvp

import app.ui.binding.FragmentValidationCodeBinding
import app.context.ext.clearFocusAndHideKeyboard
import app.context.ext.getTrimmedText
import app.context.ext.hideKeyboard
import app.prefs.AppComponent
import app.registration2.ConfirmCodeContract
import app.registration2.ConfirmCodePresenter
import app.registration.isRegistrationPending

class ValidationCodeFragment : BaseFragmentMvp<ConfirmCodeContract.Presenter,
        ConfirmCodeContract.View2, FragmentValidationCodeBinding>(), ConfirmCodeContract.View2 {

    /**
     * Created lazily on first access, so one presenter instance serves this fragment object for
     * its whole life.
     */
    override val presenter by lazy {
        ConfirmCodePresenter()
    }

    /**
     * Assigned in onViewCreated; the back arrow listener needs it to be set before a click
     * arrives.
     */
    private lateinit var navController: NavController

    /**
     * Holds the trimmed text of all four fields joined in order and is rebuilt after every edit.
     * It stays empty until the first change.
     */
    private var code = ""

    @Arg
    lateinit var email: String

    /**
     * Like id, this argument is overwritten by saveNewToken, so later verifyCode calls send the
     * newer value.
     */
    @Arg
    lateinit var token: String

    @Arg
    lateinit var id: String

    override fun inflate(inflate: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentValidationCodeBinding.inflate(inflate, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in from the top on entry and out at the bottom on exit or return. They are set in
        // onCreate so they are in place before the view appears.
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.slide_top)
            exitTransition = inflateTransition(R.transition.slide_bottom)
            returnTransition = inflateTransition(R.transition.slide_bottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
    }

    /**
     * Clears the session's pending-registration flag before closing the activity. The pending
     * transition swaps the default close animation for a slide-out at the bottom.
     */
    override fun finishRegistration() {
        AppComponent.instance.apiClient.isRegistrationPending = false
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom)
    }

    private fun sendButtonClicked() {
        binding?.run {
            verifyCode1.isEnabled = false
            verifyCode2.isEnabled = false
            verifyCode3.isEnabled = false
            verifyCode4.isEnabled = false
            presenter.verifyCode(code, email, id, token)
            btnConfirm.isClickable = false
        }
    }

    override fun initTexts(
        title: String,
        header: String,
        text: String,
        btnConfirm: String,
        btnSendNewCode: String,
        error: String,
    ) {
        binding?.run {
            titleText.text = title
            headerText.text = header
            bodyText.text = text
            this.btnConfirm.text = btnConfirm
            this.btnSendNewCode.text = btnSendNewCode
        }
    }

    override fun initListeners() {
        binding?.run {
            btnConfirm.setOnClickListener {
                checkFieldAndSendCode()
            }
            // Both close paths ask the presenter for the account dialog first. The back arrow only
            // pops this screen, while the cross ends the whole activity.
            arrowBack.setOnClickListener {
                presenter.showAccountDialog()
                navController.popBackStack()
            }
            crossBtn.setOnClickListener {
                presenter.showAccountDialog()
                finishRegistration()
            }
            btnSendNewCode.setOnClickListener {
                presenter.resendCode(email)
            }
            // Chains the fields in order: the first has no previous field and the last has no next
            // one, so focus movement stops at both ends.
            setOnKeyCodeListener(verifyCode1, null, verifyCode2)
            setOnKeyCodeListener(verifyCode2, verifyCode1, verifyCode3)
            setOnKeyCodeListener(verifyCode3, verifyCode2, verifyCode4)
            setOnKeyCodeListener(verifyCode4, verifyCode3, null)
            cl.setOnClickListener(HideKeyboardClickListener(this))
            cl.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(cl, this@ValidationCodeFragment, this)
            )
        }
    }

    /**
     * Checks only that every field is non-empty. With "1", "2", "" and "4" the error label appears
     * and the presenter is not called.
     */
    private fun checkFieldAndSendCode() {
        binding?.run {
            if (verifyCode1.text.isNotEmpty() && verifyCode2.text.isNotEmpty() &&
                verifyCode3.text.isNotEmpty() && verifyCode4.text.isNotEmpty()
            ) {
                presenter.verifyCode(code, email, id, token)
            } else {
                tvErrorWrongCode.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun FragmentValidationCodeBinding.setOnKeyCodeListener(
        current: EditText, prev: EditText?, next: EditText?,
    ) {
        current.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                // With fields holding 1, 2, 3 and 4, code becomes "1234", whose length of 4 is
                // greater than 3, so the button turns clickable. Clearing one field gives length 3
                // and makes it non-clickable again.
                override fun afterTextChanged(s: Editable?) {
                    val sb = StringBuilder()
                    s.toString()
                    sb.append(verifyCode1.getTrimmedText())
                    sb.append(verifyCode2.getTrimmedText())
                    sb.append(verifyCode3.getTrimmedText())
                    sb.append(verifyCode4.getTrimmedText())
                    code = sb.toString()
                    btnConfirm.isClickable = code.length > 3
                }
            })
            // Tapping a field puts the caret after its existing character, so new input is
            // appended rather than inserted before it.
            setOnClickListener(CursorToEndClickListener(this))
            // On the Done action the field drops focus and hides the keyboard; returning true
            // consumes the action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    current.clearFocus()
                    current.hideKeyboard()
                    return@setOnEditorActionListener true
                }
                false
            }
            // Runs for every hardware key event, both down and up, and always returns false, so
            // the field still processes the key itself. A non-delete key on a field that already
            // holds text moves focus to the next field.
            setOnKeyListener { _, _, event ->
                current.setSelection(current.text.length)
                if (event.keyCode != KeyEvent.KEYCODE_DEL && current.text.isNotEmpty()) {
                    next?.requestFocus()
                    return@setOnKeyListener false
                } else if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Deleting in an empty field also clears the previous digit
                    if (prev != null && prev.text != null && current.text.isEmpty()) {
                        prev.text?.clear()
                    }
                    prev?.requestFocus()
                }
                return@setOnKeyListener false
            }
        }
    }

    /**
     * Marks all four fields with the error background and re-enables input and the confirm button
     * so the user can retry. It then shows the presenter's message.
     */
    override fun showError(error: String) {
        binding?.run {
            verifyCode1.setBackgroundResource(R.drawable.edittext_code_error)
            verifyCode2.setBackgroundResource(R.drawable.edittext_code_error)
            verifyCode3.setBackgroundResource(R.drawable.edittext_code_error)
            verifyCode4.setBackgroundResource(R.drawable.edittext_code_error)
            verifyCode1.isEnabled = true
            verifyCode2.isEnabled = true
            verifyCode3.isEnabled = true
            verifyCode3.isEnabled = true
            verifyCode4.isEnabled = true
            btnConfirm.isClickable = true
            tvErrorWrongCode.visibility = View.VISIBLE
            tvErrorWrongCode.text = error
        }
    }

    /**
     * Keeps the caret at the end so typing appends after the current digit.
     */
    class CursorToEndClickListener(private val editText: EditText) : View.OnClickListener {
        override fun onClick(v: View?) {
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * Shows the presenter's countdown label on the resend button and keeps the button
     * non-clickable and non-focusable while ticks arrive.
     */
    override fun onTick(s: String, isErrorTimerTick: Boolean) {
        binding?.run {
            btnSendNewCode.text = s
            btnSendNewCode.isClickable = false
            btnSendNewCode.isFocusable = false
        }
    }

    /**
     * Requests the account dialog before the default back handling runs.
     */
    override fun onBackPressed() {
        presenter.showAccountDialog()
        super.onBackPressed()
    }

    class KeyboardVisibilityListener(
        private val anchorView: View,
        private val v: ValidationCodeFragment,
        private val mBinding: FragmentValidationCodeBinding,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            anchorView.getWindowVisibleDisplayFrame(rect)
            // For example, with a root height of 2000, the boundary is 300. A visible bottom of
            // 1300 gives a difference of 700, so the keyboard counts as shown; a bottom of 1900
            // gives 100, so it counts as hidden.
            val heightDiff = anchorView.rootView.height - rect.bottom
            // The keyboard counts as shown when it covers more than 15% of the root view
            val keyboardBoundary = anchorView.rootView.height * 0.15
            v.keyboardVisible = heightDiff > keyboardBoundary
            // Every layout pass that finds the keyboard hidden posts another runnable 300 ms
            // later.
            if (!v.keyboardVisible!!) {
                mBinding.cl.postDelayed(
                    KeyboardHiddenRunnable(v, mBinding), 300
                )
            }
        }
    }

    class KeyboardHiddenRunnable(
        private val v: ValidationCodeFragment,
        private val binding: FragmentValidationCodeBinding,
    ) : Runnable {
        override fun run() {
            // Rechecks the flag after the delay, so a keyboard reopened within 300 ms keeps its
            // field focused.
            if (v.keyboardVisible == false) {
                for (it in binding.cl.children) it.clearFocusAndHideKeyboard()
                // Park the focus on the hidden field so no code field keeps it
                binding.fakeField.requestFocus()
            }
        }
    }

    /**
     * Tapping the background layout closes the keyboard and moves focus to the hidden field.
     */
    class HideKeyboardClickListener(private val binding: FragmentValidationCodeBinding) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            binding.cl.clearFocusAndHideKeyboard()
            binding.fakeField.requestFocus()
        }
    }

    override fun saveNewToken(newToken: String, newId: String) {
        this.token = newToken
        this.id = newId
    }

    /**
     * Null until the first layout pass. KeyboardVisibilityListener writes it and
     * KeyboardHiddenRunnable reads it; null does not count as hidden there.
     */
    var keyboardVisible: Boolean? = null

    companion object {
        fun createPresenter() = ConfirmCodePresenter()
    }
}
