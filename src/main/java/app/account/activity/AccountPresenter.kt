/*
 * Runs the account screen. It resolves its use case (user.delete), strings store and VPN lazily
 * through the app component and routes every subscription result to an AccountResponseHandler
 * tagged with an action code.
 */
package app.account.activity

import app.rx.store.DataRepository
import app.callbacks.Supplier2
import app.prefs.VpnConnection
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.StatusResponse
import io.reactivex.Single
import presentation.BasePresenter

internal class AccountPresenter :
    BasePresenter<AccountActivityContract.View?>(), AccountActivityContract.Presenter {
    /**
     * Resolution is deferred until first use, so creating the presenter does not touch the
     * container.
     */
    private val statusUseCase: Lazy<Supplier2<Single<StatusResponse>>> = lazy { component.serverInfo.sendPing() }

    private val dataRepository: Lazy<DataRepository<LanguageStrings>> = lazy { component.translationsSource.getLanguageStrings() }

    private val formatter: Lazy<VpnConnection> = lazy { component.vpn }

    override fun refreshStatus() {
        view?.setLoading(true)

        // Loading is switched on here, and both handlers switch it off again, whether the status
        // call succeeds (0) or fails (1).
        subscribeSingle(
            statusUseCase.value.get(),
            AccountResponseHandler(this, 0),
            AccountResponseHandler(this, 1),
        )
    }

    override fun stopRefresh() {
        formatter.value.stop()
    }

    override fun onCreate() {
        if (!prefs.user.isPremium) {
            view?.showFreeAccountNotice()
        }
        // Action 3 builds the full set of screen texts from the language strings.
        subscribe(
            dataRepository.value.observeItems(),
            AccountResponseHandler(this, 3),
        )
        view?.showUser(prefs.user)
    }

    override fun loadTexts() {
        // Action 2 reads the same strings but only shows the copy-id toast.
        subscribe(
            dataRepository.value.observeItems(),
            AccountResponseHandler(this, 2),
        )
    }
}
