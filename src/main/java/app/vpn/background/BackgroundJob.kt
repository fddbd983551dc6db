/*
 * On creation, subscribes to the data repository and passes each non-null result's four background
 * values to the view; null results are ignored.
 */
package app.vpn.background

import presentation.BasePresenter

class BackgroundJob() : BasePresenter<Callbacks.StatusCallback>(),
    Callbacks.Listener {

    /**
     * Resolved on first use, so interactor must be ready by onCreate.
     */
    private val repository by lazy { interactor.dataRepository }

    override fun onCreate() {
        subscribeSingleDefaults(repository.observeAll(), { domain ->
            if (domain != null) {
                view.onResult(domain.getVpnDomainBg(),
                    domain.getVpnStatusDomainBg(), domain.getVpnMainButtonDomainBg(), domain.getVpnTextMainBtnBg())
            }
        })

    }

}
