/*
 * Shows the user's referral promo code and counters, and lets them copy the code or share a link.
 * Taps on the code and on the share button go to the lazily built ReferralPresenter. The
 * overridden view methods fill in texts, copy, share and show short messages. A single toast field
 * lets every new message, and pausing, cancel the previous one.
 */
package com.bravadex.app.ui.share_screen

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.context.ext.copyToClipboard
import app.context.ext.shareTextFromFragment
import app.ui.binding.ShareScreenBinding
import com.bravadex.app.base.ui.BaseFragmentMvp
import referral.ReferralContract
import referral.ReferralPresenter

class ShareScreenFragment: BaseFragmentMvp<ReferralContract.ReferralEvents, ReferralContract.ReferralView, ShareScreenBinding>(),
    ReferralContract.ReferralView {

    /**
     * Holds the one toast on screen so a new message or pausing can cancel it rather than letting
     * toasts queue up.
     */
    private var toast: Toast? = null

    /**
     * Created on first access and kept for the fragment's lifetime.
     */
    override val presenter: ReferralPresenter by lazy { ReferralPresenter() }

    override fun inflate(inflate: LayoutInflater, attachToParent: ViewGroup?, boolean: Boolean) =
        ShareScreenBinding.inflate(inflate, attachToParent, boolean)

    override fun showDataAboutUser(promocode: String, freeDays: String, countOfFriends: String) {
        // Binding writes use a safe call, so calls that arrive while no view binding exists change
        // nothing.
        binding?.apply {
            tvUserPromocode.text = promocode
            freeDaysText.text = freeDays.toString()
            countOfBoughtFriendsText.text = countOfFriends.toString()
        }
    }

    override fun initText(
        title: String,
        header: String,
        freeDaysPrefix: String,
        countOfBoughtFriendsPrefix: String,
        shareLinkWithFriends: String,
        orSendThemYourPromoCode: String,
        requireToAuth: String,
        textAboutCopy: String,
    ) {
        // freeDaysText and countOfBoughtFriendsText are also written by showDataAboutUser, so
        // whichever of the two methods runs last decides what these views show.
        binding?.apply {
            titleText.text = title
            headerText.text = header
            freeDaysText.text = freeDaysPrefix
            countOfBoughtFriendsText.text = countOfBoughtFriendsPrefix
            buttonShareLinkWithFriends.text = shareLinkWithFriends
            orSendPromocodeText.text = orSendThemYourPromoCode
        }
    }

    override fun onPause() {
        // Cancelling here keeps a pending message from staying on screen after the user leaves.
        toast?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // Скрывает изображение, если оно уже 222 пикселей
            imageView5.post {
                if (imageView5.width < 222) {
                    imageView5.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvUserPromocode.setOnClickListener { presenter.onCopyClicked() }
            buttonShareLinkWithFriends.setOnClickListener { presenter.onShareClicked() }
            // When isRtl() is true the promo code is aligned to the end edge so it reads from the
            // right.
            if (isRtl()) {
                tvUserPromocode.gravity = Gravity.END
            }
        }
    }

    override fun showToast(s: String) {
        displayToast(s)
    }

    override fun shareLink(id: String, userLanguage: String) {
        // The address takes id as a path segment and userLanguage as the ln query value, e.g. id
        // "a1" and language "de" give ".../share/a1/?ln=de", before it goes to
        // shareTextFromFragment.
        shareTextFromFragment("https://app-site.example/share/$id/?ln=$userLanguage")
    }

    override fun copyPromocode() {
        // Copies the code as currently displayed, so it matches what showDataAboutUser last set.
        requireContext().copyToClipboard(binding?.tvUserPromocode?.text.toString())
    }

    /**
     * Cancels the previous toast before showing a new short one, so rapid messages replace each
     * other; requireContext() needs the fragment to be attached.
     */
    fun displayToast(text: String){
        toast?.cancel()
        toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
        toast?.show()
    }
}
