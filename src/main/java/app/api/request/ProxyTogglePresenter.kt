/*
 * The push service's presenter: applyProxySettings stores the pushed proxy settings and hands them
 * to the shared API client (IndexedCallable index 0), as the proxy screen does when it saves.
 */
package app.api.request

import com.bravadex.domain.model.ProxySettings
import proxy.ProxyContract
import service.lifecycle.BaseService

class ProxyTogglePresenter : BaseService<ProxyContract.View>(), ProxyContract.Presenter {
    @JvmField
    val prefs = repository

    override fun applyProxySettings(proxySettings: ProxySettings) {
        IndexedCallable(0, this, proxySettings).call()
    }
}
