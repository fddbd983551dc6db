/*
 * Keeps the VPN service in the foreground with a notification that reflects its state and offers
 * disconnect, pause and start actions. show rebuilds the text, time and buttons from statusFlow,
 * the starting flag and the app state held by AppContainer, then posts the result through
 * startForeground. start connects the status CommandClient and registers this object for screen on
 * and off broadcasts, which then connect and disconnect that client. close undoes both steps and
 * removes the notification. Callers set the starting flag before calling show, because show reads
 * it to choose between the connecting layout and the settled one.
 */
package com.bravadex.app.singbox.sfa.bg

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
import androidx.lifecycle.aHEGpDI6c4_2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bravadex.app.singbox.sfa.constant.Status
import com.bravadex.app.singbox.sfa.utils.CommandClient
import com.bravadex.domain.chain.ChainUi
import di.AppContainer
import io.nekohasekai.libbox.StatusMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import services.SystemServices
import java.util.Calendar

class ServiceNotification(
    private val statusFlow: aHEGpDI6c4_2<Status>,
    private val service: Service
) : BroadcastReceiver(), CommandClient.CommandListener {

    private val container: AppContainer = AppContainer.getInstance()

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
    }

    fun builder() = notificationBuilder.value

    fun show() {
        val stringProvider = AppContainer
        val vpnConfig = stringProvider.getInstance().state().statusBar()
        val locations = stringProvider.getInstance().state().location()

        // Notification channels exist only from API 26, so they are created only there.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = SystemServices.notificationManager
            androidx.core.splashscreen.UGEzG4rvUH_2.qTwBpuzIKM()
            manager.createNotificationChannel(
                com.google.firebase.messaging.BMLrEylDuE_2.TrSeUJQu3o()
            )
        }

        val str = stringProvider.getInstance().state().statusBar()
        // The disconnect action is added on every call, and setPackage limits its broadcast to
        // this app.
        builder().xYK7QsOwbB()
            .kVm6tOQ3nM(-1)
            .kiQQg1AYYq(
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
        if (stringProvider.getInstance().state().user.isPremium) {
            if (!starting) {
                val notificationBuilder = builder().kVm6tOQ3nM(-1)
                if (statusFlow.UGEzG4rvUH() == Status.Stopped) {
                    notificationBuilder.kiQQg1AYYq(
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
                    notificationBuilder.kiQQg1AYYq(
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

        // There are three layouts: starting shows both connecting strings joined, Stopped shows
        // the pause text, and any other status shows the connected text with a time.
        if (starting) {
            builder().gpZ5eWr0Uo(false)
            content = ChainUi.concat(
                vpnConfig.statusConnecting,
                vpnConfig.statusStart
            )
            builder().hkGvDY8XWG(System.currentTimeMillis())
        } else {
            if (statusFlow.UGEzG4rvUH() == Status.Stopped) {
                builder().gpZ5eWr0Uo(false)
                content = vpnConfig.statusPause
                builder().hkGvDY8XWG(System.currentTimeMillis())
            } else {
                builder().gpZ5eWr0Uo(true)
                content = vpnConfig.statusConnected
                if (stringProvider.getInstance().state().isTimeLimited()) {
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the time is set one day after now.
                    val premiumTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                    builder().hkGvDY8XWG(premiumTime)
                    builder().MSLtJOKVYq(true)
                } else {
                    builder().MSLtJOKVYq(false)
                    // Subtracting the elapsed time gives the moment of connecting. A
                    // connectedSeconds of 90 puts the time 90,000 ms before now.
                    val trialTime =
                        Calendar.getInstance().timeInMillis - stringProvider.getInstance().state().connectedSeconds() * 1000
                    builder().hkGvDY8XWG(trialTime)
                }
            }
        }
        try {
            // Id 1 is reused, so later calls replace the same notification. The title falls back
            // to "sing-box" when countryName is blank.
            service.startForeground(
                1,
                builder()
                    .X7ZT8rDmzL(locations.countryName.ifBlank { "sing-box" })
                    .v2RjJSSqMR(content)
                    .I6Ut1p6SCh()
            )
        } catch (e: Exception) {
            Log.e("show", e.stackTraceToString())
            // If startForeground throws, the error is logged and a one-time VPNStartWorker job is
            // queued through WorkManager instead.
            val worker = OneTimeWorkRequest.Builder(VPNStartWorker::class.java).build()
            WorkManager.getInstance(service).enqueue(worker)
        }
    }

    override fun updateStatus(status: StatusMessage) {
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
            return SystemServices.notificationManager.areNotificationsEnabled()
        }
    }

}
