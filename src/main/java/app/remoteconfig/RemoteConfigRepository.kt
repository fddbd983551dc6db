/*
 * Supplies API server addresses from Firebase Remote Config, either after a fresh fetch or from
 * values already held. Both paths go through `parseServerIps`, which merges the config values with
 * the hosts already known to the API client.
 */
package app.remoteconfig

import app.prefs.AppComponent
import app.prefs.ServerNameSource
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.bravadex.domain.api.ApiDomainResolver
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RemoteConfigRepository : ServerNameSource {
    override fun loadServerNames(): Single<List<String>> {
        val io = AppComponent.instance.config.io
        // The listener fires on both success and failure, so a failed fetch still emits IPs parsed
        // from whatever config is already active.
        return Single.create<List<String>> { emitter ->
            Firebase.remoteConfig.apply {
                fetchAndActivate().addOnCompleteListener {
                    emitter.onSuccess(parseServerIps(this))
                }
            }
        }.timeout(15L, TimeUnit.SECONDS, io).onErrorReturnItem(emptyList<String>()).subscribeOn(io)
    }

    /**
     * Reads current config values without fetching, so it returns at once and may reflect stale
     * data.
     */
    override val serverNames get() = parseServerIps(Firebase.remoteConfig)

    companion object {
        const val apiStackKey = "api_stack"

        /**
         *  Parse Server IPs from the remote config values. No cohort key is held here, so the
         *  plain lists are read and server_ip_hash is not used; the known hosts follow them.
         */
        fun parseServerIps(config: FirebaseRemoteConfig): List<String> {
            return (ApiDomainResolver.serverDomains(
                serverIps = config.getString("server_ips"),
                serverIpHash = config.getString("server_ip_hash"),
                serverIp = config.getString("server_ip"),
                cohortKey = "") +
                AppComponent.instance.apiClient.apiDomains).distinctBy { ApiDomainResolver.hostKeyOf(it) }
        }

        // Returns null instead of throwing if reading the config fails.
        fun getApiStack() = runCatching {
            Firebase.remoteConfig.getString(apiStackKey)
        }.getOrNull()
    }
}
