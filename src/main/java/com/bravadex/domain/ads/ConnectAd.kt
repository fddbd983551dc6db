/*
 * Process-wide state of the connect ad: the creative cache under the directory given to start,
 * the clock and main-thread executor it runs on, the config source, the creative that load.main
 * named (mainConfig), its bundle loads and the open show attempt. A connect opens an attempt when
 * the ads settings say so; the layer on the main screen shows the creative once its bundle is
 * loaded, and the attempt is closed once by markShown, finish or abort. Events go to telemetry,
 * and a shown impression goes to the server through callback (ads.stat).
 */
package com.bravadex.domain.ads

import PridaTix.SdkInitTask
import app.prefs.AppComponent
import com.bravadex.domain.api.NetworkRuntime
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.telemetry.Telemetry
import com.bravadex.domain.telemetry.TelemetryReporter
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import push.ConnectAdTimeoutRunnable
import java.io.File
import kotlin.math.min

object ConnectAd {

    /** Where ConnectAd runs its timed work; App hands it the main looper. */
    interface Executor {
        fun post(r: Runnable)
        fun postDelayed(r: Runnable, ms: Long)
        fun cancel(r: Runnable)
    }

    /** Raw `show_for_vpn_enable` / `connect_ad` / `fake_server_get` values, null when absent. */
    interface ConfigSource {
        fun getShowForVpnEnable(): Int?
        fun getConnectAd(): String?
        val isFakeServerGet: Boolean
        val isShowForVpnEnabled: Boolean get() = getShowForVpnEnable() == 1
    }

    /** A show of [config]'s creative under impression [imp] that has started and not yet finished. */
    class Attempt(val config: ConnectAdConfig, val startedMs: Long, val imp: String)

    /** Gets the creative id and the impression id of each shown ad (App sends them as ads.stat). */
    @Volatile var callback: ((String, String) -> Any?)? = null

    /** The creative cache under the directory given to [start]; null before it. */
    @JvmField @Volatile var store: ConnectAdStore? = null

    @Volatile var configSource: ConfigSource? = null

    @Volatile var pendingAttempt: Attempt? = null

    /** Reason of the last attempt or bundle load that did not end in "ok". */
    @Volatile var lastFailureReason: String? = null

    /** Clock reading at the user's tap that opened the attempt; 0 when there is none. */
    @Volatile var t0: Long = 0L

    /** Set by start: the ad is shown even where the config turns it off. */
    @Volatile var forceOn: Boolean = false

    @Volatile var display: Executor? = null

    /** The creative of the last load.main answer; null when it named none or an invalid one. */
    @Volatile var mainConfig: ConnectAdConfig? = null

    /** Called on a loader thread once mainConfig's bundle is in the cache (the layer listens). */
    @Volatile var onLoaded: (() -> Unit)? = null

    /** How a bundle is fetched: "net" while the tunnel is down, "vpn" once it is up. */
    @Volatile var mode = "net"

    /** The network a load tries first: the device's own. */
    const val primaryNetwork = "net"

    /** Set when the tunnel comes up during a load, so the next try goes through it at once. */
    @Volatile var useVpnFallback = false

    /** A load is running; guarded by [lock] together with [attemptCounts]. */
    @Volatile var loading = false

    /** Trigger of a load that stopped to wait for the network; a refresh takes it up. */
    @Volatile var lastLoaded: String? = null

    val lock = Any()

    /** Bundle load tries per creative id, across runs. */
    val attemptCounts = HashMap<String, Int>()

    /** Pauses before the second and later tries of a run. */
    var retryDelays = listOf(2_000L, 5_000L)

    var pause: (Long) -> Unit = { Thread.sleep(it) }

    /** How long a connect waits for its creative before it gives up the show. */
    const val ATTEMPT_TIMEOUT_MS = 15_000L

    private val timeout = ConnectAdTimeoutRunnable()

    private var clock: () -> Long = ConnectAdNow

    private val client by lazy { OkHttpClient() }

    @Volatile private var vpnStatus: StatusOfVpn? = null

    /**
     * Creates the cache directory, keeps the clock and executor and reads the local config file
     * (`connect_ad.json` beside the cache directory, which pruning would empty); the cache is
     * pruned to the current creative.
     */
    fun start(dir: File, clock: () -> Long, forceOnForTest: Boolean, mainThread: Executor) {
        dir.mkdirs()
        this.clock = clock
        forceOn = forceOnForTest
        display = mainThread
        store = ConnectAdStore(dir)
        configSource = ConfigFileSource(File(dir.parentFile, "connect_ad.json"))
        NetworkRuntime.executor.execute(SdkInitTask(18))
    }

    fun nowMs(): Long = clock()

    /** Whether [config]'s creative is unpacked and verified in the cache. */
    fun isLoaded(config: ConnectAdConfig): Boolean = store?.getCachedDir(config.creative) != null

    /** The local config file when it asks to stand in for server.get; null otherwise. */
    fun currentConfig(): ConfigSource? = configSource?.takeIf { it.isFakeServerGet }

    fun isVpnActive(): Boolean = vpnStatus == StatusOfVpn.LEVEL_CONNECTED

    /**
     * Takes load.main's `connect_ad` (the local config file's one wins) as the main creative,
     * remembers its id and starts loading its bundle. http bundle URLs pass only where the API
     * itself is plain http, that is a server on this machine.
     */
    fun setConfig(json: String?) {
        val settings = AppComponent.instance
        val allowHttp = settings.apiClient.baseUrl.ifEmpty { settings.defaultApiUrl }.startsWith("http://")
        val result = AdResponseParser.parseResponseString(configSource?.getConnectAd() ?: json, allowHttp)
        if (result !is AdResponseParser.ParseResult.Ok) {
            mainConfig = null
            return
        }
        mainConfig = result.config
        NetworkRuntime.executor.execute(AdTask(result, 1))
        reportLoad("load_main", result.config, null)
    }

    /**
     * Follows the tunnel: a connect start opens an attempt when the ads settings show the ad on
     * connect (own ad mode, show_for_vpn_enable), and its creative is shown once loaded.
     */
    fun onStatusChanged(status: StatusOfVpn) {
        val previous = vpnStatus
        vpnStatus = status
        val wasNet = mode == "net"
        mode = if (status == StatusOfVpn.LEVEL_CONNECTED) "vpn" else "net"
        if (mode == "vpn" && wasNet) {
            if (loading) useVpnFallback = true else if (lastLoaded != null) scheduleRefresh()
        }
        if (status != StatusOfVpn.LEVEL_START || previous == StatusOfVpn.LEVEL_START || pendingAttempt != null) return
        val showOnConnect = configSource?.getShowForVpnEnable() ?: AppComponent.instance.apiClient.showAdOnConnect
        if (!forceOn && (showOnConnect != 1 || !AdModeManager.isOwnMode)) return
        val config = mainConfig ?: return
        t0 = nowMs()
        pendingAttempt = Attempt(config, t0, AdMessageParser.randomId())
        display?.postDelayed(timeout, ATTEMPT_TIMEOUT_MS)
        if (isLoaded(config)) onLoaded?.invoke() else reportLoad("connect", config, TelemetryReporter.activeAttemptId)
    }

    /** Starts a load run of [config]'s bundle on a network thread, unless one is running. */
    fun reportLoad(trigger: String, config: ConnectAdConfig, attemptId: String?) {
        synchronized(lock) {
            if (loading) return
            loading = true
        }
        NetworkRuntime.executor.execute { load(config, trigger, attemptId) }
    }

    /** Loads again what waited for the network. */
    fun scheduleRefresh() {
        val config = mainConfig ?: return
        val trigger = lastLoaded ?: return
        lastLoaded = null
        reportLoad(trigger, config, null)
    }

    /** Whether loads over [network] cannot get through now: no connection on it at the last try. */
    fun isExhausted(network: String): Boolean = mode == network && lastFailureReason == "net"

    /** One try: downloads and unpacks the bundle, reporting the load either way. */
    fun tryLoad(config: ConnectAdConfig, trigger: String, attemptId: String?, attempt: Int): Boolean {
        val store = store ?: return false
        val startMs = nowMs()
        return try {
            val bytes = store.download(config.creative, client)
            report("ad.load", config.creative.id, null, BundleLoadEmitter(bytes, startMs, trigger, attempt), attemptId)
            true
        } catch (e: ConnectAdStore.BundleException) {
            lastFailureReason = e.reason
            report("ad.load", config.creative.id, null, BundleFailEmitter(startMs, e, trigger, attempt), attemptId)
            false
        }
    }

    /** Sends [event] about creative [creativeId] to telemetry, its fields filled by [fill]. */
    @JvmOverloads
    fun report(event: String, creativeId: String, placement: String?, fill: (JsonObject) -> Any?, attemptId: String? = TelemetryReporter.activeAttemptId) {
        val data = JsonObject()
        data.addProperty("cr", creativeId)
        placement?.let { data.addProperty("place", it) }
        fill(data)
        Telemetry.track(event, data, attemptId = attemptId)
    }

    /** The page of the open attempt said it is ready: the impression counts and goes to the server. */
    fun markShown() {
        val attempt = pendingAttempt ?: return
        finish("ok", "shown", attempt.imp)
        runCatching { callback?.invoke(attempt.config.creative.id, attempt.imp) }
    }

    /** The creative [creativeId] of the open attempt could not be shown. */
    fun markFailed(creativeId: String, reason: String) {
        if (pendingAttempt?.config?.creative?.id == creativeId) finish("fail", reason, null)
    }

    /**
     * Closes the open attempt with [result] ("ok", "fail", "abort") and reports it: the
     * impression id when there is one, else the reason. Does nothing when no attempt is open.
     */
    fun finish(result: String, reason: String, imp: String?) {
        val attempt = pendingAttempt ?: return
        pendingAttempt = null
        display?.cancel(timeout)
        if (result != "ok") lastFailureReason = reason
        val ms = nowMs() - attempt.startedMs
        report("connect_ad.$result", attempt.config.creative.id, null, { p: JsonObject ->
            p.addProperty("ms", ms)
            if (imp != null) ConnectAdEmitter(imp, 1).invoke(p) else ConnectAdEmitter(reason, 0).invoke(p)
        })
        t0 = 0L
    }

    /** Ends the open attempt without a show; [config], when given, must be the attempt's. */
    fun abort(reason: String, config: ConnectAdConfig?, imp: String?) {
        val attempt = pendingAttempt ?: return
        if (config != null && attempt.config != config) return
        finish("abort", reason, imp)
    }

    /** A load run: up to three tries while [config] stays the main creative, then the outcome. */
    private fun load(config: ConnectAdConfig, trigger: String, attemptId: String?) {
        // The captured config is compared with ConnectAd.mainConfig throughout. Once another
        // config becomes main, this run stops retrying and never fires onLoaded.
        // The trigger is both the first load source and the value stored as lastLoaded when
        // loading stops to wait for the network.
        val adId = trigger
        // This stays as given unless a switch to the "vpn" source replaces it with the telemetry
        // attempt id.
        var fallback = attemptId
        var source = adId

        var loaded = false
        // Set when loading stopped because the network is exhausted.
        var waitingForNetwork = false
        // This is true right after a switch to the "vpn" source, so the next attempt skips the
        // pause and retries at once.
        var delayed = false
        // This counts local loop passes only. The per-creative cap of 9 in attemptCounts is shared
        // across runs.
        var attempt = 0
        try {
          // Up to three attempts while this config is still the main one.
          while (attempt < 3 && ConnectAd.mainConfig == config) {
            // The first attempt never pauses. Later attempts use retryDelays[attempt - 1], clamped
            // to the last entry; with two delays, attempt 3 still uses index 1. An empty delay
            // list throws, which the catch below turns into a failed load.
            if (attempt > 0 && !delayed) {
              val delay = ConnectAd.retryDelays[min(attempt - 1, ConnectAd.retryDelays.size - 1)]
              ConnectAd.pause.invoke(delay)
            }
            // The check is repeated because mainConfig can change while the pause runs.
            if (ConnectAd.mainConfig != config) {
              break
            }
            // The count is read and bumped under the lock, so concurrent runs for the same
            // creative share one cap. A stored count of 3 becomes 4 and passes limit 4; a count of
            // 9 yields -1 and ends the loop unloaded.
            val limit = synchronized(ConnectAd.lock) {
              val count = ConnectAd.attemptCounts[config.creative.id] ?: 0
              if (count >= 9) {
                -1
              } else {
                val next = count + 1
                ConnectAd.attemptCounts[config.creative.id] = next
                next
              }
            }
            if (limit < 0) {
              break
            }
            // A true result from tryLoad is the only way loaded becomes true.
            if (ConnectAd.tryLoad(config, source, fallback, limit)) {
              loaded = true
              break
            }
            delayed = false
            // In "net" mode an exhausted primary network stops the loop to wait for it; otherwise
            // a pending fallback flag is used up once to switch the source.
            if (ConnectAd.mode == "net") {
              if (ConnectAd.isExhausted(ConnectAd.primaryNetwork)) {
                waitingForNetwork = true
                break
              }
            }
            if (ConnectAd.useVpnFallback) {
              ConnectAd.useVpnFallback = false
              source = "vpn"
              fallback = TelemetryReporter.activeAttemptId
              delayed = true
            }
            // A switch to "vpn" still uses one of the three attempts, so it can leave only one try
            // after the switch.
            attempt++
          }
        } catch (e: Throwable) {
          // A failed attempt ends loading without a result.
          loaded = false
          waitingForNetwork = false
        }
        // Shared flags are cleared on every exit, including after an exception, so a later load is
        // not blocked by a stale loading flag.
        synchronized(ConnectAd.lock) {
          ConnectAd.loading = false
          ConnectAd.useVpnFallback = false
          if (waitingForNetwork) {
            ConnectAd.lastLoaded = adId
          }
        }

        if (loaded) {
          // onLoaded is copied into a local first, so the null check and the call see the same
          // callback.
          if (ConnectAd.mainConfig == config) {
            val callback = ConnectAd.onLoaded
            if (callback != null) {
              callback.invoke()
            }
          }
        } else if (!waitingForNetwork) {
          // A failure not caused by network exhaustion posts AdTask(config, 0) when a display is
          // set; with no display, nothing is posted.
          val display = ConnectAd.display
          if (display != null) {
            display.post(AdTask(config, 0))
          }
        }

        // Exhaustion is checked again, so a refresh is scheduled only if the network recovered
        // while this run finished.
        if (waitingForNetwork && !ConnectAd.isExhausted(ConnectAd.primaryNetwork)) {
          ConnectAd.scheduleRefresh()
        }

        val main = ConnectAd.mainConfig
        // When another config became main during this run, its load is reported as "load_main".
        if (main != null && main != config) {
          ConnectAd.reportLoad("load_main", main, null)
        }
    }
}
