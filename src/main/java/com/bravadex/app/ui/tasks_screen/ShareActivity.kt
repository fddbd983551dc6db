/*
 * Shows the user's promo code and brought-friends count, sending clicks on the code and the share
 * button to the presenter. The presenter answers through the view callbacks here: initText and
 * showDataAboutUser fill the views, copyPromocode and shareLink act on them, and showToast reports
 * results. The toast field is shared by showToast and onPause so that at most one toast from this
 * screen is visible.
 */
package com.bravadex.app.ui.tasks_screen

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.databinding.ActivityShareScreenBinding
import app.context.ext.copyToClipboard
import app.context.ext.shareText
import app.prefs.AppComponent
import app.prefs.AppSettings
import com.bravadex.domain.mvp.ui.share_screen.ShareScreenMvp
import com.bravadex.domain.mvp.ui.share_screen.ShareScreenPresenter

class ShareActivity :
    BaseActivityMvp<ShareScreenMvp.Presenter, ShareScreenMvp.View, ActivityShareScreenBinding>(),
    ShareScreenMvp.View {

    /**
     * Built on first access, which the base class or a click handler triggers.
     */
    override val presenter: ShareScreenPresenter by lazy {
        ShareScreenPresenter()
    }

    /**
     * The last toast shown, kept so a newer one or onPause can cancel it.
     */
    private var toast: Toast? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityShareScreenBinding {
        return ActivityShareScreenBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.apply {
            tvUserPromocode.setOnClickListener {
                presenter.onTvUserPromocodeClick()
            }

            buttonShareLinkWithFriends.setOnClickListener {
                presenter.onShareClick()
            }

            arrowBack.setOnClickListener { onBackPressed() }

            // In right-to-left layouts the promo code is aligned to the end side.
            if (isRtl())
                tvUserPromocode.gravity = Gravity.END
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { b ->
            // Hide the image once laid out if there is not enough room for it
            b.imageView5.post {
                // post runs after layout, so width is the measured size in pixels rather than 0.
                if (b.imageView5.width < 222)
                    b.imageView5.visibility = View.GONE
            }
        }
    }

    override fun shareLink(id: String, userLanguage: String) {
        shareText(prefs.allLinks.shareLink)
    }

    override fun showToast(text: String) {
        if (toast != null) {
            // Cancelling first makes a new message replace the old one instead of queuing behind
            // it.
            toast?.cancel()
        }
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun copyPromocode() {
        // Copies whatever text the view currently shows, normally the code set by
        // showDataAboutUser.
        copyToClipboard(binding?.tvUserPromocode?.text.toString())
    }

    override fun showDataAboutUser(
        promocode: String, freeDays: String, countOfFriends: String
    ) {
        binding?.apply {
            tvUserPromocode.text = promocode
            tvBroughtFriends.text = countOfFriends.toString()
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
        textAboutCopy: String
    ) {
        binding?.apply {
            this.title.text = title
            this.header.text = header
            // tvBroughtFriends is also set by showDataAboutUser, so whichever call runs last
            // decides its text.
            tvBroughtFriends.text = countOfBoughtFriendsPrefix
            buttonShareLinkWithFriends.text = shareLinkWithFriends
            tvOrSendThemYourPromocode.text = orSendThemYourPromoCode
        }
    }

    override fun onPause() {
        // Cancelled before leaving so the toast does not stay over the next screen.
        if (toast != null) {
            toast!!.cancel()
        }
        super.onPause()
    }

    /**
     * Read from AppComponent on every access; nothing is cached here.
     */
    private val prefs: AppSettings
        get() = AppComponent.instance.apiClient

}
