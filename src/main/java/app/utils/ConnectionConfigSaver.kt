/*
 * Writes connection settings for a selected server into preferences and checks a JSON config's DNS
 * server types. When saving, the connect chain is always serialized. A config-derived value is
 * written only when a non-blank config exists.
 */
package app.utils

import app.prefs.AppSettings
import com.google.gson.JsonParser
import com.bravadex.domain.chain.ChainTriggerPolicy
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.telemetry.TelemetryReporter
import com.bravadex.domain.use_case.impl.TunConfigEditor
import kotlin.jvm.Volatile

object ConnectionConfigSaver {
    fun saveServerSettings(
        preferences: AppSettings,
        vpnServerData: SelectedVpnServerData,
        nowMs: Long = System.currentTimeMillis(),
    ) {
        // Stamps the stored chain with the current telemetry attempt id and nowMs. Passing nowMs
        // in lets callers fix the timestamp.
        preferences.setConnectChain(
            ChainTriggerPolicy.serializeStored(
                chain = vpnServerData.connectChain,
                attemptId = TelemetryReporter.activeAttemptId,
                savedAt = nowMs,
            )
        )
        val config = vpnServerData.config
        // Blank or null configs leave the stored sing-box config untouched. Otherwise the config
        // is filtered against the package names of the split-allowed apps.
        if (config != null && config.isNotBlank()) {
            val useCase = TunConfigEditor()
            val excludePackages: List<SplitSystemItem> = preferences.splitAllowedApps
            preferences.setSingBoxConfig(
                useCase.excludePackages(config, excludePackages.map { it.packageName })
            )
        }
    }

    /**
     * Marked volatile so that a provider set on one thread is seen by readers on other threads.
     */
    @Volatile var textProvider: (() -> String)? = null

    fun isLegacy(config: String): Boolean {
        // The bare returns leave the whole function, which is possible because runCatching is
        // inline. A missing "dns" object or "servers" array, an empty array, malformed JSON, or a
        // non-object entry all yield false.
        return runCatching {
            val root = JsonParser.parseString(config).asJsonObject
            val dns = root.getAsJsonObject("dns") ?: return false
            val servers = dns.getAsJsonArray("servers") ?: return false

            // true as soon as one server is "legacy" or has no type
            servers.any { srv ->
                val type = srv.asJsonObject.get("type")?.asString.orEmpty()
                type.isEmpty() || type == "legacy"
            }
        }.getOrElse { false }
    }
}
