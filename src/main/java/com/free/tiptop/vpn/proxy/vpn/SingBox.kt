/*
 * Implements the Vpn component by passing start and stop to BoxService and turning broadcast
 * intents into Rx streams of status and elapsed time. Construction first registers a non-exported
 * receiver and then broadcasts a last-status request, so the receiver is already live when a reply
 * comes. Status and time intents are parsed, checked and pushed into BehaviorSubjects, which
 * replay the latest value to each new subscriber. After an error, both observe methods resubscribe
 * to a publisher that first replaces a terminated subject.
 */
package com.free.tiptop.vpn.proxy.vpn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.bravadex.app.singbox.sfa.bg.BoxService
import com.bravadex.domain.component.Vpn
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SingBox(private val context: Context) : Vpn {

    /**
     * This subject is nullable and created lazily by statePublisher, while timerPublish exists
     * from construction. Both are replaced once they terminate.
     */
    private var statePublish: BehaviorSubject<StatusOfVpn?>? = null
    private var timerPublish: BehaviorSubject<Long> = BehaviorSubject.create()

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only the status and time actions are dispatched here; the other registered actions
            // match no branch and are dropped.
            when (intent?.action) {
                "tiptop2.VPN_STATUS" -> onReceiveStatus(context, intent)
                "tiptop.VPN_TIME" -> onReceiveTime(context, intent)
            }
        }
    }


    init {
        val filter = IntentFilter()
        filter.addAction("tiptop2.VPN_STATUS")
        filter.addAction("tiptop.VPN_LOG")
        filter.addAction("tiptop.VPN_TIME")
        filter.addAction("tiptop.VPN_CRASHLYTICS")

        ContextCompat.registerReceiver(
            context, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val intent = Intent()
        intent.action = "tiptop.VPN_LAST_STATUS"
        intent.putExtra("lastState", true)

        // Only receivers that hold ACCESS_NETWORK_STATE get this request, which carries lastState
        // = true.
        context.sendBroadcast(intent, "android.permission.ACCESS_NETWORK_STATE")
    }

   override fun start(config: SelectedVpnServerData) = BoxService.start()

   override fun stop() = BoxService.sendCloseBroadcast()

   /**
    * On error the stream switches to statePublisher(), which replaces the errored subject, so
    * subscribers go on receiving later statuses.
    */
   override fun observeState(): Observable<StatusOfVpn?> = statePublisher().onErrorResumeNext { _: Throwable -> statePublisher() }

   override fun observeTime(): Observable<Long> = timerPublisher().onErrorResumeNext { _: Throwable -> timerPublisher() }

    private fun onReceiveTime(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }

        // -1 stands for a time that is absent or unreadable. An intent without the extra, or one
        // whose read throws, keeps -1 and is dropped at the check below, while time = 1500 is
        // emitted.
        var time = -1L
        try {
            if (intent.hasExtra("time")) {
                time = intent.getLongExtra("time", -1L)
            }
        } catch (_: Exception) {

        }

        if (time < 0) {
            return
        }

        timerPublish.onNext(time)
    }

    private fun onReceiveStatus(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }

        val statusString = intent.getStringExtra("status")
        if (statusString == null) {
            return
        }

        // valueOf throws IllegalArgumentException for a name that is not a StatusOfVpn constant.
        // That becomes null, and the intent is ignored.
        val status = try {
            StatusOfVpn.valueOf(statusString)
        } catch (_: Exception) {
            null
        }

        if (status == null) {
            return
        }

        // The status is sent through statePublisher rather than the field, so a missing or
        // terminated subject is replaced before the emit.
        statePublisher().onNext(status)
    }

    // Recreates the subject when it is missing or already terminated.
    private fun statePublisher(): BehaviorSubject<StatusOfVpn?> {
        val publishInit = {
            statePublish = BehaviorSubject.create()
        }

        if (statePublish == null) {
            publishInit()
        }

        if (statePublish!!.hasThrowable()) {
            publishInit()
        }

        if (statePublish!!.hasComplete()) {
            publishInit()
        }

        return statePublish!!
    }

    private fun timerPublisher(): Observable<Long> {
        // A completed or errored subject ignores onNext, so it is swapped for a fresh one.
        // Existing subscribers stay attached to the old subject.
        if (timerPublish.hasComplete() || timerPublish.hasThrowable()) {
            timerPublish = BehaviorSubject.create()
        }

        return timerPublish
    }

}
