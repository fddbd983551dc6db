/*
 * Runs the VPN core's lifecycle on behalf of a hosting Android service. onStartCommand registers a
 * broadcast receiver, then on an IO coroutine sets up the library once, starts a CommandServer and
 * calls startService. startService loads the stored config, may run a connect chain, and starts or
 * reloads the core. Status moves Stopped → Starting → Started through statusData, which the
 * binder, notification and StatusObserver all follow, while setVpnStatus mirrors a coarse string
 * to a static field and a broadcast. The stop, pause, reload, cancel and error paths each close
 * the journal attempt, end the telemetry trace with a reason, reset attemptJournal and release the
 * server or tun they own.
 */
package com.bravadex.app.singbox.sfa.bg

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bravadex.app.singbox.sfa.bg.AppContextProvider
import com.google.gson.JsonObject
import com.bravadex.app.singbox.sfa.constant.Status
import com.bravadex.domain.chain.ChainExecutor
import com.bravadex.domain.chain.ChainHandle
import com.bravadex.domain.chain.ChainTriggerPolicy
import com.bravadex.domain.diag.ConnectJournal
import com.bravadex.domain.telemetry.ConnectAttemptReport
import com.bravadex.domain.telemetry.TelemetryReporter
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.SetupOptions
import io.nekohasekai.libbox.SystemProxyStatus
import io.nekohasekai.sfa.constant.Alert
import io.nekohasekai.sfa.ktx.hasPermission
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.rx.Ticker
import app.utils.ConnectionConfigSaver
import app.utils.RateLimiter
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.random.Random

/**
 * Implements CommandServerHandler so the core can call back for stop, reload, proxy status and
 * debug output; the hosting service forwards onStartCommand, onBind and onDestroy to this object.
 */
class BoxService(
    internal val service: Service, private val platformInterface: PlatformInterface
) : CommandServerHandler {

    companion object {

        /**
         * Set only after Libbox.setup has run, so setup happens at most once per process; it stays
         * false if the external files dir is unavailable, so the next start tries again.
         */
        private var libboxSetUp = false

        /**
         * Volatile because IO coroutines and the main thread write it and any thread may read it
         * through status; it holds the LEVEL_* strings passed to setVpnStatus.
         */
        @Volatile
        private var vpnStatus = "LEVEL_NOTCONNECTED"

        val status: String
            get() = vpnStatus

        /**
         * If getExternalFilesDir returns null, this returns without calling Libbox.setup and
         * without setting the flag; the files and cache dirs are created first so the paths handed
         * to the library exist.
         */
        private fun setupLibbox() {
            if (!libboxSetUp) {
                val ctx = AppContextProvider.Instance
                val baseDir = ctx.application.filesDir
                baseDir.mkdirs()
                val workingDir = ctx.application.getExternalFilesDir(null) ?: return
                workingDir.mkdirs()
                val tempDir = ctx.application.cacheDir
                tempDir.mkdirs()
                Libbox.setup(SetupOptions().apply {
                    basePath = baseDir.path
                    workingPath = workingDir.path
                    tempPath = tempDir.path
                })
                libboxSetUp = true
            }
        }

        /**
         * The broadcast is limited to this package; a running instance's receiver turns
         * "premium_switch" into its own stop reason, and any other value into a stop with reason
         * "app".
         */
        fun sendCloseBroadcast(closeReason: String = "app") {
            val ctx = AppContextProvider.Instance
            ctx.application.sendBroadcast(Intent("io.nekohasekai.sfa.SERVICE_CLOSE").setPackage(ctx.application.packageName)
                .putExtra("close_reason", closeReason))
        }

        /**
         * Answers the app's tiptop.VPN_LAST_STATUS request with the current status, through the
         * same tiptop2.VPN_STATUS broadcast that setVpnStatus sends; registered at application start,
         * so it answers whether or not the service runs.
         */
        fun answerStatusRequests(context: Context) {
            ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    context.sendBroadcast(Intent("tiptop2.VPN_STATUS").putExtra("status", vpnStatus))
                }
            }, IntentFilter("tiptop.VPN_LAST_STATUS"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        /**
         * A running instance's receiver answers this with serviceReload.
         */
        fun sendReloadBroadcast() {
            val ctx = AppContextProvider.Instance
            ctx.application.sendBroadcast(Intent("io.nekohasekai.sfa.SERVICE_RELOAD").setPackage(ctx.application.packageName))
        }

        /**
         * Asks the system to start VPNService in the foreground; if that throws, the start is
         * handed to VPNStartWorker through WorkManager instead of failing.
         */
        fun start() {
            val intent = runBlocking {
                Intent(AppContextProvider.Instance.application, VPNService::class.java)
            }
            try {
                ContextCompat.startForegroundService(AppContextProvider.Instance.application, intent)
            } catch (th: Exception) {
                Log.e("BoxService:start", th.stackTraceToString())
                // Fall back to a worker when the foreground service cannot be started directly
                val request = OneTimeWorkRequest.Builder(VPNStartWorker::class.java).build()
                WorkManager.getInstance(AppContextProvider.Instance.application).enqueue(request)
            }
        }
    }

    /**
     * Set by startCommandServer; pause, stop and error teardown each null it, so later calls see
     * that there is no server.
     */
    private var commandServer: CommandServer? = null
    /**
     * Keeps registration one-to-one: onStartCommand registers only when this is false and
     * stopService unregisters only when it is true, since unregistering a receiver that is not
     * registered throws.
     */
    private var receiverRegistered = false
    /**
     * Started on the main looper in startService, stopped by pauseService, and released on error
     * teardown and onDestroy.
     */
    private val tunnelController = Ticker()
    /**
     * The single lifecycle state; the binder and notification are built on the same LiveData so
     * they follow it. Main-thread paths assign value, and code on IO uses postValue.
     */
    private val statusData = MutableLiveData<Status>(Status.Stopped)
    private val binder = ServiceBinder(statusData)
    internal val notification = ServiceNotification(statusData, service)
    /**
     * Set by the hosting service; reload, pause and error teardown close it and then clear it.
     */
    private var vpnInterface: ParcelFileDescriptor? = null
    private val settingsStore = AppComponent.instance
    private val observer = StatusObserver(this)

    /**
     * Base for getElapsedMillis; it is reset on each start and reload and moved forward by the
     * chain's duration in runChain.
     */
    @Volatile private var startTime: Long = 0L

    /**
     * Non-null only while a chain runs, so stopService can cancel it; cleanupExecutor clears it.
     */
    @Volatile private var chainExecutor: ChainExecutor? = null

    /**
     * Invoked when the core stops by itself; it takes the same gated stop path as a user stop,
     * with reason "core_stopped".
     */
    override fun serviceStop() {
        stopService("ядро остановилось само", "core_stopped")
    }

    override fun writeDebugMessage(message: String?) {
        Log.d("sing-box", message ?: "")
    }

    override fun connectSSHAgent(): Int = -1

    fun getVpnInterface(): ParcelFileDescriptor? = vpnInterface

    fun setVpnInterface(tun: ParcelFileDescriptor?) {
        vpnInterface = tun
    }

    fun onBind(intent: Intent): IBinder = binder

    /**
     * Releases only the binder and ticker; stopping the core is left to stopService.
     */
    fun onDestroy() {
        binder.killCallbacks()
        tunnelController.reset()
    }

    /**
     * Appends one line to log.txt in the app's external files dir, prefixed with the date and time
     * to the millisecond followed by " | ". The writer is opened and closed on every call, and IO
     * errors are swallowed so logging never throws to the caller.
     */
    fun appendLogFile(context: Context, text: String) {
        val externalFilesDir: File? = context.getExternalFilesDir("")
        val logFile = File(externalFilesDir, "log.txt")
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS | ")
        val logLine = sdf.format(Date()) + text
        try {
            val bw = BufferedWriter(FileWriter(logFile, true))
            bw.append(logLine)
            bw.newLine()
            bw.close()
        } catch (ex: IOException) {
        }
    }

    fun logMessage(message: String) {
        // Delivers the message to every callback registered on the binder.
        binder.broadcast { callback -> callback.onLogMessage(message) }
    }

    /**
     * Asks the server to stop its running service but does not release the server object; full
     * teardown paths call close() afterwards. On failure it logs through the callbacks and tries
     * to record the error on the server, ignoring a second failure.
     */
    fun closeCommandServer(server: CommandServer) {
        try {
            server.closeService()
        } catch (ex: Throwable) {
            logMessage("service: error when closing: $ex")
            try {
                server.setError("android: close service: ${ex.message}")
            } catch (th: Throwable) {
            }
        }
    }

    /**
     * Available reflects whether the VPN service has an HTTP proxy set; a host that is not a
     * VPNService gets a default SystemProxyStatus.
     */
    override fun getSystemProxyStatus(): SystemProxyStatus {
        val status = SystemProxyStatus()
        val svc = service
        if (svc is VPNService) {
            status.setAvailable(svc.isHttpProxyEnabled)
            status.setEnabled(svc.isSystemProxyEnabled())
        }
        return status
    }

    override fun setSystemProxyEnabled(isEnabled: Boolean) {
        // Any change request results in a full serviceReload.
        serviceReload()
    }

    // Rate limit for core error reports, window persisted in preferences.
    private fun isReportAllowed(): Boolean = try {
        // The window (start, count) lives in its own prefs file. RateLimiter.tryAcquire returns
        // whether this report fits and the next window, which is written only if it differs. Any
        // exception, including prefs access, lets the report through.
        val prefs = AppContextProvider.Instance.application.getSharedPreferences("boxservice_report", Context.MODE_PRIVATE)
        val curr = RateLimiter.Window(prefs.getLong("win_start", 0L), prefs.getInt("win_count", 0))
        val (allowed, updateNow) = RateLimiter.tryAcquire(System.currentTimeMillis(), curr)
        if (updateNow != curr) prefs.edit().putLong("win_start", updateNow.start).putInt("win_count", updateNow.count).apply()
        allowed
    } catch (err: Throwable) { true }

    /**
     * The chain-trigger window is kept apart from the report window, in boxservice_chain; on any
     * error a zeroed window is returned.
     */
    private fun loadChainWindow(): RateLimiter.Window = try {
        val prefs = AppContextProvider.Instance.application.getSharedPreferences("boxservice_chain", Context.MODE_PRIVATE)
        RateLimiter.Window(prefs.getLong("win_start", 0L), prefs.getInt("win_count", 0))
    } catch (err: Throwable) { RateLimiter.Window(0L, 0) }

    /**
     * Written with apply, so the write happens asynchronously; errors are ignored.
     */
    private fun saveChainWindow(window: RateLimiter.Window) {
        try {
            AppContextProvider.Instance.application.getSharedPreferences("boxservice_chain", Context.MODE_PRIVATE).edit()
                .putLong("win_start", window.start).putInt("win_count", window.count).apply()
        } catch (err: Throwable) {
        }
    }

    /**
     * Registered as not exported in onStartCommand. onReceive runs on the main thread, which is
     * why stopService and pauseService can assign statusData.value directly.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "io.nekohasekai.sfa.SERVICE_CLOSE" -> {
                    val reason = intent.getStringExtra("close_reason")
                    if (reason == "premium_switch") {
                        stopService("переподключение на премиум-конфиг", "premium_switch")
                    } else {
                        stopService("отключение из приложения или уведомления", "app")
                    }
                }
                "android.os.action.DEVICE_IDLE_MODE_CHANGED" -> {
                    // In doze the core's server is paused, and it is woken when doze ends; nothing
                    // happens if there is no server.
                    if (AppContextProvider.Instance.powerManager.isDeviceIdleMode) {
                        commandServer?.pause()
                    } else {
                        commandServer?.wake()
                    }
                }
                "io.nekohasekai.sfa.SERVICE_RELOAD" -> {
                    serviceReload()
                }
                "io.nekohasekai.sfa.SERVICE_PAUSE" -> {
                    pauseService()
                }
                "io.nekohasekai.sfa.SERVICE_START" -> {
                    // Calls the companion start(), which starts the service again; onStartCommand
                    // acts on it only if status is Stopped, as after a pause.
                    start()
                }
            }
        }
    }

    /**
     * Any failure yields null, so the caller treats a network error and a missing config the same
     * way.
     */
    private suspend fun refetchConfig(): String? = withContext(Dispatchers.IO) {
        try {
            val server = AppComponent.instance.serverInfo.fetchSelectedServer().get().blockingGet()
            ConnectionConfigSaver.saveServerSettings(AppComponent.instance.apiClient, server)
            AppComponent.instance.apiClient.singBoxConfig.ifBlank { null }
        } catch (err: Throwable) {
            null
        }
    }

    /**
     * Adds a failed "core" event to the current attempt report with the phase, truncated message
     * and core version; it does nothing when no report is active, and the version falls back to an
     * empty string.
     */
    fun reportCoreError(phase: String, message: String?) {
        val current = ConnectAttemptReport.instance ?: return
        val ver = try {
            Libbox.version()
        } catch (err: Throwable) {
            ""
        }
        current.updateCoreVersion(ver)
        current.recordStep(
            "core",
            ok = false,
            ms = getElapsedMillis(),
            error = phase,
            details = JsonObject().apply {
                addProperty("message", RateLimiter.sanitize(message))
                addProperty("core_version", ver)
            },
        )
    }

    /**
     * Error teardown: the journal and telemetry are closed first, then the tun, network monitor
     * and server are released, and finally the ticker is released and the notification hidden on
     * the main thread. Alerts with no phase mapping, such as RequestLocationPermission, are
     * journaled but not reported as core errors.
     */
    private suspend fun stopAndAlert(type: Alert, message: String?) {
        val diagnosticLogger = ConnectJournal
        Log.e("BoxService", "stopAndAlert: $type: $message")
        diagnosticLogger.logFail("$type: ${message ?: ""}")
        diagnosticLogger.logSessionEnd("ОШИБКА $type за ${getElapsedMillis()} мс")
        when (type) {
            Alert.EmptyConfiguration -> reportCoreError("empty_config", message)
            Alert.LegacyConfiguration -> reportCoreError("legacy_config", message)
            Alert.StartCommandServer -> reportCoreError("command_server", message)
            Alert.CreateService      -> reportCoreError("create_service", message)
            Alert.StartService       -> reportCoreError("start_service", message)
            else -> {}
        }

        // Must come before attemptJournal.stop, because traceEnd reads
        // attemptJournal.getTrafficTotals().
        traceEnd("error")
        attemptJournal.stop()
        try {
            vpnInterface?.close()
            vpnInterface = null
            DefaultNetworkMonitor.observeNetworkChanges()
            // closeCommandServer stops the core's service, then close releases the server; a throw
            // anywhere in this block is logged and the main-thread step below still runs.
            commandServer?.let {
                closeCommandServer(it)
                it.close()
            }
            commandServer = null
        } catch (err: Throwable) {
            Log.e("BoxService", "stopAndAlert teardown", err)
        }

        withContext(Dispatchers.Main) {
            tunnelController.reset()
            notification.close()
            statusData.removeObserver(observer)
            if (receiverRegistered) {
                service.unregisterReceiver(receiver)
                receiverRegistered = false
            }
            statusData.value = Status.Stopped
            setVpnStatus("LEVEL_NOTCONNECTED")
        }
    }

    /**
     * Teardown after runChain saw a cancel request. It marks the report cancelled and releases the
     * server without closeService, because startOrReloadService has not run in this attempt. On
     * the main thread it then returns the observer, receiver, notification and reported status to
     * their stopped state and ends the service; last it clears the paused flag.
     */
    private suspend fun stopCancelledDuringChain() {
        ConnectJournal.logSessionEnd("отменено во время цепочки")
        ConnectAttemptReport.instance?.markCancelled()
        traceEnd("app")
        attemptJournal.stop()
        try {
            DefaultNetworkMonitor.observeNetworkChanges()
            commandServer?.close()
            commandServer = null
        } catch (err: Throwable) {
            Log.e("BoxService", "chain cancel teardown", err)
        }

        withContext(Dispatchers.Main) {
            statusData.removeObserver(observer)
            // The flag guards the unregister call because Android throws when a receiver that is
            // not registered is unregistered, and clearing it stops a repeat teardown from trying
            // again.
            if (receiverRegistered) {
                service.unregisterReceiver(receiver)
                receiverRegistered = false
            }
            notification.close()
            statusData.value = Status.Stopped
            setVpnStatus("LEVEL_NOTCONNECTED")
            service.stopSelf()
        }
        settingsStore.apiClient.setUserPaused(false)
    }

    override fun triggerNativeCrash() {
    }

    fun onVpnRevoked() {
        stopService("система отозвала VPN (включили другой VPN или сняли разрешение)", "revoke")
    }

    /**
     * Stopping has two gates. During a starting chain the stop only cancels the chain. Otherwise
     * it goes on only if the core is Started or the API client is paused. Example: a
     * "core_stopped" callback while Starting without a chain returns here and changes nothing.
     */
    fun stopService(message: String, reason: String) {
        // A stop during the chain only cancels it; the chain finishes the teardown.
        if (chainRunning && statusData.value == Status.Starting) {
            ConnectJournal.logWarn("отмена во время цепочки: $message")
            cancelRequested = true
            chainExecutor?.cancel()
            return
        }

        // The sing-box pause flag is the setting stored under "sing_box_user_paused".
        val wasPaused = settingsStore.apiClient.isUserPaused
        if (!wasPaused && statusData.value != Status.Started) {
            return
        }

        // Setting Stopping before the async teardown means a second stop that arrives before
        // teardown ends returns at the gate above, since paused is cleared at the end of this
        // method.
        statusData.value = Status.Stopping

        // When paused, pauseService has already closed the journal attempt and the trace, so only
        // the reset is repeated.
        if (!wasPaused) {
            ConnectJournal.logSessionEnd("отключено: $message · ${attemptJournal.statusText()}")
            traceEnd(reason)
        }
        attemptJournal.stop()

        statusData.removeObserver(observer)
        if (receiverRegistered) {
            service.unregisterReceiver(receiver)
            receiverRegistered = false
        }
        notification.close()

        // Closing the server runs on IO; clearing the paused flag below runs right away, not after
        // the close finishes.
        GlobalScope.launch(Dispatchers.IO) {
            stopServiceAsync(wasPaused)
        }

        settingsStore.apiClient.setUserPaused(false)
    }

    /**
     * Shuts the service down, first closing the VPN interface and the command server unless it
     * was paused, then moving to the main thread to report the stop and end the service.
     */
    private suspend fun stopServiceAsync(wasPaused: Boolean) {
        if (!wasPaused) {
            vpnInterface?.let {
                it.close()
                vpnInterface = null
            }
            // Reads the field when the coroutine runs, then closes the service, releases the
            // server and clears the field; failures are logged.
            val commandServer = commandServer
            try {
                if (commandServer != null) {
                    closeCommandServer(commandServer)
                    DefaultNetworkMonitor.observeNetworkChanges()
                    commandServer.close()
                }
                this.commandServer = null
            } catch (err: Throwable) {
                Log.e("BoxService", "stopService teardown", err)
            }
        }
        // A pause still ends the service but leaves the status as it was.
        withContext(Dispatchers.Main) {
            if (!wasPaused) {
                statusData.value = Status.Stopped
                setVpnStatus("LEVEL_NOTCONNECTED")
            }
            service.stopSelf()
        }
    }

    /**
     * The direct probe's sockets are protected from the tunnel when the host is a VpnService (any
     * other host leaves them unprotected), its names resolve through the current default network,
     * and failed attempts are reported within the report rate limit.
     */
    private val attemptJournal = AttemptJournal(
        { socket -> (service as? VpnService)?.protect(socket) ?: false },
        { host -> DefaultNetworkMonitor.defaultNetwork?.getByName(host) ?: throw UnknownHostException(host) },
        { isReportAllowed() },
    )

    /**
     * Closes the current report with the close reason and the session's traffic totals from
     * attemptJournal. The rate-limit check is passed as a lambda, so close evaluates it rather
     * than this method; any failure is ignored.
     */
    fun traceEnd(closeReason: String) {
        val current = ConnectAttemptReport.instance ?: return
        val (up, down) = attemptJournal.getTrafficTotals()
        try { current.close(closeReason, up, down) { isReportAllowed() } } catch (err: Throwable) {}
    }

    /**
     * Creates a new report and makes it the global instance, replacing the previous one. The
     * stored config falls back to an empty string, and the device id is attached only if it can be
     * read.
     */
    private fun traceBegin(startReason: String) {
        val newRep = ConnectAttemptReport(
            TelemetryReporter.getFreshAttemptId(),
            startReason,
            { System.currentTimeMillis() },
        )
        ConnectAttemptReport.instance = newRep
        val config = try { AppComponent.instance.apiClient.singBoxConfig } catch (err: Throwable) { "" }
        reportServerData(newRep, config)
        try {
            newRep.setNetwork(AppComponent.instance.device.getNetworkInfo())
        } catch (err: Throwable) {
        }
    }

    /**
     * Each lookup is wrapped on its own, so a failure in one leaves that value null instead of
     * losing the whole applyConfig call.
     */
    private fun reportServerData(current: ConnectAttemptReport?, config: String) {
        if (current == null) return
        val configData = try {
            AppComponent.instance.apiClient.selectedServer
        } catch (err: Throwable) {
            null
        }
        val selected = try { configData?.vpnServerData } catch (err: Throwable) { null }
        try {
            current.applyConfig(
                config,
                selected?.serverId,
                configData?.id,
                selected?.sessionId,
                selected?.cohort,
            )
        } catch (err: Throwable) {
        }
    }

    @Volatile
    private var startReason: String = "app"

    /**
     * Pause keeps the service and receiver alive. It marks the API client paused and moves the tun
     * and server into locals. It sets Stopped so a later SERVICE_START passes onStartCommand's
     * gate, then closes both on IO. Because paused stays true, a later stopService passes its gate
     * and skips the journal and trace steps already done here.
     */
    fun pauseService() {
        if (statusData.value != Status.Started) return
        settingsStore.apiClient.setUserPaused(true)
        val tun = vpnInterface
        val server = commandServer
        vpnInterface = null
        commandServer = null
        tunnelController.stopTimer()
        statusData.value = Status.Stopped
        setVpnStatus("LEVEL_NOTCONNECTED")
        notification.show()
        ConnectJournal.logSessionEnd("пауза · ${attemptJournal.statusText()}")
        traceEnd("pause")
        attemptJournal.stop()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                server?.close()
                tun?.close()
            } catch (err: Throwable) {
            }
        }
    }

    val lazyConfig: AppSettings by lazy {
        AppComponent.instance.apiClient
    }

    /**
     * Reload closes the current attempt with reason "reload", opens a new one and restarts the
     * clock. It closes the tun and stops the core's service but keeps the same server for
     * startService to reuse. startService(true) runs on an IO coroutine, so the calling thread
     * does not wait for it or its 1000 ms delay.
     */
    override fun serviceReload() {
        startTime = SystemClock.elapsedRealtime()
        val p = ConnectJournal
        p.logSessionEnd("перезапуск ядра · ${attemptJournal.statusText()}")
        traceEnd("reload")
        attemptJournal.stop()
        p.startSession("перезапуск ядра (reload)")
        startReason = "reload"
        traceBegin("reload")
        notification.close()
        // postValue because the core may call this off the main thread.
        statusData.postValue(Status.Starting)
        setVpnStatus("LEVEL_START")
        vpnInterface?.let {
            it.close()
            vpnInterface = null
        }
        commandServer?.let { closeCommandServer(it) }
        GlobalScope.launch(Dispatchers.IO) { startService(true) }
    }

    @SuppressLint("WrongConstant")
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification is shown before the status check, so it is shown even when the request
        // is ignored.
        notification.show()
        // Any state other than Stopped (Starting, Started or Stopping) ignores the request; every
        // path returns START_NOT_STICKY.
        if (statusData.value != Status.Stopped) return Service.START_NOT_STICKY
        startTime = SystemClock.elapsedRealtime()
        // A null intent means the system restarted the service, and the
        // VpnService.SERVICE_INTERFACE action means an always-on start; anything else counts as an
        // app start. The same split gives startReason below.
        val attemptLabel = when {
            intent == null -> "система перезапустила сервис"
            intent.action == VpnService.SERVICE_INTERFACE -> "always-on (система)"
            else -> "приложение"
        }
        ConnectJournal.startSession(attemptLabel)
        startReason = when {
            intent == null -> "system_restart"
            intent.action == VpnService.SERVICE_INTERFACE -> "always_on"
            else -> "app"
        }
        traceBegin(startReason)
        statusData.value = Status.Starting
        setVpnStatus("LEVEL_START")
        if (!receiverRegistered) {
            ContextCompat.registerReceiver(
                service, receiver, IntentFilter().apply {
                    addAction("io.nekohasekai.sfa.SERVICE_CLOSE")
                    addAction("io.nekohasekai.sfa.SERVICE_RELOAD")
                    addAction("io.nekohasekai.sfa.SERVICE_PAUSE")
                    addAction("io.nekohasekai.sfa.SERVICE_START")
                    addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
                }, ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }
        // The two phases have separate alerts. A failure in library setup or server start stops
        // with StartCommandServer and skips startService. A throwable that escapes startService's
        // own catch is reported as StartService.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setupLibbox()
                startCommandServer()
            } catch (err: Throwable) {
                stopAndAlert(Alert.StartCommandServer, err.message)
                return@launch
            }
            try {
                startService()
            } catch (err: Throwable) {
                stopAndAlert(Alert.StartService, err.message)
            }
        }
        return Service.START_NOT_STICKY
    }

    /**
     * Returns 0 before the first start. For example, startTime 10_000 and now 12_500 give 2_500.
     */
    fun getElapsedMillis(): Long {
        return if (startTime != 0L) SystemClock.elapsedRealtime() - startTime else 0L
    }

    /**
     * chainRunning is true only inside runChain; stopService sets cancelRequested, and runChain
     * checks it after the chain.
     */
    @Volatile private var chainRunning = false
    @Volatile private var cancelRequested = false

    /**
     * Returns false only when a stop arrived during the chain, after stopCancelledDuringChain has
     * already torn down; otherwise it returns true, even when the chain fails, which is logged
     * before connecting. decide yields Idle, Report (journal and report only) or Run (execute the
     * plan), plus the updated trigger window.
     */
    private suspend fun runChain(): Boolean {
        cancelRequested = false
        chainRunning = true
        try {
            val config = settingsStore.apiClient
            val request = try {
                ChainTriggerPolicy.parseStored(config.connectChain)
            } catch (err: Throwable) {
                null
            }
            if (request != null) {
                // The pending request is cleared only when parsing gives a request, so a given
                // request is consumed once; a value that throws or parses to null is left stored.
                config.setConnectChain("")
            }

            val storedWindow = loadChainWindow()
            val (trigResult, updatedWin) = ChainTriggerPolicy.evaluateTrigger(
                request,
                startReason,
                System.currentTimeMillis(),
                storedWindow,
                Random.Default,
            )

            // The window is saved only when decide changed it.
            if (updatedWin != storedWindow) {
                saveChainWindow(updatedWin)
            }

            when (trigResult) {
                is ChainTriggerPolicy.TriggerResult.None -> {
                }
                is ChainTriggerPolicy.TriggerResult.Report -> {
                    ConnectJournal.logInfo(trigResult.report.describe())
                    ConnectAttemptReport.instance?.let { it.setChain(trigResult.report.toJson()) }
                }
                is ChainTriggerPolicy.TriggerResult.Run -> {
                    val plan = trigResult.plan

                    val stepMap = HashMap<String, ChainHandle>()
                    // The first callback is how the executor registers handles for cleanup; it
                    // writes under the map's lock because cleanupExecutor reads under the same
                    // lock.
                    val executor = ChainExecutor(
                        { key: String, handle: ChainHandle -> synchronized(stepMap) { stepMap[key] = handle } },
                        { line: String -> Log.d("BoxService", line) },
                        { SystemClock.elapsedRealtime() },
                    )
                    chainExecutor = executor

                    // Covers a stop that arrived after cancelRequested was reset but before
                    // chainExecutor was set, when stopService had nothing to cancel.
                    if (cancelRequested) executor.cancel()

                    val opStartMs = SystemClock.elapsedRealtime()
                    // Handles are cleaned up on both paths. A rethrown CancellationException
                    // propagates from runChain, while other Exceptions reach the outer catch,
                    // which lets the connection go ahead.
                    val outcome = try {
                        withContext(Dispatchers.Main) {
                            notification.setStarting(true)
                        }
                        executor.run(plan)
                    } catch (err: Throwable) {
                        cleanupExecutor(stepMap)
                        throw err
                    }

                    cleanupExecutor(stepMap)

                    // The chain's duration is not counted as connect time.
                    val chainDurationMs = SystemClock.elapsedRealtime() - opStartMs
                    // For example, with startTime 1_000 and a 3_000 ms chain, startTime becomes
                    // 4_000, so a core start at 4_500 reports 500 ms instead of 3_500.
                    startTime += chainDurationMs

                    ConnectAttemptReport.instance?.let { it.setChain(outcome.toJson()) }
                }
            }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (unexpected: Exception) {
            Log.e("BoxService", "connect_chain", unexpected)
            ConnectJournal.logInfo("цепочка: сбой ${unexpected.javaClass.simpleName}, подключаюсь")
        } finally {
            chainRunning = false
        }
        // Checked after finally, so a stop requested at any point during the chain, even after the
        // executor finished, leads to the cancel teardown.
        if (cancelRequested) {
            stopCancelledDuringChain()
            return false
        }
        return true
    }

    /**
     * Clears the notification's chain flag and drops the executor reference, so stopService can no
     * longer cancel it. Then it closes every registered handle, ignoring individual failures so
     * the rest still close.
     */
    private fun cleanupExecutor(stepMap: HashMap<String, ChainHandle>) {
        notification.setStarting(false)
        chainExecutor = null
        synchronized(stepMap) {
            for (item in stepMap.values) {
                try {
                    item.close()
                } catch (err: Throwable) {
                }
            }
        }
    }

    private fun startCommandServer() {
        // The server is started before it is assigned, so if start throws, the field keeps its
        // earlier value.
        val server = CommandServer(this, platformInterface)
        server.start()
        commandServer = server
    }

    /**
     * Steps run in a fixed order: load and check the config, register the observer, start the
     * network monitor, require the server, run the chain, then start or reload the core and check
     * the location permission. Any step that fails calls stopAndAlert and returns, and only a full
     * success clears the paused flag.
     */
    suspend fun startService(restart: Boolean = false) {
        val supportsDelay = tunnelController
        // The ticker start is posted to the main looper; it is started again after a successful
        // connect. Each tick goes out as the connection time in seconds.
        supportsDelay.reset()
        Handler(Looper.getMainLooper()).post { supportsDelay.resume() }
        supportsDelay.subscribe { time ->
            AppContextProvider.Instance.application.sendBroadcast(Intent("tiptop.VPN_TIME").putExtra("time", time))
        }

        try {
            withContext(Dispatchers.Main) {
                notification.show()
            }

            var rawConfig = AppComponent.instance.apiClient.singBoxConfig
            // A blank stored config stops with EmptyConfiguration before anything else is set up.
            if (rawConfig.isBlank()) {
                stopAndAlert(Alert.EmptyConfiguration, null)
                return
            }

            if (ConnectionConfigSaver.isLegacy(rawConfig)) {
                ConnectJournal.logInfo("в кэше легаси-конфиг, запрашиваю новый (server.get)")
                val refetched = refetchConfig()
                if (refetched != null) {
                    rawConfig = refetched
                } else {
                    // Clears the cached legacy config, so the next attempt fails at once with
                    // EmptyConfiguration instead of fetching again.
                    AppComponent.instance.apiClient.setSingBoxConfig("")
                    stopAndAlert(Alert.LegacyConfiguration, null)
                    return
                }
            }

            ConnectJournal.onConfigParsed(rawConfig)
            reportServerData(ConnectAttemptReport.instance, rawConfig)

            withContext(Dispatchers.Main) {
                // observeForever must be called on the main thread, hence the switch.
                statusData.observeForever(observer)
            }

            DefaultNetworkMonitor.start()

            val commandServer = commandServer ?: run {
                stopAndAlert(Alert.StartCommandServer, "command server not started")
                return
            }

            val chainAllowed = runChain()
            if (!chainAllowed) {
                return
            }

            // On reload, waits 1000 ms after serviceReload stopped the previous service before
            // starting it again.
            if (restart) {
                delay(1000)
            }

            try {
                commandServer.startOrReloadService(rawConfig, OverrideOptions())
            } catch (failure: Exception) {
                stopAndAlert(Alert.CreateService, failure.message)
                return
            }

            // Wi-Fi state needs ACCESS_FINE_LOCATION below Android 10 (Q) and
            // ACCESS_BACKGROUND_LOCATION from Q on; without it the just-started service is closed
            // and the user is alerted.
            if (commandServer.needWIFIState()) {
                val locationPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                } else {
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                }
                val hasLocationPermission = service.hasPermission(locationPermission)
                if (!hasLocationPermission) {
                    closeCommandServer(commandServer)
                    stopAndAlert(Alert.RequestLocationPermission, null)
                    return
                }
            }
            // postValue because this code runs on IO.
            statusData.postValue(Status.Started)

            val engineVersion = try { Libbox.version() } catch (err: Throwable) { "" }
            ConnectJournal.logOk(
                "ядро запущено за ${getElapsedMillis()} мс, $engineVersion"
            )
            ConnectAttemptReport.instance?.updateCoreVersion(engineVersion)
            ConnectAttemptReport.instance?.recordStep(
                "core", ok = true, ms = getElapsedMillis(),
                details = JsonObject().apply { addProperty("core_version", engineVersion) },
            )
            attemptJournal.start(ConnectAttemptReport.instance)
            setVpnStatus("LEVEL_CONNECTED")
            supportsDelay.resume()

            withContext(Dispatchers.Main) {
                notification.show()
            }
            notification.start()
        } catch (err: Exception) {
            stopAndAlert(Alert.StartService, err.message)
            return
        }
        settingsStore.apiClient.setUserPaused(false)
    }

    /**
     * Updates the static status and broadcasts the same string under the "status" extra.
     */
    private fun setVpnStatus(status: String) {
        vpnStatus = status
        val intent = Intent().apply { action = "tiptop2.VPN_STATUS"; putExtra("status", status) }
        AppContextProvider.Instance.application.sendBroadcast(intent)
    }

}
