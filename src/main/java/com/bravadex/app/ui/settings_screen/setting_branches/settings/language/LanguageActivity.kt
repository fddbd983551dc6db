/*
 * Lists the languages from the app settings and lets the user pick one, passing the choice to the
 * presenter and closing once it reports the change. onCreate asks the presenter to load its
 * strings and then builds the list; the title is filled in separately through setTitle.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding as ActivityBinding
import app.ui.binding.ActivityLanguageBinding
import com.bravadex.app.adapter.language.LanguageAdapter
import com.bravadex.app.base.ui.BaseActivityMvp
import app.language.LanguageContract
import app.language.LanguageSettingsPresenter
import app.prefs.AppComponent
import presentation.BaseMvp

class LanguageActivity :
    BaseActivityMvp<LanguageContract.LanguagePresenter, LanguageContract.LanguageView, ActivityLanguageBinding>(),
    LanguageContract.LanguageView {

    override val presenter: LanguageSettingsPresenter by lazy {
        LanguageSettingsPresenter()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding = ActivityLanguageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadLanguageStrings()
        val settings = AppComponent.instance.apiClient
        binding?.apply {
            arrowBack.setOnClickListener { onBackPressed() }
            // Each tapped row goes straight to changeLanguage, while the rows themselves come from
            // settings, not from the presenter.
            val adapter = LanguageAdapter { presenter.changeLanguage(it) }
            adapter.items = (settings.languages)
            rvLanguages.adapter = adapter
        }
    }

    /**
     * Load errors are ignored, so the screen keeps whatever it already shows.
     */
    override fun showLoadError() {}

    /**
     * Closing here returns to the previous screen once the presenter reports the switch.
     */
    override fun onLanguageChanged() {
        finish()
    }

    override fun setTitle(title: String) {
        binding?.tvTitle?.text = title
    }
}
