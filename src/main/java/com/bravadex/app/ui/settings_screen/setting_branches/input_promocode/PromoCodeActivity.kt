/*
 * Shows the promo-code entry screen, sends the entered code to a presenter, then switches the
 * screen to an error or success state when the presenter reports back. The presenter is created
 * lazily, and it supplies every visible text through showPromocodeTexts. The back, paste and
 * activate listeners get the activity and the binding, so they can read the input field and call
 * activatePromoCode. Every view update is skipped when binding is null.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.input_promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivityMvp
import app.ui.binding.ActivityPromoCodeBinding
import promocode.ApplyPromoClickListener
import promocode.BackClickListener
import promocode.PasteClickListener
import app.promocode.PromocodeContract
import app.promocode.PromocodePresenter

class PromoCodeActivity :
    BaseActivityMvp<PromocodeContract.PromocodeActions, PromocodeContract.PromocodeView, ActivityPromoCodeBinding>(),
    PromocodeContract.PromocodeView {

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPromoCodeBinding.inflate(inflater)
    /**
     * Lazy, so the presenter is built only when the base class or a listener first reads it.
     */
    override val presenter: PromocodePresenter by lazy { PromocodePresenter() }

    // Forwards the entered code to the presenter for activation
    fun activatePromoCode(code: String) {
        // This is the path from the activate listener to the presenter, which answers through
        // showError or showSuccess.
        presenter.activatePromocode(code)
    }

    override fun showPromocodeTexts(
        title: String,
        header: String,
        bodyText: String,
        etPromocodeHint: String,
        textPaste: String,
        btnActivateText: String,
        headerActivated: String,
        bodyTextActivated: String,
        buttonCloseText: String
    ) {
        binding?.let {
            it.titleText.text = title
            it.headerText.text = header
            it.mainText.text = bodyText
            it.promocodeInput.hint = etPromocodeHint
            it.pasteText.text = textPaste
            it.activateButton.text = btnActivateText
            // The activated panel gets its default texts here, but showSuccess later replaces the
            // header and body with the presenter's own title and message.
            it.promoActiveStatus.activatedHeader.text = headerActivated
            it.promoActiveStatus.activatedBody.text = bodyTextActivated
            it.promoActiveStatus.activatedClose.text = buttonCloseText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached only after super.onCreate, and only if binding is not null at
        // that point; otherwise no button responds.
        binding?.let {
            it.backArrow.setOnClickListener(BackClickListener(this))
            it.pasteText.setOnClickListener(PasteClickListener(this, it))
            it.activateButton.setOnClickListener(
                ApplyPromoClickListener(
                    this,
                    it
                )
            )
        }
    }

    override fun showError(text: String) {
        binding?.let { binding ->
            binding.run {
                // Only the divider and the message change, so the form and the typed code stay on
                // screen for another try; nothing here hides errorText again.
                dividerView.setBackgroundResource(R.drawable.edittext_code_error)
                errorText.text = text
                errorText.visibility = View.VISIBLE
            }
        }

    }

    override fun showSuccess(title: String, message: String) {
        binding?.let { binding ->
            binding.run {
                // The input form is hidden and the activated panel takes its place, and its close
                // button acts like the system back button.
                fieldsLayout.visibility = View.GONE
                promoActiveStatus.activatedHeader.text = title
                promoActiveStatus.activatedBody.text = message
                promoActiveStatus.activatedLayout.visibility = View.VISIBLE
                promoActiveStatus.activatedClose.setOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    companion object {
        fun applyPromoCode(activity: PromoCodeActivity, code: String) = activity.activatePromoCode(code)
    }

}
