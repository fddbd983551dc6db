/*
 * Shows the about screen. initText only assigns four ready strings to the title, the rights
 * notice and the two link buttons. onCreate attaches the privacy-policy, terms-of-use and back
 * listeners and reads the app's own version name. The presenter is a lazy value cast to
 * AboutApplicationPresenter on each access, and all view work goes through the nullable binding, so it is
 * skipped when that is null.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.help.about_of_application

import about.BackClickListener
import about.OpenPrivacyPolicyListener
import about.OpenTermsOfUseListener
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application.AboutApplicationMvp
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application.AboutApplicationPresenter
import com.bravadex.app.base.ui.BaseActivityMvp
import app.ui.binding.AboutBinding
import app.context.ext.showToast
import app.ui.settings.ComponentFactory

class AboutApplicationActivity : BaseActivityMvp<AboutApplicationMvp.Presenter, AboutApplicationMvp.View, AboutBinding>(),
    AboutApplicationMvp.View
{
    val presenterLazy = lazy(ComponentFactory(9))

    override val presenter: AboutApplicationPresenter
        get() = presenterLazy.value as AboutApplicationPresenter

    override fun inflateBinding(inflater: LayoutInflater): AboutBinding =
        AboutBinding.inflate(inflater)

    override fun initText(
        title: String,
        allRightReserved: String,
        privacyPolicy: String,
        termsOfUse: String
    ) {
        binding?.let { mvpActivity ->
            mvpActivity.titleText.text = title
            mvpActivity.allRightsReserved.text = allRightReserved
            mvpActivity.allRightsReserved.text = allRightReserved
            mvpActivity.btnPrivacyPolicy.text = privacyPolicy
            mvpActivity.btnTermsOfUse.text = termsOfUse
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { mvpActivity ->
            val aboutBinding = mvpActivity
            aboutBinding.btnPrivacyPolicy.setOnClickListener(OpenPrivacyPolicyListener(this))
            aboutBinding.btnTermsOfUse.setOnClickListener(OpenTermsOfUseListener(this))
            aboutBinding.arrowBack.setOnClickListener(BackClickListener(this))
            try {
                // Flags 0 ask only for the basic package info of this app's own package.
                // versionName is nullable, and a null leaves the version text empty.
                val version = packageManager.getPackageInfo(packageName, 0).versionName
                aboutBinding.versionText.text = version
            } catch (e: PackageManager.NameNotFoundException) {
                // If the lookup fails, the version text keeps its layout value and the exception
                // message appears as a toast.
                this.showToast("ERROR " + e.message)
            }
        }
    }
}
