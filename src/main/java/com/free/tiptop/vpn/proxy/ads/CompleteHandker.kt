/*
 * Receives the Yandex SDK's end of initialization and writes it to the connect journal.
 */
package com.free.tiptop.vpn.proxy.ads

import com.bravadex.domain.diag.ConnectJournal
import com.yandex.mobile.ads.common.InitializationListener

class CompleteHandker : InitializationListener {
    override fun onInitializationCompleted() {
        ConnectJournal.logInfo("реклама: SDK Яндекса инициализирован")
    }
}
