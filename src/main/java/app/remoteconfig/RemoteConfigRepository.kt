/*
 * Supplies API server addresses from Firebase Remote Config, either after a fresh fetch or from
 * values already held. Both paths go through `parseServerIps`, which merges the config values with
 * the hosts already known to the API client.
 */
package app.remoteconfig

import app.prefs.ServiceLocator.AppComponent
import app.prefs.ServiceLocator.ServerNameSource
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.bravadex.domain.api.ApiDomainResolver
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RemoteConfigRepository : ServerNameSource {
    override fun loadServerNames(): Single<List<String>> {
        val io = AppComponent.apiClient.config.io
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
    override fun getServerNames() = parseServerIps(Firebase.remoteConfig)

    companion object {
        const val apiStackKey = "api_stack"

        /**
         *  Parse Server IPs from the remote config values.
         */
        fun parseServerIps(config: FirebaseRemoteConfig): List<String> {
            return ApiDomainResolver.resolveIps(
                serverIps = config.getString("server_ips"),
                serverIpHash = config.getString("server_ip_hash"),
                serverIp = config.getString("server_ip"),
                existingLastKnownWorkingIps =
                AppComponent.apiClient.domains.hosts)
        }

        // Returns null instead of throwing if reading the config fails.
        fun getApiStack() = runCatching {
            Firebase.remoteConfig.getString(apiStackKey)
        }.getOrNull()
    }
}
