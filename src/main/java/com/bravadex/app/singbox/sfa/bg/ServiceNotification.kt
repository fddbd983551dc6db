/*
 * Keeps the VPN service in the foreground with a notification that reflects its state and offers
 * disconnect, pause and start actions. show rebuilds the text, time and buttons from statusFlow,
 * the starting flag and the app settings held by AppComponent, then posts the result through
 * startForeground. start connects the status CommandClient and registers this object for screen on
 * and off broadcasts, which then connect and disconnect that client. close undoes both steps and
 * removes the notification. Callers set the starting flag before calling show, because show reads
 * it to choose between the connecting layout and the settled one.
 */
package com.bravadex.app.singbox.sfa.bg

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bravadex.app.singbox.sfa.constant.Status
import com.bravadex.app.singbox.sfa.utils.CommandClient
import com.bravadex.domain.chain.ChainUi
import app.prefs.AppComponent
import com.bravadex.app.R
import com.bravadex.app.ui.main.MainActivity
import io.nekohasekai.libbox.StatusMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import java.util.Calendar

internal class ServiceNotification(
    private val statusFlow: LiveData<Status>,
    @JvmField val service: Service
) : BroadcastReceiver(), CommandClient.CommandListener {

    private val commandClient = CommandClient(GlobalScope, CommandClient.ConnectionType.Status, this)

    /**
     * Volatile, so a value written on one thread is seen by show on another. While it is true,
     * show leaves out the pause or start button and shows the connecting text.
     */
    @Volatile
    private var starting = false
    fun setStarting(value: Boolean) {
        starting = value
    }

    fun isStarting() : Boolean {
        return starting
    }

    /**
     * Registering on the main thread sets receiverRegistered, which close checks later.
     */
    suspend fun start() {
        commandClient.connect()
        withContext(Dispatchers.Main) {
            registerScreenReceiver(this@ServiceNotification)
        }
    }

    fun close() {
        commandClient.disconnect()
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        // unregisterReceiver throws for a receiver that isn't registered, for example when close
        // runs without start or runs twice, so the call is guarded.
        if (receiverRegistered) {
            service.unregisterReceiver(this)
            receiverRegistered = false
        }
    }

    private var receiverRegistered = false

    // Status updates are only polled while the screen is on
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> commandClient.connect()
            Intent.ACTION_SCREEN_OFF -> commandClient.disconnect()
        }
    }

    /**
     * One builder serves the whole life of this object, so each show call changes the same
     * instance, and any value a call doesn't set is kept from the previous call.
     */
    private val notificationBuilder = lazy {
        NotificationCompat.Builder(service, "service")
            .setShowWhen(false).setOngoing(true).setContentTitle("Acme Shield").setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.icon_1)
            .setColor(ContextCompat.getColor(service, R.color.icon_noti_color))
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(
                PendingIntent.getActivity(
                    service, 0,
                    Intent(service, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    pendingIntentFlags
                )
            )
    }

    fun builder() = notificationBuilder.value

    fun show() {
        val settings = AppComponent.instance.apiClient
        val vpnConfig = settings.statusBar
        val locations = settings.selectedServer

        // Notification channels exist only from API 26, so they are created only there.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel("service", "Service", NotificationManager.IMPORTANCE_LOW)
            )
        }

        val str = settings.statusBar
        // The disconnect action is added on every call, and setPackage limits its broadcast to
        // this app.
        builder().clearActions()
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(
                NotificationCompat.Action.Builder(
                    0,
                    str.btnDisconnect,
                    PendingIntent.getBroadcast(
                        service,
                        0,
                        Intent("io.nekohasekai.sfa.SERVICE_CLOSE").setPackage(service.packageName),
                        pendingIntentFlags
                    )
                ).build()
            )
        // Only premium users get a second action, and not while starting. Status.Stopped gets the
        // SERVICE_START intent labelled btnEndPause, and any other status gets SERVICE_PAUSE
        // labelled btnStartPause.
        if (settings.user.isPremium) {
            if (!starting) {
                val notificationBuilder = builder().setPriority(NotificationCompat.PRIORITY_LOW)
                if (statusFlow.value == Status.Stopped) {
                    notificationBuilder.addAction(
                        NotificationCompat.Action.Builder(
                            0,
                            str.btnEndPause,
                            PendingIntent.getBroadcast(
                                service,
                                0,
                                Intent("io.nekohasekai.sfa.SERVICE_START").setPackage(service.packageName),
                                pendingIntentFlags
                            )
                        ).build()
                    )
                } else {
                    notificationBuilder.addAction(
                        NotificationCompat.Action.Builder(
                            0,
                            str.btnStartPause,
                            PendingIntent.getBroadcast(
                                service,
                                0,
                                Intent("io.nekohasekai.sfa.SERVICE_PAUSE").setPackage(service.packageName),
                                pendingIntentFlags
                            )
                        ).build()
                    )
                }
            }
        }

        val content: String

        // There are three layouts: starting shows the first non-blank connecting string, Stopped
        // shows the pause text, and any other status shows the connected text with a time.
        if (starting) {
            builder().setUsesChronometer(false)
            content = ChainUi.pickTitle(
                vpnConfig.statusConnecting,
                vpnConfig.statusStart
            )
            builder().setWhen(System.currentTimeMillis())
        } else {
            if (statusFlow.value == Status.Stopped) {
                builder().setUsesChronometer(false)
                content = vpnConfig.statusPause
                builder().setWhen(System.currentTimeMillis())
            } else {
                builder().setUsesChronometer(true)
                content = vpnConfig.statusConnected
                if (settings.isTrialUsed) {
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the time is set one day after now.
                    val premiumTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                    builder().setWhen(premiumTime)
                    builder().setChronometerCountDown(true)
                } else {
                    builder().setChronometerCountDown(false)
                    // Subtracting the elapsed time gives the moment of connecting. A
                    // connectedSeconds of 90 puts the time 90,000 ms before now.
                    val trialTime =
                        Calendar.getInstance().timeInMillis - settings.trafficUsed * 1000
                    builder().setWhen(trialTime)
                }
            }
        }
        try {
            // Id 1 is reused, so later calls replace the same notification. The title falls back
            // to "sing-box" when countryName is blank.
            service.startForeground(
                1,
                builder()
                    .setContentTitle(locations.countryName.ifBlank { "sing-box" })
                    .setContentText(content)
                    .build()
            )
        } catch (e: Exception) {
            Log.e("show", e.stackTraceToString())
            // If startForeground throws, the error is logged and a one-time VPNStartWorker job is
            // queued through WorkManager instead.
            val worker = OneTimeWorkRequest.Builder(VPNStartWorker::class.java).build()
            WorkManager.getInstance(service).enqueue(worker)
        }
    }

    override fun onStatus(status: StatusMessage) {
    }

    companion object Registry {
        const val pendingIntentFlags = 67108864
        /**
         * RECEIVER_NOT_EXPORTED lets the receiver get the system's screen broadcasts but none sent
         * by other apps.
         */
        private fun registerScreenReceiver(self: ServiceNotification) {
            val screenFilter = IntentFilter()
            screenFilter.addAction(Intent.ACTION_SCREEN_ON)
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
            ContextCompat.registerReceiver(
                self.service,
                self,
                screenFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            self.receiverRegistered = true

        }

        fun canPostNotifications(): Boolean {
            // Before API 33 there is no runtime notification permission, so posting is treated as
            // allowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return true
            }
            return (AppContextProvider.Instance.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        }
    }

}
