/*
 * Callback for what follows a failed main info request, with kind choosing the branch. Kind 0
 * receives the list of valid fallback domains, records its size, stores it on the presenter and
 * retries, while any other kind receives language strings and shows the stored error with the
 * VPN-off text.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.google.gson.JsonObject
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.telemetry.Telemetry

class SplashResultHandler(val presenter: SplashPresenter, val error: Throwable, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val validDomains = data as List<String>
                Telemetry.getInstance()?.record(
                    "rc", validDomains.isNotEmpty(),
                    extra = JsonObject().apply { addProperty("domains", validDomains.size) })
                presenter.fallbackHosts = validDomains
                // A false result means no fallback retry started, so the original error goes to
                // onMainInfoError.
                if (!presenter.tryNextHost(error)) {
                    presenter.onMainInfoError(error)
                }
            }

            else -> {
                val langInfo = data as List<*>
                val contentsStrings = (langInfo[0] as LanguageStrings).contentsAndError
                val view = presenter.view as SplashContract.SplashView?
                view?.showErrorDialog(
                    error,
                    contentsStrings["main_vpn_status_off"] ?: ""
                )
            }
        }
    }
}
