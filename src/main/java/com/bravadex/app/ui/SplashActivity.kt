/*
 * Entry screen that plays a looping load animation, requests the push token and passes it to the
 * presenter's update check, then routes to MainActivity, WorkFreeActivity or the policy screen.
 * The view methods here are the SplashContract.SplashView callbacks for SplashPresenter. onResume
 * starts the check only while isPolicyOpened is false, and navigateToPolicy sets that flag.
 * Settings are read fresh from ServiceLocator on every access through the companion getter.
 */
package com.bravadex.app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.SplashBinding
import com.airbnb.lottie.LottieDrawable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.base.ui.LocaleWrapper
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.work_free.WorkFreeActivity
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.ui.splash_screen.SplashContract
import com.bravadex.domain.mvp.ui.splash_screen.SplashPresenter
import androidx.activity.result.contract.ActivityResultContracts
import app.context.ext.startFreshActivityWithCallback
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.splash.SplashResultListener
import app.splash.StartActivityAction
import androidx.viewbinding.ViewBinding as ActivityBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivityMvp<SplashContract.SplashPresenter, SplashContract.SplashView, SplashBinding>(),
    SplashContract.SplashView {

    /**
     * Set once the policy screen is launched, and nothing here clears it, so later onResume calls
     * skip the update check.
     */
    private var isPolicyOpened = false
    override val presenter by lazy {
        SplashPresenter()
    }
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    val policyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SplashResultListener(this))

    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding {
        return SplashBinding.inflate(inflater)
    }

    companion object {
        private val settings: AppSettings
            get() = AppComponent.instance.apiClient
    }

    /**
     * Always turns biometrics off. The reporter loads for any profileImageUrl other than "none",
     * and the device adapter also loads only for one specific value.
     */
    override fun showSplash() {
        settings.setRsyaLoaded(false)
        if (settings.profileImageUrl != "none") {
            AppComponent.instance.reporter.onResult(this)
            AppComponent.instance.reporter.load()
            if (settings.profileImageUrl == "cascade_admob_rsya") {
                AppComponent.instance.deviceAdapter.onResult(this)
                AppComponent.instance.deviceAdapter.load()
            }
        }
    }

    override fun initListeners() {
        // Starts the load animation, which loops without end.
        binding?.run {
            includeSplash.lottieView.run {
                setAnimation(R.raw.icon_load)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    }

    override fun showVpnStatus(baseId: String) {
        // Tags the analytics user with the given base id.
        FirebaseAnalytics.getInstance(application).setUserProperty("device_base_id", baseId)
    }

    override fun showDialog(key: String, value: String) {
        val bundle = android.os.Bundle()
        bundle.putString(key, value)
        // Logs an "app_event" analytics event that carries one key/value pair.
        FirebaseAnalytics.getInstance(application).logEvent("app_event", bundle)
    }

    override fun showMainScreen(
        texts: HomeVpnFragmentTexts
    ) {
        // Routing example: with no "open_premium" extra, ads available and the old-user notice
        // switched off, a new user goes to WorkFreeActivity, while ads being unavailable always
        // leads to MainActivity. Every branch passes the texts as homeTexts and turns off the
        // transition animation; the old-user notice opens WorkFreeActivity on its old screen.
        if (intent.getStringExtra("type") == "open_premium") {
            startFreshActivityWithCallback(MainActivity::class, StartActivityAction(texts, 3))
            overridePendingTransition(0, 0)
        } else {
            if (AdModeManager.isReady && settings.isAdsEnabled) {
                startFreshActivityWithCallback(WorkFreeActivity::class, StartActivityAction(texts, 0))
                overridePendingTransition(0, 0)
            } else if (AdModeManager.isReady && settings.isFirstLaunch) {
                startFreshActivityWithCallback(WorkFreeActivity::class, StartActivityAction(texts, 1))
                overridePendingTransition(0, 0)
            } else {
                startFreshActivityWithCallback(MainActivity::class, StartActivityAction(texts, 2))
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun showUpdatePopup(title: String, message: String, btnOk: String) {
        // The dialog cannot be dismissed, and its button opens the policy screen.
        createNonCancelableErrorDialog(title, message, btnOk, {
            navigateToPolicy()
        }).show()
    }

    override fun navigateToPolicy() {
        isPolicyOpened = true
        val policyIntent = Intent(this, PolicyActivity::class.java)
        policyLauncher.launch(policyIntent)
    }

    override fun showForcedUpdatePopup(
        title: String,
        message: String,
        btnOk: String,
        btnCancel: String,
        item: MainInfoResponse
    ) {
        // OK opens the policy screen, and cancel closes the splash.
        createNonCancelableErrorDialogWithCancel(title, message, btnOk, btnCancel, { navigateToPolicy() }) {
            finish()
        }.show()
    }

    override fun onVpnConnected() {
        // Hands over to MainActivity with launch_for_stop set and removes the splash from the back
        // stack.
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("launch_for_stop", true)
        }

        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-empty timezone setting is used as the locale for the loading texts, and an empty
        // one leaves the default strings.
        with(settings.getTimezone()) {
            if (isNotEmpty()) {
                val context = LocaleWrapper.wrap(this@SplashActivity, this)
                val localizedResources = context.resources
                binding?.includeSplash?.loadingText?.text = localizedResources.getString(R.string.load_loading)
                binding?.includeSplash?.waitText?.text = localizedResources.getString(R.string.load_wait_please)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again after returning from PolicyActivity, so the flag prevents a second
        // update check.
        if (!isPolicyOpened) {
            try {
                val applyPushToken: (String) -> Unit = { token ->
                    presenter.showLoadError(token)
                }

                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(applyPushToken)
                    .addOnCanceledListener(SplashResultListener(this))
                    .addOnFailureListener(SplashResultListener(this))
            } catch (_: Throwable) {
                // Any exception while requesting the token reports a load error with an empty
                // message instead of crashing.
                presenter.showLoadError("")
            }
        }
    }

    override fun navigateToOnboarding(texts: HomeVpnFragmentTexts) {
        // Hides the splash overlay and starts the splash navigation graph with texts as its start
        // arguments.
        binding?.includeSplash?.root?.isVisible = false
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.splash_navigation)
        navController.setGraph(graph, bundleOf("texts" to texts))
    }
}
