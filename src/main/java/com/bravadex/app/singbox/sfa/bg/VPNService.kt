/*
 * The VpnService that BoxService.start() starts: its lifecycle calls are handed to a BoxService
 * built from this service, and a revoked VPN stops the core.
 */
package com.bravadex.app.singbox.sfa.bg

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import app.prefs.AppComponent
import io.nekohasekai.libbox.Notification
import org.json.JSONObject

class VPNService : VpnService(), PlatformInterface2 {

    private val boxService = BoxService(this, this)

    /**
     * True when the stored config's tun inbound asks the platform for an HTTP proxy; an
     * unreadable config counts as no proxy.
     */
    val isHttpProxyEnabled: Boolean
        get() = runCatching {
            val inbounds = JSONObject(AppComponent.instance.apiClient.singBoxConfig).optJSONArray("inbounds")
            (0 until (inbounds?.length() ?: 0)).map { inbounds!!.getJSONObject(it) }.any {
                it.optString("type") == "tun" &&
                    it.optJSONObject("platform")?.optJSONObject("http_proxy")?.optBoolean("enabled") == true
            }
        }.getOrDefault(false)

    // Nothing lets the user turn an available proxy off, so it is on whenever it is available.
    fun isSystemProxyEnabled(): Boolean = isHttpProxyEnabled

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        boxService.onStartCommand(intent, flags, startId)

    override fun onBind(intent: Intent): IBinder = super.onBind(intent) ?: boxService.onBind(intent)

    override fun onDestroy() {
        boxService.onDestroy()
        super.onDestroy()
    }

    override fun onRevoke() {
        boxService.onVpnRevoked()
    }

    override fun sendNotification(notification: Notification) {
        // Notifications from libbox are ignored.
    }
}
