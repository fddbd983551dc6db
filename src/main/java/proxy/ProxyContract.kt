/*
 * Declares both sides of the push service's proxy handling: View is the service, and Presenter,
 * implemented by ProxyTogglePresenter, applies proxy settings that a push message carries.
 */
package proxy

import com.bravadex.domain.model.ProxySettings
import service.lifecycle.LifecycleContract

interface ProxyContract {
    interface View : LifecycleContract.ServiceMarker

    interface Presenter : LifecycleContract.ServiceLifecycle<View> {
        fun applyProxySettings(proxySettings: ProxySettings)
    }
}
