/*
 * A callback whose kind picks the job: kind 0 reads the update popup texts from the first
 * LanguageStrings in a loaded list and asks the view for a forced update popup, while any other
 * kind ignores its argument and has the presenter check for an app update.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.MainInfoResponse

class SplashPopupHandler(val presenter: SplashPresenter, val response: MainInfoResponse, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val langInfo = data as List<*>
                val contentsStrings = (langInfo[0] as LanguageStrings).contentsAndError
                val view = presenter.view as SplashContract.SplashView?
                if (view != null) {
                    // Missing keys become empty strings, so the popup always gets four non-null
                    // labels.
                    val title = contentsStrings["update_popup_title"] ?: ""
                    val text = contentsStrings["update_popup_text"] ?: ""
                    val okText = contentsStrings["update_popup_btn_ok"] ?: ""
                    val cancelText = contentsStrings["update_popup_btn_cancel"] ?: ""
                    view.showForcedUpdatePopup(title, text, okText, cancelText, response)
                }
            }

            else -> {
                presenter.checkAppUpdate(response)
            }
        }
    }
}
