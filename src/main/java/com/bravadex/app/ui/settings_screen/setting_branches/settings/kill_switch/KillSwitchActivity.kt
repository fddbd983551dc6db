/*
 * Shows a kill switch info screen whose texts come from the presenter through initText, with a
 * back arrow and a button that opens the system VPN settings. The presenter is built lazily on
 * first access, so getPresenter always hands out the same instance.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.kill_switch

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding as ActivityBinding
import bindings.ActivityKillSwitchBinding
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.killswitch.KillSwitchMvp
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.killswitch.KillSwitchPresenter

class KillSwitchActivity :
    BaseActivityMvp<KillSwitchMvp.Presenter,
            KillSwitchMvp.View,
            ActivityKillSwitchBinding>(),
    KillSwitchMvp.View {

    /**
     * Created once on first access and reused for the activity's lifetime.
     */
    override val presenter: KillSwitchPresenter by lazy {
        KillSwitchPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because binding is nullable, a null binding leaves both the arrow and the button without
        // click handlers.
        binding?.apply {
            arrowBack.setOnClickListener { onBackPressed() }
            // The kill switch itself is configured in the system VPN settings
            btnGoToSettings.setOnClickListener { startActivity(Intent(Settings.ACTION_VPN_SETTINGS)) }
        }
    }

    /**
     * Arguments map to views in order: title, header, three intro paragraphs, then the button
     * label; with a null binding the call changes nothing.
     */
    override fun initText(
        title: String,
        header: String,
        intro1: String,
        intro2: String,
        intro3: String,
        btnOpenSettings: String
    ) {
        binding?.apply {
            tvTitle.text = title
            tvHeader.text = header
            tvIntro1.text = intro1
            tvIntro2.text = intro2
            tvIntro3.text = intro3
            btnGoToSettings.text = btnOpenSettings
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding =
        ActivityKillSwitchBinding.inflate(inflater)

}
