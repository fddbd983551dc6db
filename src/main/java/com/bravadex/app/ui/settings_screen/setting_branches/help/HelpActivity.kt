/*
 * Shows the help menu. showAuthTexts sets the title and fills a two-row settings list, each row
 * carrying a HelpItemClickListener bound to this activity with index 0 or 1, and onCreate wires
 * the back arrow. The presenter is a lazy value cast to AuthTaskPresenter, and every view update
 * goes through the nullable binding, so it is skipped when the binding is null.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.help

import android.os.Bundle
import android.view.LayoutInflater
import app.tasks.auth.AuthTaskContract
import app.tasks.auth.AuthTaskPresenter
import callbacks.DefaultCallback
import com.bravadex.app.R
import com.bravadex.app.adapter.settings.SettingsAdapter
import com.bravadex.app.adapter.settings.SettingsItem
import com.bravadex.app.base.ui.BaseActivityMvp
import app.ui.binding.ActivityHelpBinding
import app.help.ui.HelpBackClickListener
import helpui.HelpItemClickListener

class HelpActivity : BaseActivityMvp<AuthTaskContract.AuthTaskViewBinder, AuthTaskContract.AuthTaskView, ActivityHelpBinding>(),
    AuthTaskContract.AuthTaskView
{
    // Built on first access through the presenter getter. The cast there runs on every read and
    // throws ClassCastException if the lazy value is not an AuthTaskPresenter.
    val presenterLazy = lazy(DefaultCallback(26))
    val settingsAdapter = SettingsAdapter()

    override val presenter: AuthTaskPresenter
        get() = presenterLazy.value as AuthTaskPresenter

    override fun inflateBinding(inflater: LayoutInflater): ActivityHelpBinding =
        ActivityHelpBinding.inflate(inflater)

    override fun showAuthTexts(
        title: String,
        faqTitle: String,
        faqAbout: String,
        sendQuestionTitle: String,
        sendQuestionAbout: String,
        logsOfActivityTitle: String,
        logsOfActivityAbout: String
    ) {
        binding?.let { mvpActivity ->
            mvpActivity.titleText.text = title
            // Only the FAQ and send-question entries are listed; the activity-log texts are not shown.
            settingsAdapter.items = (
                mutableListOf(
                    SettingsItem(R.drawable.ic_faq, faqTitle, faqAbout, HelpItemClickListener(this, 0)),
                    SettingsItem(R.drawable.ic_send_question, sendQuestionTitle, sendQuestionAbout, HelpItemClickListener(this, 1))
                )
            )
            // The adapter is attached only after its items are set. The same instance is reused if
            // showAuthTexts runs again.
            mvpActivity.settingsList.adapter = settingsAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.arrowBack?.setOnClickListener(HelpBackClickListener(this))
    }
}
