/*
 * Shows the settings menu as a list whose labels the SettingsPresenterImpl supplies through
 * initText. Each row carries a click lambda that calls a companion helper, which opens another
 * screen, shares a store link or opens the store listing. Login state comes from the app
 * component's API client. The account and promo code rows send logged-out users to
 * registration, and the login button is shown only to those users. Account clicks by logged-in
 * users go to the host activity, which is captured as a SettingsClickListener when the fragment
 * attaches.
 */
package com.bravadex.app.ui.settings_screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravadex.app.R
import com.bravadex.app.adapter.settings.SettingsAdapter
import com.bravadex.app.adapter.settings.SettingsItem
import com.bravadex.app.base.ui.BaseFragmentMvp
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.HelpActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.about_of_application.AboutApplicationActivity
import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.SettingsActivity
import app.ui.binding.FragmentSettingsScreenBinding
import app.context.ext.launchScreen
import app.context.ext.openScreen
import app.context.ext.shareText
import app.prefs.AppSettings as AppPrefs
import app.prefs.AppComponent
import app.settings2.SettingsContract
import app.settings2.SettingsPresenterImpl

class SettingsScreenFragment : BaseFragmentMvp<SettingsContract.Presenter, SettingsContract.View2, FragmentSettingsScreenBinding>(),
    SettingsContract.View2 {

    /**
     * Stays null unless the host activity implements SettingsClickListener; while it is null, an
     * account click by a logged-in user does nothing.
     */
    private var clickListeners: SettingsClickListener? = null
    override val presenter by lazy { SettingsPresenterImpl() }
    /**
     * Created once with the fragment; every initText call replaces its items and reattaches it to
     * the list.
     */
    private val adapter = SettingsAdapter()

    companion object {
        @JvmStatic
        fun createPresenter() = SettingsPresenterImpl()

        // The helpers take the fragment explicitly because companion functions have no instance of
        // their own; callers ignore the fragment that apply returns.
        @JvmStatic
        fun openSettingsScreen(fragment: SettingsScreenFragment) =
            fragment.apply { openScreen(SettingsActivity::class) }
        @JvmStatic
        fun openHelpScreen(fragment: SettingsScreenFragment) =
            fragment.apply { openScreen(HelpActivity::class) }
        @JvmStatic
        fun openAccount(fragment: SettingsScreenFragment) = fragment.run {
            if (!AppComponent.instance.apiClient.user.loggedIn) {
                openScreen(RegistrationActivity::class)
            } else {
                clickListeners?.onAccountClick()
            }
        }
        // Same login check as openAccount, but here the registration screen also gets the
        // slide_in_bottom enter animation, matching the login button.
        @JvmStatic
        fun openPromoCode(fragment: SettingsScreenFragment) = fragment.run {
            if (!AppComponent.instance.apiClient.user.loggedIn) {
                openScreen(RegistrationActivity::class)
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_bottom,
                    R.anim.nothing
                )
            } else {
                openScreen(PromoCodeActivity::class)
            }
        }
        @JvmStatic
        fun openAboutApp(fragment: SettingsScreenFragment) =
            fragment.apply { requireActivity().launchScreen(AboutApplicationActivity::class) }
        // The shared text is a Play Store web link built from the package name at runtime, so it
        // follows the installed application id.
        @JvmStatic
        fun shareApp(fragment: SettingsScreenFragment) =
            fragment.apply { requireContext().shareText("https://play.google.com/store/apps/details?id=${requireContext().packageName}") }
        // Tries the market scheme first; if no installed app handles it, startActivity throws
        // ActivityNotFoundException and the same listing is opened through its https link instead.
        @JvmStatic
        fun rateApp(fragment: SettingsScreenFragment) = fragment.run {
            try {
                startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireContext().packageName)
                ))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id="
                                    + requireContext().packageName
                        )
                    )
                )
            }
        }
    }

    /**
     * Read on each call rather than cached, so the login state is current whenever the fragment
     * resumes.
     */
    private fun getPrefs(): AppPrefs = AppComponent.instance.apiClient

    private fun showRegistrationActivity() {
        openScreen(RegistrationActivity::class)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.nothing
        )
    }

    /**
     * Builds the rows in a fixed order: app settings, help, account, promo code, about, share and
     * rate; the last two have no description and pass their click by name.
     */
    override fun initText(
        title: String,
        settingApp: String,
        settingAppAbout: String,
        help: String,
        helpAbout: String,
        account: String,
        textRegistrationBtn: String,
        accountAbout: String,
        inputPromocode: String,
        inputPromocodeAbout: String,
        aboutApp: String,
        aboutAppAbout: String,
        shareApp: String,
        rateApp: String,
    ) {
        binding?.titleText?.text = title
        binding?.btnLogin?.text = textRegistrationBtn

        binding?.rvSettings?.adapter = adapter.apply {
            items = (
                mutableListOf(
                    SettingsItem(R.drawable.ic_settings_of_app, settingApp, settingAppAbout, {
                        openSettingsScreen(this@SettingsScreenFragment)
                    }),
                    SettingsItem(R.drawable.ic_settings_help, help, helpAbout, {
                        openHelpScreen(this@SettingsScreenFragment)
                    }),
                    SettingsItem(R.drawable.ic_settings_account, account, accountAbout, {
                        openAccount(this@SettingsScreenFragment)
                    }),
                    SettingsItem(R.drawable.ic_settings_activate_promocode, inputPromocode, inputPromocodeAbout, {
                        openPromoCode(this@SettingsScreenFragment)
                    }),
                    SettingsItem(R.drawable.ic_settings_about_app, aboutApp, aboutAppAbout, {
                        openAboutApp(this@SettingsScreenFragment)
                    }),
                    SettingsItem(R.drawable.ic_settings_share_tiptiopvpn, shareApp, onItemClickListener = {
                        shareApp(this@SettingsScreenFragment)
                    }),
                    SettingsItem(R.drawable.ic_rate_bravadex, rateApp, onItemClickListener = {
                        rateApp(this@SettingsScreenFragment)
                    }),
                )
            )
        }
    }

    interface SettingsClickListener {
        fun onAccountClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SettingsClickListener) {
            clickListeners = context
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.btnLogin?.apply {
            // Checked on every resume, so after coming back from registration as a logged-in user
            // the button is hidden.
            visibility = if (getPrefs().user.loggedIn) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Setting the listener again on each resume replaces the previous one rather than
            // adding another.
            setOnClickListener { showRegistrationActivity() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resources.getDrawable(R.drawable.ic_arrow_front).isAutoMirrored = true
    }

    /**
     * Passes container and attachToParent straight through to the generated binding.
     */
    override fun inflate(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentSettingsScreenBinding.inflate(layoutInflater, container, attachToParent)

}
