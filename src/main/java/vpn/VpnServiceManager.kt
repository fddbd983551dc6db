/*
 * Keeps the app's view of a VPN service that reports over broadcasts: registering the receiver in
 * init, requesting the last status, and routing time and status extras into two BehaviorSubjects
 * that observers read through observeConnectionTime and observeStatus. Connect, switch and stop
 * first save settings through ConnectionConfigSaver and then call BoxService. Each subject is
 * replaced by its getter once it has terminated, so later subscribers never attach to a finished
 * stream.
 */
package vpn

import app.prefs.AppComponent
import app.prefs.VpnConnection
import app.utils.ConnectionConfigSaver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.bravadex.app.singbox.sfa.bg.BoxService
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * Конкретная реализация VpnConnection для управления
 * сервисом через Android BroadcastReceiver.
 */
class VpnServiceManager(
    private val context: Context
) : VpnConnection {

    /**
     * Created lazily by getStatePublish, so read it only through that getter.
     */
    private lateinit var statePublish: BehaviorSubject<StatusOfVpn>

    private var timePublish: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Replaces the subject when it is missing, errored or completed; otherwise returns the same
     * instance, which replays its latest status to new subscribers.
     */
    fun getStatePublish(): BehaviorSubject<StatusOfVpn> {
        if (!::statePublish.isInitialized) statePublish = BehaviorSubject.create<StatusOfVpn>()
        if (statePublish.hasThrowable()) statePublish = BehaviorSubject.create<StatusOfVpn>()
        if (statePublish.hasComplete()) statePublish = BehaviorSubject.create<StatusOfVpn>()
        return statePublish
    }

    fun getTimePublish(): BehaviorSubject<Long> {
        // Same recovery rule as the status subject, so observeConnectionTime can resubscribe after
        // a terminal event.
        if (timePublish.hasComplete() || timePublish.hasThrowable()) timePublish = BehaviorSubject.create()
        return timePublish
    }

    private val deviceVpnEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The VPN_LOG and VPN_CRASHLYTICS actions are also registered but reach the empty else
            // branch.
            when (intent?.action) {
                "tiptop.VPN_TIME" -> handleTimeBroadcast(context, intent)
                "tiptop2.VPN_STATUS" -> handleStatusBroadcast(context, intent)
                else -> {}
            }
        }
    }

    private fun handleTimeBroadcast(context: Context?, intent: Intent?) {
        if (intent == null) return
        // A missing or unreadable extra leaves -1, which the check below drops.
        var time = -1L
        try {
            if (intent.hasExtra("time")) {
                time = intent.getLongExtra("time", -1)
            }
        } catch (e: Exception) {
            // An unreadable extra is treated as a missing one
        }
        if (time >= 0) {
            // With isTrialUsed true, 86400 or more stops the service and publishes nothing,
            // while 3600 is published; with it false every non-negative value is published.
            if (AppComponent.instance.apiClient.isTrialUsed && time >= 60 * 60 * 24) {
                //На триале не отсчитываем 24 часа и больше - конец триала
                this.stop()
            } else timePublish.onNext(time)
        }
    }

    private fun handleStatusBroadcast(context: Context?, intent: Intent?) {
        if (intent == null) return
        val statusExtra = intent.getStringExtra("status")
        if (statusExtra != null) {
            val status =
                try {
                    // valueOf throws on an unknown name, so such a status is dropped rather than
                    // published.
                    StatusOfVpn.valueOf(statusExtra)
                } catch (e: Exception) {
                    null
                }
            status?.let { getStatePublish().onNext(status) }
        }
    }

    init {
        val receiverFilter = IntentFilter().apply {
            addAction("tiptop2.VPN_STATUS")
            addAction("tiptop.VPN_LOG")
            addAction("tiptop.VPN_TIME")
            addAction("tiptop.VPN_CRASHLYTICS")
        }
        // Registered before the request below is sent, so a reply to it can be caught;
        // NOT_EXPORTED keeps other apps' broadcasts out.
        ContextCompat.registerReceiver(
            context,
            deviceVpnEventReceiver,
            receiverFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Asks for the current state at construction; the broadcast only reaches receivers holding
        // ACCESS_NETWORK_STATE.
        context.sendBroadcast(
            Intent("tiptop.VPN_LAST_STATUS").apply {
                putExtra("lastState", true)
            },
            Manifest.permission.ACCESS_NETWORK_STATE
        )
    }

    /**
     * Устанавливает VPN-подключение и сохраняет конфигурацию сервера.
     */

    override fun connect(config: SelectedVpnServerData) {
        val serverInfo = AppComponent.instance.apiClient
        // Settings are saved before the service starts.
        ConnectionConfigSaver.saveServerSettings(serverInfo, config)
        BoxService.start()
    }

    override fun switchTo(config: SelectedVpnServerData) {
        val serverInfo = AppComponent.instance.apiClient
        ConnectionConfigSaver.saveServerSettings(serverInfo, config)

        // When not connected, the new settings are only saved and used at the next connect.
        if (!isConnected()) return

        BoxService.sendCloseBroadcast(closeReason = "premium_switch")

        // On the io scheduler, re-reads isConnected about once a second until it reports false,
        // giving up after 10 seconds; errors turn into 0.
        Single.fromCallable { isConnected() }
            .repeatWhen { completed ->
                completed
                    .flatMap {
                        Flowable.intervalRange(1, 3, 0, 1, TimeUnit.SECONDS)
                    }
            }
            .takeUntil { repeated: Boolean -> !repeated }
            .lastOrError()
            .timeout(10, TimeUnit.SECONDS)
            .map { (android.os.SystemClock.elapsedRealtime() - System.currentTimeMillis()) }
            .onErrorReturnItem(0)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                BoxService.start()
            }, {
            })
    }

    /**
     * Connected only when the status string matches exactly.
     */
    override fun isConnected(): Boolean = BoxService.status == "LEVEL_CONNECTED"

    override fun observeConnectionTime(): io.reactivex.Observable<Long> {
        // If the subject errors, the getter hands back a fresh one to continue from.
        return getTimePublish()
            .onErrorResumeNext { _: Throwable -> getTimePublish() }
    }

    override fun observeStatus(): io.reactivex.Observable<StatusOfVpn> {
        return getStatePublish()
            .onErrorResumeNext { _: Throwable -> getStatePublish() }
    }

    /**
     * Also called from the time handler when an isTrialUsed session reaches 86400.
     */
    override fun stop() {
        BoxService.sendCloseBroadcast()
    }

    companion object
}
