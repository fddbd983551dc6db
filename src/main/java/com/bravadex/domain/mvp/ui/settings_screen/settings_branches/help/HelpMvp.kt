/*
 * Declares the contract for the help screen. The view receives all seven localized labels in one
 * initText call, and the presenter exposes two click hooks that the view calls.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.help

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface HelpMvp {
    interface View: BaseMvp.BaseView {
        fun initText(
            title: String,
            faqTitle: String,
            faqAbout: String,
            sendQuestionTitle: String,
            sendQuestionAbout: String,
            logsOfActivityTitle: String,
            logsOfActivityAbout: String
        )
    }

    interface Presenter: BaseMvp.BasePresenter<View> {
        fun sendAmplitudeFaqClicked()
        fun sendAmplitudeBtnLogsClicked()
    }
}
