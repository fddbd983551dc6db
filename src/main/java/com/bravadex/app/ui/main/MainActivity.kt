/*
 * Hosts the main screen: a pager of tabs driven by a bottom navigation bar, set up through
 * presenter callbacks from the HomeVpnView contract. setTexts builds the pager and ad layer and
 * registers the fragment-result listener, while showLoading and showContent choose the selected
 * tab. MainNavigationHandler handles tab selection, the account result and fragment results.
 * Lifecycle events go to the ad layer, which exists only after setTexts has run.
 */
package com.bravadex.app.ui.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat

import PridaTix.CallbackDispatcher
import app.context.ext.getIntentExtra
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.ui.connect_ad.ConnectAdLayer
import com.bravadex.app.ui.settings_screen.SettingsScreenFragment
import com.bravadex.app.ui.settings_screen.setting_branches.account.AccountActivity
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import app.ui.binding.MainBinding as MainActivityBinding
import app.ui.home.HomeVpnContract
import app.ui.home.HomeVpnPresenter
import ui.main.navigation.MainNavigationHandler
import ui.main.navigation.MainPagerAdapter
import presentation.BaseMvp

class MainActivity : BaseActivityMvp<
    HomeVpnContract.HomeVpnPresenterContract,
    HomeVpnContract.HomeVpnView,
    MainActivityBinding,
    >(), HomeVpnContract.HomeVpnView, SettingsScreenFragment.SettingsClickListener {

    /**
     * The presenter is created on first access, and presenter casts it to HomeVpnPresenter, so
     * any other type would throw ClassCastException.
     */
    private val presenterLazy = lazy { HomeVpnPresenter(getIntentExtra<HomeVpnFragmentTexts?>("homeTexts", null)) }
    /**
     * This is a property initializer because activity-result launchers must be registered before
     * the activity is started. The result goes to MainNavigationHandler.
     */
    val accountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainNavigationHandler(this),
    )
    /**
     * Stays null until setTexts runs, so the lifecycle forwarding below does nothing before then
     * and after onDestroy.
     */
    private var connectAdLayer: ConnectAdLayer? = null
    var launchForStop = false

    /** True when the splash opened this screen only to stop the VPN (launch_for_stop). */
    fun shouldFinishOnDisconnect(): Boolean = launchForStop

    override fun showLoading() {
        // The extra selects the premium item and jumps the pager to page 1 without smooth
        // scrolling. The listener is attached afterwards, so this first selection does not reach
        // MainNavigationHandler.
        if (intent.getBooleanExtra("loadPremium", false)) {
            binding?.navigationBar?.selectedItemId = R.id.premiumFragment
            binding?.pager?.setCurrentItem(1, false)
        } else {
            binding?.navigationBar?.selectedItemId = R.id.homeVpnFragment
        }
        binding?.navigationBar?.setOnItemSelectedListener(MainNavigationHandler(this))
    }

    override fun onAccountClick() {
        val intent = Intent(this, AccountActivity::class.java)
        accountLauncher.launch(intent)
        overridePendingTransition(R.anim.open_screen, R.anim.nothing)
    }

    override fun inflateBinding(inflater: LayoutInflater) = MainActivityBinding.inflate(inflater)

    override val presenter get() = presenterLazy.value as HomeVpnPresenter

    override fun onDestroy() {
        // The ad layer is destroyed and dropped before super.onDestroy.
        connectAdLayer?.destroy()
        connectAdLayer = null
        super.onDestroy()
    }

    override fun onPause() {
        // The ad pauses before super.onPause and resumes after super.onResume, which keeps the two
        // calls symmetric.
        connectAdLayer?.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        connectAdLayer?.resumeAd()
    }

    override fun onStop() {
        // On stop, the ad layer is asked to dispose only if it is idle.
        connectAdLayer?.disposeIfIdle()
        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        connectAdLayer?.trimMemory(level)
    }

    override fun showContent() {
        binding?.navigationBar?.selectedItemId = R.id.premiumFragment
    }

    override fun setTexts(texts: HomeVpnFragmentTexts?) {
        // The adapter is rebuilt each time texts arrive. Swipes are disabled, so pages change only
        // through the navigation bar, and an off-screen limit of 3 keeps neighbouring pages alive.
        val adapter = MainPagerAdapter(this, texts)
        binding?.pager?.adapter = adapter
        binding?.pager?.isUserInputEnabled = false
        binding?.pager?.offscreenPageLimit = 3
        Firebase.analytics
        // Creating the ad layer here means lifecycle forwarding starts only after the first
        // setTexts.
        connectAdLayer = ConnectAdLayer(this)
        launchForStop = intent.getBooleanExtra("launch_for_stop", false)
        // Results under isLoadPremium reach MainNavigationHandler only while this activity is at
        // least started.
        supportFragmentManager.setFragmentResultListener("isLoadPremium", this, MainNavigationHandler(this))
    }

    override fun setNavigationLabels(
        home: String,
        premium: String,
        tasks: String,
        settings: String,
    ) {
        // findItem returns null for an id missing from the menu, and the safe call then skips that
        // title.
        binding?.let { ctx ->
            ctx.navigationBar.menu.findItem(R.id.homeVpnFragment)?.title = home
            ctx.navigationBar.menu.findItem(R.id.premiumFragment)?.title = premium
            ctx.navigationBar.menu.findItem(R.id.tasksFragment)?.title = tasks
            ctx.navigationBar.menu.findItem(R.id.settingsFragment)?.title = settings
        }
    }

    override fun applyWindowInsets(rootView: View?) {
        // Without a root view, no insets listener is installed.
        if (rootView == null) return

        ViewCompat.setOnApplyWindowInsetsListener(rootView, CallbackDispatcher(26, rootView, this))
    }

    // Switching to the home tab also tells the fragments that the account has changed
    fun selectTabsForState(
        isPremiumSelected: Boolean,
        isHomeSelected: Boolean,
    ) {
        // When both flags are true, premium is selected first and then home, so home wins and the
        // account-changed result is still sent.
        if (isPremiumSelected) {
            binding?.navigationBar?.selectedItemId = R.id.premiumFragment
        }
        if (isHomeSelected) {
            binding?.navigationBar?.selectedItemId = R.id.homeVpnFragment
            supportFragmentManager.setFragmentResult(
                "isChangedAccount",
                bundleOf("isChangedAccount" to true),
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
