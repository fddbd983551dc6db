/*
 * Keeps the VPN in a paused state driven by intents. The pause action stops the tunnel, stores the
 * paused flag through the shared AppComponent API client, and keeps the service in the
 * foreground with a notification. That notification's two buttons send the disconnect and resume
 * actions back to this same service. Resume reconnects with the server data held in the API client
 * state and clears the flag, while disconnect only clears the flag. Both then end the service with
 * stopSelf, so a pause lasts only until one of them arrives.
 */
package de.blinkt.openvpn.core

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.prefs.AppComponent
import com.bravadex.app.R
import com.bravadex.app.singbox.sfa.bg.PlatformCompat

class PauseService : Service() {
    companion object {
        /**
         * Shared by notify and startForeground, so both calls target the same notification.
         */
        const val NOTIFICATION_ID = 568434

        const val ACTION_PAUSE = "PauseService.ACTION_PAUSE"
        const val ACTION_RESUME = "PauseService.ACTION_RESUME"
        const val ACTION_DISCONNECT = "PauseService.ACTION_DISCONNECT"
    }

    /**
     * Start-only service: returning null refuses every bind request.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A sticky restart can deliver a null intent, and then nothing is paused or resumed and
        // the service just stays sticky.
        if (intent == null) return START_STICKY

        when (intent.action) {
            ACTION_PAUSE -> {

                // The tunnel stops first and the paused flag is set after it; the resume branch
                // undoes these two steps in reverse order.
                AppComponent.instance.vpn.stop()
                AppComponent.instance.apiClient.setYandexAdMode(true)

                // statusBar supplies the pause text and the two button labels used further down.
                val statusBar = AppComponent.instance.apiClient.statusBar

                val cNotiPaused = "pauseChannelId"

                val mNotificationManager = NotificationManagerCompat.from(this)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A channel is created only when this lookup returns null, so later pauses
                    // reuse the first channel and its settings.
                    val mChannel = mNotificationManager.getNotificationChannelCompat(cNotiPaused)

                    if (mChannel == null) {
                        val importance = NotificationManagerCompat.IMPORTANCE_LOW
                        val channel = NotificationChannelCompat.Builder(cNotiPaused, importance).also {
                            it.setName("VPN pause")
                            it.setLightColor(Color.BLUE)
                        }.build()

                        mNotificationManager.createNotificationChannel(channel)
                    }
                }

                val builder = NotificationCompat.Builder(this, cNotiPaused)
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
                // Line breaks in the country name become spaces, so a name such as
                // "Germany\nBerlin" is shown as "Germany Berlin".
                builder.setContentTitle(AppComponent.instance.apiClient.selectedServer.countryName.replace("\n", " "))
                builder.setContentText(statusBar.statusPause)
                builder.setOnlyAlertOnce(true)
                builder.setOngoing(true)
                builder.setSmallIcon(R.drawable.icon_1)
                val colorId = ContextCompat.getColor(applicationContext, R.color.icon_noti_color)
                builder.setColor(colorId)

                // Both actions use request code 0 and FLAG_IMMUTABLE. They do not replace each
                // other because their intents differ by action, and action is part of
                // PendingIntent matching.
                builder.addAction(
                    R.drawable.ic_menu_close_clear_cancel,
                    statusBar.btnDisconnect,
                    PendingIntent.getService(
                        this,
                        0,
                        Intent(this, PauseService::class.java).setAction(ACTION_DISCONNECT),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )

                builder.addAction(
                    R.drawable.ic_menu_play,
                    statusBar.btnEndPause,
                    PendingIntent.getService(
                        this,
                        0,
                        Intent(this, PauseService::class.java).setAction(ACTION_RESUME),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )

                val notification = builder.build()

                val checkPostNotificationsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                if (checkPostNotificationsPermission == PackageManager.PERMISSION_GRANTED) {
                    mNotificationManager.notify(NOTIFICATION_ID, notification)
                }

                // From API 34 the foreground start goes through
                // PlatformCompat.startPauseForeground, and older versions call startForeground
                // directly with NOTIFICATION_ID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PlatformCompat.startPauseForeground(this,notification)
                } else {
                    startForeground(NOTIFICATION_ID, notification)
                }
            }
            ACTION_RESUME -> {
                val serverData = AppComponent.instance.apiClient.selectedServer.vpnServerData
                // Without stored server data there is nothing to reconnect to, so the service
                // stops and the paused flag is left as it was.
                if (serverData==null) {
                    stopSelf()
                    return START_STICKY
                }
                AppComponent.instance.vpn.connect(serverData)
                AppComponent.instance.apiClient.setYandexAdMode(false)
                // Stopping the service ends the pause that ACTION_PAUSE started.
                stopSelf()
            }
            ACTION_DISCONNECT -> {
                // The tunnel stays stopped, as the pause left it; only the flag is cleared before
                // the service stops.
                AppComponent.instance.apiClient.setYandexAdMode(false)
                stopSelf()
            }
            else -> {
                // Any other action clears the paused flag but, unlike the branches above, leaves
                // the service running.
                AppComponent.instance.apiClient.setYandexAdMode(false)
            }
        }

        return START_STICKY
    }
}
