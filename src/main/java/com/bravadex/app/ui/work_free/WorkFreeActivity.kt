/*
 * Fills a screen of benefit and explanation texts and sends the user on to MainActivity from three
 * tap targets. onCreate reads the intent extras, wires the taps to openMainScreen and uses the
 * show_old_screen flag to choose which group of views is visible. openMainScreen starts
 * MainActivity with a WorkFreeActions callback that carries an expand flag, then sets the
 * transition animation. showAdNoticeTexts fills every text view whichever group is visible. The base
 * class gets the binding through inflateBinding and the presenter through presenter.
 */
package com.bravadex.app.ui.work_free

import androidx.viewbinding.ViewBinding as ActivityBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.context.ext.getIntentExtra
import app.context.ext.startFreshActivityWithCallback
import app.log.api.LogApi
import app.log.api.LogComponent
import app.ui.binding.WorkFreeBinding
import app.ui.workfree.WorkFreeActions
import app.ui.workfree.WorkFreeClickListener
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import presentation.PresenterContract

class WorkFreeActivity : BaseActivityMvp< LogApi.TaggedLogApi,  LogApi.TaggedLogSink, WorkFreeBinding>(),
    LogApi.TaggedLogSink {

    /**
     * False unless the intent sets show_old_screen, so the benefit-list layout is the default.
     */
    private var showOldScreen = false
    /**
     * Read from the "homeTexts" intent extra, null when absent.
     */
    var homeTexts: HomeVpnFragmentTexts? = null

    /**
     * Created lazily on first access, when the base class first reads it.
     */
    override val presenter by lazy { LogComponent() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeTexts = getIntentExtra("homeTexts", null)
        showOldScreen = intent.getBooleanExtra("show_old_screen", false)
        binding?.apply {
            // The icon and the continue button pass false and the disable-ads container passes
            // true; that value reaches MainActivity inside WorkFreeActions, which then opens the
            // premium tab.
            benefitIcon2.setOnClickListener(WorkFreeClickListener(this@WorkFreeActivity, 0))
            continueFreeButton.setOnClickListener(WorkFreeClickListener(this@WorkFreeActivity, 1))
            disableAdsContainer.setOnClickListener(WorkFreeClickListener(this@WorkFreeActivity, 2))
        }
        // With the flag off, the four benefit rows, their title and the icon are shown and the
        // explanation and description views are hidden; with it on, the layout's own visibility
        // stays as it is.
        if (!showOldScreen){
            binding?.apply {
                benefitsList4Container.visibility = View.VISIBLE
                benefitsList1Container.visibility = View.VISIBLE
                benefitsList2Container.visibility = View.VISIBLE
                benefitsList3Container.visibility = View.VISIBLE
                benefitsTitleText.visibility = View.VISIBLE
                coronaIcon.visibility = View.VISIBLE
                userExplainContainer.visibility = View.GONE
                descriptionSecondText.visibility = View.GONE
                descriptionFirstText.visibility = View.GONE
            }
        }
    }

    fun openMainScreen(isExpand: Boolean) {
        // MainActivity is started through startFreshActivityWithCallback with a WorkFreeActions
        // built from this activity and isExpand.
        startFreshActivityWithCallback(MainActivity::class, WorkFreeActions(this@WorkFreeActivity, isExpand))
        // Called right after the launch so Android applies these enter and exit animations to that
        // transition instead of the default ones.
        overridePendingTransition(R.anim.workfree_anim_in, R.anim.workfree_anim_out)
    }

    override fun showAdNoticeTexts(
        title: String,
        newUserBtnFree: String,
        newUserBtnPremium: String,
        newUserBtnPremiumPrice: String,
        benefitsTitle: String,
        benefitsList1: String,
        benefitsList2: String,
        benefitsList3: String,
        benefitsList4: String,
        descriptionFirst: String,
        descriptionSecond: String,
        explainTitle: String,
        explainDesc1: String,
        explainDesc2: String
    ) {
        binding?.apply {
            // Kotlin's uppercase() ignores the device locale, so "Welcome" becomes "WELCOME" in
            // any device language.
            titleText.text = title.uppercase()
            // Texts for both view groups are always filled, so switching show_old_screen needs no
            // change here.
            descriptionFirstText.text = descriptionFirst
            descriptionSecondText.text = descriptionSecond
            continueFreeButton.text = newUserBtnFree
            premiumButtonText.text = newUserBtnPremium
            premiumPriceText.text = newUserBtnPremiumPrice
            explainTitleText.text = explainTitle
            explainDescriptionText1.text = explainDesc1
            explainDescriptionText2.text = explainDesc2
            benefitsTitleText.text = benefitsTitle
            benefitText1.text = benefitsList1
            benefitText2.text = benefitsList2
            benefitText3.text = benefitsList3
            benefitText4.text = benefitsList4
        }
    }

    /**
     * Returns the generated binding typed as ActivityBinding so the base class can hold it.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding {
        return WorkFreeBinding.inflate(inflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
