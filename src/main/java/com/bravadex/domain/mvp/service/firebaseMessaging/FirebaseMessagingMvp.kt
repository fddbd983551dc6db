/*
 * Contract between a messaging service and its presenter, which accepts new proxy settings and a
 * changed main server address.
 */
package com.bravadex.domain.mvp.service.firebaseMessaging

import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.mvp.base.service.BaseServiceMvp

/**
 * <b>Interface for MVP</b>
 */
interface FirebaseMessagingMvp {
    /**
     * <b>Service:</b>
     */
    interface Service : BaseServiceMvp.BaseService
    /**
     * <b>Presenter:</b>
     */
    interface Presenter : BaseServiceMvp.BasePresenter<Service> {
        fun sendDataAboutProxyChanging(proxySettings: ProxySettings)
        fun sendAmplitudeChangeMainServerIp(serverIp: String)

    }
}
