/*
 * The fragment runs the VPN home screen. It shows connection status, the session timer, the chosen
 * server and a promo banner, and passes user actions to HomeVpnPresenter, which answers through
 * the HomeVpnScreen methods below. The presenter is built lazily from the "homeTexts" argument,
 * which setFragmentArgTexts can write. switchControl drives the switch animation as statuses
 * arrive in setStatus, and prefs and the nullable binding are shared by every method. Connecting
 * goes either straight to the VPN, through system consent in prepareVpn, or through
 * setRsyaLoadListener, which waits for an ad-load flag or a timer before calling vpn.connect.
 */
package com.bravadex.app.ui.home_vpn

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.frybits.harmony.getHarmonySharedPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseFragmentMvp
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.app.ui.select_vpn_server.SelectVpnServerActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.send_question.SendQuestionActivity
import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.Banner
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.TypeOfBanner
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.util.orFalse
import databinding.HomeVpnBinding
import de.blinkt.openvpn.core.PauseService
import app.prefs.AppComponent
import app.context.ext.*
import home.HomeVpnContract
import home.HomeVpnPresenter
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeVpnFragment2 : BaseFragmentMvp<HomeVpnContract.HomeVpnView,
        HomeVpnContract.HomeVpnScreen,
        HomeVpnBinding>(), HomeVpnContract.HomeVpnScreen {

    /**
     * Built on first access. The texts come from the serializable "homeTexts" argument, read with
     * the typed overload on API 33+ and with a cast before that. They are null when the argument
     * is missing or has another type.
     */
    override val presenter: HomeVpnPresenter by lazy {
        val texts: HomeVpnFragmentTexts? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("homeTexts", HomeVpnFragmentTexts::class.java)
        } else {
            arguments?.getSerializable("homeTexts") as? HomeVpnFragmentTexts
        }
        HomeVpnPresenter(texts)
    }

    /**
     * Prefix text for the connection timer. initTexts fills it and onTimerTick reads it, so it
     * stays empty until initTexts runs.
     */
    private var textBeforeTime = ""
    /**
     * Assigned only in the delayed-connect branch of setRsyaLoadListener. Holding it in a field
     * lets the timer's onFinish unregister the same instance.
     */
    private lateinit var rsyaLoadListener: SharedPreferences.OnSharedPreferenceChangeListener
    private lateinit var countDownTimer: CountDownTimer
    private  val switchControl by lazy { ConnectAnimationController() }

    /**
     * Receives the result of the VpnService consent screen launched by prepareVpn.
     */
    private val getContent =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) {
                // 0 is Activity.RESULT_CANCELED: the user refused consent, so the switch animation
                // returns to its first frame.
                if (it.resultCode == 0) {
                    val data: Intent? = it.data
                    switchControl.playFromStart()

                }
                // -1 is Activity.RESULT_OK: consent was granted, so the presenter connects.
                if (it.resultCode == -1) {
                    val data: Intent? = it.data
                    presenter.connectVpn()
                }
            }

    /**
     * Receives the server picked in SelectVpnServerActivity; results other than RESULT_OK are
     * ignored.
     */
    private val countryResult =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = it.data
                    val locations: Locations? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getSerializableExtra("country", Locations::class.java)
                    } else {
                        data?.getSerializableExtra("country") as? Locations
                    }

                    // locations is null when the "country" extra is missing or of another type,
                    // and isLoadPremium defaults to false.
                    presenter.onLocationSelected(locations, data?.getBooleanExtra("isLoadPremium", false) ?: false)

                }

            }
    /**
     * A getter rather than a stored value, so every use reads the client's prefs again.
     */
    private val prefs get() = AppComponent.instance.apiClient

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In right-to-left layouts the switch is hidden and mirrored. The coroutine below shows it
        // again after 100 ms in both layout directions.
        if(this.isRtl()){
            binding?.lavSwitch?.isVisible = false
            binding?.let {
                switchControl.flipHorizontally(it.lavSwitch)
            }

        }
        lifecycleScope.launch {
            delay(100L)
            binding?.lavSwitch?.isVisible = true
        }

        binding?.lavSwitch?.addLottieOnCompositionLoadedListener {
            binding?.imageView8?.isVisible = false
        }

        binding?.apply {
            lavSwitch.setIgnoreDisabledSystemAnimations(true)

            // Routes the controller's cancel and completion events to the presenter.
            switchControl.bind(lavSwitch, cancelBtn)
                .onCancel { presenter.onSwitchCancelled() }
                .onCompleted { presenter.onSwitchCompleted() }

            val arrowDrawable = resources.getDrawable(R.drawable.ic_arrow_front)

            arrowDrawable.isAutoMirrored = true



            lavSwitch.addLottieOnCompositionLoadedListener {
                imageView8.isVisible = false
            }



            switcherUseVpnOnlyForSocialMedia.apply {
                // When socialNoChange is true the switch can neither be focused nor clicked, so
                // the user cannot change it; it is still set from code.
                isFocusable = !prefs.mainSettings.socialNoChange
                isClickable = !prefs.mainSettings.socialNoChange
                setOnCheckedChangeListener { _, isChecked ->
                    presenter.onSocialOnlyChanged(isChecked)
                }
            }

            ivQuestionMark.setOnClickListener {
                presenter.onQuestionMarkClicked()

            }

            btnChangeLocation.setOnClickListener {
                countryResult.launch(
                    Intent(
                        requireContext(),
                        SelectVpnServerActivity::class.java
                    )
                )
                // Replaces the default transition with open_screen for the incoming activity.
                requireActivity().overridePendingTransition(R.anim.open_screen, R.anim.nothing)
            }

            cancelBtn.setOnClickListener {
                // Stops the VPN directly, without going through the presenter.
                AppComponent.instance.vpn.stop()
            }

            lavSwitch.setOnClickListener {
                // The traffic counter is reset to -1 only when neither PauseService is running nor
                // the kill switch is on. The presenter then handles the tap.
                if (!isServiceRunning(requireContext(), PauseService::class.java) && !prefs.isUserPaused) {
                    prefs.setTrafficUsed(-1L)
                }
                presenter.onSwitchClicked()
            }

            // Listens for the "isDeletedAccount" fragment result; only a true value marks the
            // presenter as disconnected.
            setFragmentResultListener("isDeletedAccount") { _, bundle ->
                val isDeleted = bundle.getBoolean("isDeletedAccount")
                if(isDeleted) {
                    presenter.setConnectedState(false)
                }
            }

        }
    }

    /**
     * The outcome of the notification permission request is not used.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()
    ){  _ ->

    }

    /**
     * Asks only on API 33+, only while POST_NOTIFICATIONS is not granted and the user is not
     * logged in. Each time it asks, it also stores setTrialUsed(true).
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED && !prefs.isLoggedIn
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                prefs.setTrialUsed(true)
            }
        }
    }

    /**
     * Runs on every resume; the conditions in askNotificationPermission decide whether a request
     * is actually made.
     */
    override fun onResume() {
        super.onResume()
        askNotificationPermission()
    }

    /**
     * Returns true when at least one activity resolves the "android.net.vpn.SETTINGS" action. Any
     * exception from the package query is logged and counts as false.
     */
    private fun isAppInVpnSettings(context: Context): Boolean {
        return try {
            val intent = Intent("android.net.vpn.SETTINGS")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val activities = context.packageManager.queryIntentActivities(
                intent,
                0
            )
            activities.isNotEmpty()
        } catch (e: Exception) {
            Log.e("VPN", "HomeVpnFragment2.isAppInVpnSettings Error checking VPN settings: ${e.message}")
            false
        }
    }

    /**
     * An icon value of "default" keeps the layout's image; any other value is loaded at size 22.
     * Close hides the prompt and reports "close". A tap reports "open", then opens the link with
     * ACTION_VIEW for EXTERNAL, or treats it as a screen key for openScreen for APP. Other types
     * are only reported.
     */
    override fun initBanner(banner: Banner){
        binding?.run {

            if(banner.icon != "default"){
                this.imageView3.loadResizedImageDefault(banner.icon, size = 22)
            }
            crossBtn.setOnClickListener {
                promptFreePremium.isVisible = false
                presenter.sendBannerAction(
                        banner.id,
                        "close"
                )
            }
            promptFreePremium.setOnClickListener {
                presenter.sendBannerAction(
                        banner.id,
                        "open"
                )
                when(banner.type){
                    TypeOfBanner.EXTERNAL -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.link)))
                    }
                    TypeOfBanner.APP ->{
                        openScreen(banner.link)

                    }
                    else -> {
                    }
                }





            }
        }
    }


    /**
     * Setting isChecked from code still fires the listener set in onViewCreated when the state
     * changes, so presenter.onSocialOnlyChanged runs as well.
     */
    override fun onShowStateOfSwitcherOnlyForSocialMedia(showSpecialOffer: Boolean) {
        binding?.apply {
            switcherUseVpnOnlyForSocialMedia.isChecked = showSpecialOffer
        }
    }

    /**
     * Returns the switch animation to its first frame.
     */
    override fun cancelAll() {
        switchControl.playFromStart()
    }

    /**
     * Returns the unformatted time_of_connect template, with its placeholders still in place.
     */
    override val stringNotNerwork: String
        get() = requireContext().getString(R.string.time_of_connect)

    /**
     * Newlines in the country name become spaces so the title stays on one line. The timer prefix
     * is only stored here and shown later by onTimerTick.
     */
    override fun initTexts(texts: HomeVpnFragmentTexts) {
        binding?.apply {
            tvBannerDescription.text = texts.bannerText
            tvBanner.text = texts.bannerTitle
            textBeforeTime  = texts.textWithTime
            cancelBtn.text = texts.cancelBtnText
            serverText.text = texts.serverText
            tvOnlySocialNetwork.text = texts.onlySocialMediaText
            selectedServerTitle.text = texts.selectedServerCountryName.replace("\n", " ")
            tvConnectionStatus.text = texts.statusVpnTextOff
        }
    }

    /**
     * False when the view is gone (binding is null).
     */
    override val isCancelVisible: Boolean get() = orFalse(binding?.cancelBtn?.isVisible)


    /**
     * Clears the controller's listeners only while the binding still exists, before the base class
     * tears the view down.
     */
    override fun onDestroyView() {
        if(binding?.lavSwitch != null)
            switchControl.clearListeners()
        super.onDestroyView()
    }

    /**
     * Fills the time_of_connect HTML template with four values: the green hex colour, the prefix
     * (empty when hideConnectionText is true), a second colour and the time. With
     * hideConnectionText true, the second colour is text_color instead of second_text_color.
     */
    override fun onTimerTick(time: String, hideConnectionText: Boolean) {
        binding?.run {
            Log.d("TAG", "hideConnectionText: $hideConnectionText")
            val green = colorToHex(requireContext().getColorCompat(R.color.third_text_color))
            val gray = if(hideConnectionText){
                colorToHex(requireContext().getColorCompat(R.color.text_color))
            }else{
                colorToHex(requireContext().getColorCompat(R.color.second_text_color))
            }
            tvTimeOfConnection.text = Html.fromHtml(this@HomeVpnFragment2.getString(
                    R.string.time_of_connect, green, if(hideConnectionText)"" else textBeforeTime, gray, time
            ), Html.FROM_HTML_MODE_LEGACY)
            tvTimeOfConnection.isVisible = true
        }
    }

    /**
     * Publishes "isLoadPremium" = true for a listener in the fragment manager.
     */
    override fun sendIsLoadPremiumToActivity() {
        setFragmentResult("isLoadPremium", bundleOf("isLoadPremium" to true))
    }

    override fun restoreLoadingState() {
        switchControl.restoreLoading()
    }

    /**
     * Stores the texts in the existing arguments so a later lazy presenter build can read them;
     * returns null when the fragment has no arguments.
     */
    override fun setFragmentArgTexts(texts: HomeVpnFragmentTexts): Unit? {
        return arguments?.run {
            putSerializable("homeTexts", texts)
        }
    }

    /**
     * Marks the switch as checked, shows the connected UI and resets the animation frame.
     */
    override fun setRestoredConnectedStatus() {
        prefs.setSwitcherChecked(true)
        showConnectedState()
        switchControl.resetFrame()
    }

    /**
     * Only when showAdOnConnect is exactly 1 is connecting delayed; any other count connects at
     * once. In the delayed path, whichever comes first connects: the Harmony "prefs" flag
     * "rsya_load_success" turning true, or the timer ending. For example, a delay of 5 seconds
     * gives a 5000 ms timer with 1000 ms ticks that do nothing.
     */
    override fun setRsyaLoadListener(s: SelectedVpnServerData) {
        if (prefs.showAdOnConnect == 1){
            // Connects once the ad has loaded, or when the timer runs out
            val preferences = context?.getHarmonySharedPreferences("prefs")
            // onFinish connects without an ad, removes the flag listener and logs the delay used.
            countDownTimer = object : CountDownTimer(prefs.maxDelay * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) { }

                override fun onFinish() {
                    Log.d("777888", "setRsyaLoadListener onFinish()")
                    AppComponent.instance.vpn.connect(s)
                    preferences?.unregisterOnSharedPreferenceChangeListener(rsyaLoadListener)
                    presenter.sendLog("ad not loaded. delay ${prefs.maxDelay}")
                }
            }
            // Only a change of "rsya_load_success" to true reacts; a false value is ignored and
            // the timer keeps running.
            rsyaLoadListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                when (key) {
                    "rsya_load_success" -> {
                        val newValue = sharedPreferences.getBoolean(key, false)
                        if (newValue) {
                            // Unregisters first and then cancels the timer, so the server is
                            // connected only once and the interstitial is shown right after.
                            sharedPreferences.unregisterOnSharedPreferenceChangeListener(rsyaLoadListener)
                            AppComponent.instance.vpn.connect(s)
                            showInterstitial()
                            countDownTimer.cancel()
                            Log.d("777888", "setRsyaLoadListener PreferenceChangeListener")
                        }
                    }

                }
            }
            // When context is null, preferences is null and nothing is registered, so only the
            // timer can connect.
            preferences?.registerOnSharedPreferenceChangeListener(rsyaLoadListener)
            countDownTimer.start()
            // Puts the UI into its loading state while the wait runs, through the else branch of
            // setStatus.
            setStatus(StatusOfVpn.LEVEL_CONNECTING_SERVER_REPLIED)

        }else{
            AppComponent.instance.vpn.connect(s)
        }

    }

    /**
     * Maps VPN status to the UI. LEVEL_NOTCONNECTED clears agreed, shows the disconnected UI and
     * finishes the activity when MainActivity asks for it; the host must be a MainActivity or the
     * cast throws. LEVEL_CONNECTED sets agreed, starts the looping animation and tells the
     * presenter. LEVEL_VPNPAUSED acts like a disconnect without finishing. Every other status
     * shows loading.
     */
    override fun setStatus(status: StatusOfVpn) {
        binding?.apply {
            when (status) {
                StatusOfVpn.LEVEL_NOTCONNECTED -> {
                    prefs.setSwitcherChecked(false)
                    statusIsDisconnected()
                    if ((activity as MainActivity).shouldFinishOnDisconnect()) {
                        (activity as MainActivity).finish()
                    }
                }

                StatusOfVpn.LEVEL_CONNECTED -> {
                    prefs.setSwitcherChecked(true)
                    showConnectedState()
                    switchControl.playFromConnected()
                    presenter.onConnected()
                    Log.d("777888", "showvpnforenable ${prefs.showAdOnConnect}")
                }

                StatusOfVpn.LEVEL_VPNPAUSED -> {
                    prefs.setSwitcherChecked(false)
                    statusIsDisconnected()
                }
                else -> {
                    switchControl.restoreLoading()
                }
            }
        }
    }

    /**
     * Resets the presenter's connected flag, greys the status text, hides and empties the timer,
     * and rewinds the switch animation.
     */
    private fun statusIsDisconnected(){
        binding?.apply {
            presenter.setConnectedState(false)
            tvConnectionStatus.setTextColorRes(R.color.second_text_color)
            tvTimeOfConnection.isVisible = false
            tvTimeOfConnection.text = ""
            switchControl.playFromStart()
        }
    }


    /**
     * Acts only when the host activity has the bottom navigation view, even for keys that just
     * start an activity. Keys outside the listed ones do nothing.
     */
    private fun openScreen(type: String){
        val nav = requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        if (nav != null){
            when(type){
                "ticket" ->  requireActivity().launchScreen(SendQuestionActivity::class)
                "promocode" -> requireActivity().launchScreen(PromoCodeActivity::class)
                "friends" -> nav.selectedItemId = R.id.tasksFragment
                "premium" -> nav.selectedItemId = R.id.premiumFragment
                "proxy" -> requireActivity().launchScreen(ProxyActivity::class)
                "settings" -> nav.selectedItemId =  R.id.settingsFragment
            }
        }


    }


 /**
  * VpnService.prepare returns an intent when consent is still needed, and the intent is launched
  * through getContent. When it returns null and the VPN settings action resolves, the user is sent
  * to a dialog that opens system VPN settings. Otherwise the presenter connects.
  */
 private fun prepareVpn() {
     val crr = VpnService.prepare(requireContext())
     if (crr != null) {
         getContent.launch(crr)

     }else{
         val context = requireContext()
         if (isAppInVpnSettings(context)) {
             AlertDialog.Builder(requireContext())
                 .setTitle("VPN Permission Required")
                 .setMessage("Please enable VPN permission for this app in VPN settings.")
                 .setPositiveButton("Open Settings"
                 ) { _, _ ->
                     startActivity(Intent("android.net.vpn.SETTINGS"))
                 }
                 .setNegativeButton("Cancel", null)
                 .show()
         } else {
             presenter.connectVpn()
         }
     }

 }

    /**
     * true connects when the VPN is already prepared, and otherwise hands the permission step to
     * the presenter. false stops the VPN and, with ads enabled and page index 1, stores the
     * referral code "vpn_disable" before showing an interstitial. Exceptions on the false path are
     * caught and dropped.
     */
    override fun setConnection(isEnabled: Boolean) {
        binding?.run {
            when (isEnabled) {
                true -> {
                    if (!hasVpnPermission()) {
                        presenter.onVpnPermissionRequired()
                    } else {
                        presenter.connectVpn()
                    }
                }
                false -> {
                    try {
                        AppComponent.instance.vpn.stop()
                        if (AdModeManager.isYandexReady && prefs.pageIndex == 1 ) {
                            prefs.setReferralCode("vpn_disable")
                            showInterstitial()
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    override fun setStatusOfConnection(text: String) {
        binding?.tvConnectionStatus?.text = text
    }

    /**
     * A locationChnge of -1 or 0 shows the ic_flash icon. Any other value loads the asset
     * "<iconName>.png", so iconName "fr" reads "fr.png"; opening a missing asset throws.
     */
    override fun showCountry(
            locationChnge: Int,
            countryName: String,
            iconName: String,
    ) {
        binding?.run {
            selectedServerTitle.text = countryName.replace("\n", " ")
            if (locationChnge == -1 || locationChnge ==  0) {
                itemFlagOfCountry.setImageResource(R.drawable.ic_flash)
            }
            else {
                val ims: InputStream? = context?.assets?.open("$iconName.png")
                val d = ims.use { Drawable.createFromStream(it, null) }
                itemFlagOfCountry.setImageDrawable(d)
            }
        }
    }

    override fun setVpnServerName(serverName: String) {
        binding?.selectedServerTitle?.text = serverName
    }


    /**
     * Shows a dialog titled "Error" with comment as its text.
     */
    override fun showErrorDialog(error: Throwable, comment: String, feedbackText: String) {
        if (error is ServerError) {
            getErrorDialog(
                    title = "Error",
                    text = comment
            ).show()
        } else {
            getErrorDialog(
                    title = "Error",
                    text = comment
            ).show()
        }
    }

    /**
     * The positive button starts the VPN consent flow; the negative button rewinds the switch
     * animation.
     */
    override fun showBottomDialogAboutVpnProfile(title: String, message: String, positiveButtonText: String) {
        showFragmentBottomSheetMessage(
                title = title,
                message = message,
                positiveButtonText = positiveButtonText,
                positiveButtonOnClick = {
                    prepareVpn()
                },
                onDismiss = {
                    switchControl.playFromStart()
                }
        )
    }
    /**
     * The first button opens app rating; the second opens SendQuestionActivity.
     */
    override fun showBottomSheetDialogDoYouLikeBravaDex(title: String, message: String,firstBtn: String,secondBtn: String) {
        showFragmentBottomSheetTwoButtons(
            title = title,
            message = message,
            positiveButtonText = firstBtn,
            positiveButtonOnClick = {
                requireActivity().openInStore()
            },
            negativeButtonText = secondBtn,
            negativeButtonOnClick = {
                requireActivity().launchScreen(SendQuestionActivity::class)
            }
        )

    }

    override fun showQuestionMarkBottomDialog(title: String, message: String, positiveButtonText: String) {
        showFragmentBottomSheetMessage(
                title = title,
                message = message,
                positiveButtonText = positiveButtonText
        )
    }

    override fun showRegistrationActivity() {
        requireActivity().launchScreen(RegistrationActivity::class)
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing)
    }

    override fun showSocialOnlyButton() {
        binding?.btnSelectOnlySocial?.isVisible = true
    }
    /**
     * Runs only with ads enabled, and the value of getProfileImageUrl chooses the ad source.
     * "cascade_admob_rsya" uses deviceAdapter when isAdmobLoaded is true and reporter otherwise.
     * "rsya_mediation" always uses reporter. "none" and other values show nothing.
     */
    override fun showInterstitial(){
        if(AdModeManager.isYandexReady) {
            if (prefs.profileImageUrl != "none") {
                if (prefs.profileImageUrl == "cascade_admob_rsya") {

                    if (prefs.isAdmobLoaded) {
                        Log.d("777888", "showInterstitial admobAdLoadSuccess = ${prefs.isAdmobLoaded}")
                        AppComponent.instance.deviceAdapter.onStart()
                    } else {
                        Log.d("777888", "showInterstitial admobAdLoadSuccess = ${prefs.isAdmobLoaded}")
                        AppComponent.instance.reporter.onStart()
                    }

                } else if (prefs.profileImageUrl == "rsya_mediation") {
                    AppComponent.instance.reporter.onStart()
                }
            }
        }
    }

    override fun showPromtView(isShow: Boolean) {
        binding?.promptFreePremium?.isVisible = isShow
    }
    /**
     * Sets the presenter's connected flag, turns the status text green and shows the timer.
     */
    override fun showConnectedState() {
        binding?.apply {
            presenter.setConnectedState( true)
            tvConnectionStatus.setTextColorRes(R.color.green_text_color)
            tvTimeOfConnection.isVisible = true
        }
    }
    /**
     * Supplies the view binding that the base fragment keeps in binding.
     */
    override fun inflate(
            inflate: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
    ): HomeVpnBinding {
        return HomeVpnBinding.inflate(
                inflate, container, attachToParent
        )
    }

    /**
     * A server error from the connect path shows its translated message in the error dialog.
     */
    override fun showServerError(error: ServerError, message: String) {
        showErrorDialog(error, message, "")
    }

    companion object {
        fun createSwitchControl() = ConnectAnimationController()

        /** Hides the placeholder image once the switch animation has loaded. */
        @JvmStatic
        fun hideLoadingViewOnLoaded(binding: HomeVpnBinding, composition: LottieComposition) {
            binding.imageView8.isVisible = false
        }

        @JvmStatic
        fun onSwitchAnimationLoaded(fragment: HomeVpnFragment2, composition: LottieComposition) {
            fragment.binding?.imageView8?.isVisible = false
        }
    }
}
