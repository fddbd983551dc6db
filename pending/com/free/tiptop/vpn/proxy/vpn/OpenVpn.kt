/*
 * Connects the app's Vpn interface to an OpenVPN service through broadcasts. On construction it
 * registers a receiver for status, log, time and crash-report actions, then asks the service for
 * its last status. start turns the server's config text into a profile and launches it, and stop
 * sends a stop broadcast. Status and time broadcasts feed two BehaviorSubjects, which observeState
 * and observeTime expose, so a new subscriber first gets the latest value. Status and log
 * broadcasts are also appended to the log file.
 */
package com.free.tiptop.vpn.proxy.vpn

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravadex.app.util.simpleName
import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.component.SaveLogFile
import com.bravadex.domain.component.Vpn
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.PauseService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.StringReader
import java.util.UUID

class OpenVpn(private val context: Context) : Vpn {
    /**
     * Created at once and replaced only by timerPublisher, unlike statePublish, which is created
     * lazily on first use.
     */
    private var timerPublish: BehaviorSubject<Long> = BehaviorSubject.create()
    private var statePublish: BehaviorSubject<StatusOfVpn>? = null

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context?, i: Intent?) {
            val intent = i ?: return
            // A null intent or action is ignored, and any action not in the filter below falls
            // through to the empty else branch.
            when (intent.action ?: return) {
                "tiptop2.VPN_STATUS" -> onReceiveStatus(c, intent)
                "tiptop.VPN_LOG" -> onReceiveLog(c, intent)
                "tiptop.VPN_TIME" -> onReceiveTime(c, intent)
                "tiptop.VPN_CRASHLYTICS" -> {
                    sendToFirebase(intent)
                }

                else -> {}
            }
        }
    }

    init {
        // With RECEIVER_NOT_EXPORTED, other apps cannot deliver these actions to this receiver.
        ContextCompat.registerReceiver(context, broadcastReceiver, IntentFilter().apply {
            addAction("tiptop2.VPN_STATUS")
            addAction("tiptop.VPN_LOG")
            addAction("tiptop.VPN_TIME")
            addAction(
                "tiptop.VPN_CRASHLYTICS"
            )
        }, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Asks for the current status so the state subject is filled soon after construction; only
        // receivers holding ACCESS_NETWORK_STATE get this broadcast.
        context.sendBroadcast(Intent().apply {
            action = "tiptop.VPN_LAST_STATUS"
            putExtra("lastState", true)
        }, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /**
     * Looked up on each access rather than cached in a field.
     */
    private val preferences: Preferences
        get() = ComponentProvider.getInstance().preferences

    private val saveLogFile: SaveLogFile
        get() = ComponentProvider.getInstance().saveLogFile

    override fun start(config: SelectedVpnServerData) {
        // Stops PauseService before a new launch.
        context.stopService(Intent(context, PauseService::class.java))
        // A parse or launch failure is reported as not connected.
        try {
            val cp2 = ConfigParser().apply { parseConfig(StringReader(config.config)) }
            // Copies the credentials from the server data onto the parsed profile and overrides a
            // few fields; the random UUID makes every start a new profile.
            val profile: VpnProfile = cp2.convertProfile().also {
                it.mName = preferences.selectedServer.countryName
                it.mProfileCreator = context.packageName
                it.setUUID(UUID.randomUUID())
                it.mUsername = config.authUser
                it.mPassword = config.authToken
                it.mPKCS12Password = ""
                it.mTlSCertProfile = "legacy"
                it.mTunMtu = 1500
                it.mx509UsernameField = ""
            }
            // Stores the profile as temporary so the launch helper can find it by its UUID.
            ProfileManager.setTemporaryProfile(context, profile)
            VPNLaunchHelper.startOpenVpn(profile, context, null)
        } catch (e: Exception) {
            // Emits to the subject from statePublisher, which may be a new one if the old one had
            // terminated.
            statePublisher().onNext(StatusOfVpn.LEVEL_NOTCONNECTED)
        }
    }

    override fun stop() {
        context.sendBroadcast(Intent().apply {
            action = "tiptop.VPN_STOP"
            putExtra("stopVpn", true)
        }, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /**
     * If the subject errors, the lambda calls statePublisher again, which then returns a fresh
     * subject, so subscribers keep receiving states.
     */
    override fun observeState(): Observable<StatusOfVpn> =
        statePublisher().onErrorResumeNext { _: Throwable -> statePublisher() }

    override fun observeTime(): Observable<Long> =
        timerPublisher().onErrorResumeNext { _: Throwable -> timerPublisher() }

    // Recreates the subject when it is missing or already terminated
    private fun statePublisher(): BehaviorSubject<StatusOfVpn> {
        fun create() {
            statePublish = BehaviorSubject.create()
        }

        // The three checks cover a missing subject, one ended by an error and one completed; in
        // each case a new empty subject replaces it.
        if (statePublish == null) create()
        if (statePublish!!.hasThrowable()) create()
        if (statePublish!!.hasComplete()) create()
        return statePublish!!
    }

    private fun timerPublisher(): Observable<Long> {
        // Same rule as statePublisher, but the field is never null, so only terminated subjects
        // are replaced.
        if (timerPublish.hasComplete() || timerPublish.hasThrowable()) {
            timerPublish = BehaviorSubject.create()
        }
        return timerPublish
    }

    private fun onReceiveStatus(c: Context?, i: Intent?) {
        val intent = i ?: return
        // A status string that is not a StatusOfVpn constant makes valueOf throw, and the
        // broadcast is dropped before it is logged or emitted.
        val status = runCatching {
            StatusOfVpn.valueOf(intent.getStringExtra("status").orEmpty())
        }.getOrElse {
            return
        }
        saveLogFile.addToLog(
            time = System.currentTimeMillis(),
            level = "STATUS",
            text = intent.getStringExtra("status").orEmpty()
        )
        statePublisher().onNext(status)
    }

    private fun onReceiveLog(context: Context?, i: Intent?) {
        val intent = i ?: return
        val item = runCatching {
            if (intent.hasExtra("log_item")) {
                // Below API 33 the untyped getter is used; from API 33 the typed overload is used.
                // Any failure or missing extra ends the method.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<LogItem>("log_item")
                } else {
                    intent.getParcelableExtra("log_item", LogItem::class.java)
                }
            } else null
        }.getOrNull() ?: return

        saveLogFile.addToLog(
            time = item.logtime,
            level = item.logLevel.name,
            text = item.getString(context)
        )
        // Each entry goes both to the log file and to logcat, at the logcat level that matches its
        // level.
        when (item.logLevel ?: return) {
            VpnStatus.LogLevel.INFO -> Log.i(simpleName(), item.getString(context))
            VpnStatus.LogLevel.ERROR -> Log.e(simpleName(), item.getString(context))
            VpnStatus.LogLevel.WARNING -> Log.w(simpleName(), item.getString(context))
            VpnStatus.LogLevel.VERBOSE -> Log.v(simpleName(), item.getString(context))
            VpnStatus.LogLevel.DEBUG -> Log.d(simpleName(), item.getString(context))
        }
    }

    private fun onReceiveTime(c: Context?, i: Intent?) {
        val intent = i ?: return
        val time = runCatching {
            // A missing extra maps to -1, and so does a failed read, so both are dropped by the
            // check below. For example, time 42 is emitted, and -1 is not.
            if (intent.hasExtra("time")) {
                intent.getLongExtra("time", -1L)
            } else -1L
        }.getOrNull() ?: return

        if (time < 0L) return
        // Pushes to the field directly rather than through timerPublisher.
        timerPublish.onNext(time)
    }

    /**
     * Records the extra only if it deserializes to a Throwable. sendUnsentReports runs on every
     * call, even when nothing was recorded.
     */
    fun sendToFirebase(intent: Intent) {
        val throwable = runCatching {
            if (intent.hasExtra("crashlytics_error")) {

                val serializable =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "crashlytics_error"
                        )
                    } else {
                        intent.getSerializableExtra(
                            "crashlytics_error",
                            Throwable::class.java
                        )
                    }

                if (serializable is Throwable) serializable
                else null
            } else null
        }.getOrNull()

        throwable?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        FirebaseCrashlytics.getInstance().sendUnsentReports()
    }
}
