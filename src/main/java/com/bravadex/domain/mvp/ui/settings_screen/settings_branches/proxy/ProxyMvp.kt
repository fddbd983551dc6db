/*
 * Contract between the proxy settings screen and its presenter. The presenter pushes localized
 * labels and the result of each proxy check to the View. The View reports the enable toggle and
 * hands over proxy settings to validate and save.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.proxy

import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface ProxyMvp {

    interface View : BaseMvp.BaseView {
        fun initTexts(title: String, titleEnableProxy: String, aboutEnableProxy: String, typeOfProxy: String, serverText: String, portText: String, authText: String, loginText: String, passwordText: String, titleCheckAndSave: String, aboutCheckAndSave: String, yes: String, no: String)
        fun proxyConnectionSuccess()
        fun proxyConnectionFailure(error: String)
    }


    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendDataAboutUsingProxy(checked: Boolean)
        fun saveProxyServer(proxySettings: ProxySettings)
    }
}
