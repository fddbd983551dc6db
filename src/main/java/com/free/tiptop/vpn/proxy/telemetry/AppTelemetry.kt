/*
 * Sets up app telemetry and sends its events. init configures the reporter with an on-disk event
 * queue, an environment adapter and a policy file, installs a startup tracer, and then registers a
 * default-network callback and runs the storage, session and flush steps on the tracer's executor.
 * When the reporter tells the environment an event was enqueued, a unique WorkManager job is
 * queued; that job drains the queue through post, which signs and sends each batch synchronously
 * and asks to retry with backoff if draining fails. Network type changes and process exits from
 * earlier runs become events. init must run before
 * trackLaunchAndExits or any other member that reads app.
 */
package com.free.tiptop.vpn.proxy.telemetry

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.SystemClock
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.free.tiptop.vpn.proxy.CaseSupplier
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.bravadex.domain.api.ApiDomainResolver
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.telemetry.ConnectAttemptReport
import com.bravadex.domain.telemetry.EventBatcher
import com.bravadex.domain.telemetry.EventQueue
import com.bravadex.domain.telemetry.StartupTracer
import com.bravadex.domain.telemetry.TelemetryPolicy
import com.bravadex.domain.telemetry.TelemetryReporter
import app.prefs.AppComponent
import PridaTix.MultiFunction
import PridaTix.SdkInitTask
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

internal object AppTelemetry {

    /**
     * Set only by init to the application context. Any member that reads it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Context

    /**
     * Читает exit-reasons процесса (API 30+) и шлёт `exit.reason` по каждой записи новее
     * сохранённого exit_ts. Запоминает max(timestamp) в SharedPreferences, чтобы при
     * повторных стартах те же выходы не отправлялись снова.
     * `prev_launch_id` проставляем только на самом свежем (max timestamp) выходе.
     */
    fun trackLaunchAndExits() {
        val prefs = app.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        // launch_id предыдущего запуска; текущий сохраняем для следующего старта.
        val previousLaunchId = prefs.getString(KEY_LAUNCH_ID, null)
        // The launch id is saved before the API-level check, so it is refreshed on every start,
        // even below Android 11 where no exit records are read.
        prefs.edit().putString(KEY_LAUNCH_ID, TelemetryReporter.launchId).apply()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        val last = prefs.getLong(KEY_EXIT_TS, 0L)
        // A pid of 0 and a maxNum of 0 ask for all recorded exits of this package. The strict
        // comparison skips the already-saved one: with a saved 1000 and records 900, 1000 and
        // 1500, only 1500 is sent.
        val fresh = am.getHistoricalProcessExitReasons(app.packageName, 0, 0)
            .filter { it.timestamp > last }
        if (fresh.isEmpty()) return
        // The watermark is written before any event for these records is tracked.
        prefs.edit().putLong(KEY_EXIT_TS, fresh.maxOf { it.timestamp }).apply()
        // Самый свежий — по max(timestamp); ему ставим prev_launch_id.
        val freshest = fresh.maxByOrNull { it.timestamp }
        // Ascending order queues the oldest exit first.
        for (info in fresh.sortedBy { it.timestamp }) {
            val data = com.google.gson.JsonObject().apply {
                addProperty("reason", info.reason.toReasonString())
                addProperty("status", info.status)
                addProperty("importance", info.importance)
                addProperty("exit_ts", info.timestamp)
                addProperty("process", info.processName)
                addProperty("pss_kb", info.pss)
                addProperty("rss_kb", info.rss)
                info.description?.let { addProperty("description", it.take(200)) }
                // Identity comparison, plus maxByOrNull keeping the first of equal maxima, means
                // at most one record carries prev_launch_id.
                if (info === freshest) {
                    addProperty("prev_launch_id", previousLaunchId)
                }
            }
            TelemetryReporter.track("exit.reason", data = data)
        }
    }

    /**
     * One preferences file holds both the exit watermark and the previous launch id.
     */
    private const val PREF = "telemetry"
    private const val KEY_EXIT_TS = "exit_ts"
    private const val KEY_LAUNCH_ID = "launch_id"
    /**
     * The unique work name that ExistingWorkPolicy.KEEP is keyed on.
     */
    private const val EVENTS_WORK_UNIQUE = "events.batch"

    /** Текущий API-хост: сохранённый, иначе из переопределения, иначе из адреса по умолчанию. */
    private fun resolveApiHost(
        appComponent: AppComponent,
    ): String? {
        val host = appComponent.authApi.hostUrlString
        if (host != null) return host
        // With no host set on the interceptor, the host comes from appComponent.defaultApiUrl.
        return ApiDomainResolver.hostPortOf(appComponent.defaultApiUrl)
    }

    /**
     * Written from the tracer executor during registration and from connectivity callback threads.
     * Volatile makes the seed visible to the synchronized handler.
     */
    @Volatile
    private var currentNetwork: String? = null

    private class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Available and lost both go to one handler, which re-reads the current type and ignores
         * the Network argument.
         */
        override fun onAvailable(network: Network) = AppTelemetry.onNetworkChanged()
        override fun onLost(network: Network) = AppTelemetry.onNetworkChanged()
    }

    /**
     * Вызывается колбэком сети: при смене типа сети сообщает об этом трассировщикам
     * и пишет событие `net.change`.
     */
    @Synchronized
    internal fun onNetworkChanged() {
        // If reading netInfo throws or has no "net" entry, the callback is dropped and
        // currentNetwork is left unchanged.
        val netInfo = runCatching { AppComponent.instance.device.getNetworkInfo() }.getOrNull() ?: return
        val current = netInfo["net"] ?: return
        val previous = currentNetwork
        currentNetwork = current
        // The first observation is only recorded, and an unchanged type reports nothing. For
        // example, null to "wifi" is silent, while "wifi" to "cell" notifies both tracers and
        // sends net.change.
        if (previous == null || previous == current) return
        // The tracers are optional singletons. The safe calls skip any that are not installed.
        StartupTracer.instance?.recordNetChange(previous, current)
        ConnectAttemptReport.instance?.recordNetChange(previous, current)
        TelemetryReporter.track("net.change", JsonObject().apply {
            addProperty("from", previous); addProperty("to", current)
        })
    }

    /** Запоминает текущий тип сети и подписывается на смену сети по умолчанию. */
    private fun registerNetworkCallback() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // Seeding before registration means the immediate onAvailable for the existing default
        // network sees an equal type and reports nothing.
        currentNetwork = AppComponent.instance.device.getNetworkInfo()["net"]
        cm.registerDefaultNetworkCallback(NetworkChangeCallback())
    }

    /**
     * Ставит уникальную задачу отправки событий: нужна сеть, старт через 10 с,
     * экспоненциальный backoff от 30 с. ExistingWorkPolicy.KEEP не дублирует уже стоящую задачу.
     */
    private fun scheduleEventsWork() {
        // Any WorkManager failure is swallowed, so flush never throws back into the reporter.
        runCatching {
            val request = OneTimeWorkRequest.Builder(EventsWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30, TimeUnit.SECONDS,
                )
                .build()
            // With KEEP, a request arriving while one is pending or running under this name is
            // discarded. Several flushes inside the 10 s delay therefore collapse into one send.
            WorkManager.getInstance(app).enqueueUniqueWork(
                EVENTS_WORK_UNIQUE,
                ExistingWorkPolicy.KEEP,
                request,
            )
        }
    }

    /**
     * Настраивает очередь событий, окружение и политику телеметрии, затем трассировщик
     * сессии; подписка на сеть выполняется на его executor'е.
     */
    fun init(context: Context) {
        app = context.applicationContext
        val appComponent = AppComponent.instance
        // The queue and the policy file share the telemetry folder under filesDir.
        val queue = EventQueue(File(app.filesDir, "telemetry/events.jsonl"))
        val environment = TelemetryEnvironment(appComponent)
        val policyStore = TelemetryPolicy.PolicyStore(File(app.filesDir, "telemetry/policy.json"))
        // The reporter is configured first, so it has a queue and environment before the network
        // callback can call track.
        TelemetryReporter.attach(queue, environment, policyStore)
        @Suppress("UNCHECKED_CAST")
        val tracer = StartupTracer(
            SystemClock::elapsedRealtime,
            MultiFunction(8),
            CaseSupplier(11) as () -> Pair<Int, Boolean>,
            StartupTracer.timer,
        )
        // Время старта процесса в шкале elapsedRealtime.
        tracer.markProcessStart(android.os.Process.getStartElapsedRealtime())
        StartupTracer.instance = tracer
        // Registration runs on the tracer's executor rather than the caller's thread.
        StartupTracer.timer.execute { registerNetworkCallback() }
        // Storage, the launch session and the pending flush follow on the same executor.
        StartupTracer.timer.execute(SdkInitTask(14))
    }

    /** Creates the telemetry folder that holds the event queue and the policy file. */
    fun initStorage() {
        File(app.filesDir, "telemetry").mkdirs()
    }

    /** Starts this launch's session: stores its launch id and reports earlier process exits. */
    fun initSession() = trackLaunchAndExits()

    /** Drops queued events the policy no longer allows and schedules sending the rest. */
    fun flushPending() {
        TelemetryReporter.flush()
        scheduleEventsWork()
    }

    /**
     * Синхронно отправляет пачку событий (jsonl): подпись считается по отсортированной
     * карте параметров с исходным `events`, после чего `events` URL-кодируется.
     */
    internal fun post(
        jsonl: String,
        legacyMap: Boolean,
    ): JsonElement {
        val appComponent = AppComponent.instance
        // A sorted map keeps the keys in alphabetical order, so sign always sees the same order
        // for the same fields.
        val data = sortedMapOf(
            "method" to "events.batch",
            "device_id" to appComponent.device.getAndroidId(),
            "app_version" to appComponent.device.getAppVersion(),
            "os_type" to "android",
            "os_version" to appComponent.device.getOsRelease(),
            "events" to jsonl,
        )
        // Optional credentials are added only when non-empty, so they are part of the signed set
        // only when present.
        if (appComponent.apiClient.supportUrl.isNotEmpty()) data["device_token"] = appComponent.apiClient.supportUrl
        if (appComponent.apiClient.user.id.isNotEmpty()) data["user_id"] = appComponent.apiClient.user.id
        // В legacy-режиме user_token не передаётся.
        if (!legacyMap && appComponent.apiClient.user.token.isNotEmpty()) data["user_token"] = appComponent.apiClient.user.token
        // The signature covers the raw jsonl and every field added so far. It is computed before
        // request_sign itself is added.
        data["request_sign"] = appComponent.subscriptionSource.buildQueryFromMap(data, legacyMap)
        // Encoding happens after signing, so the value sent differs from the value that was
        // signed.
        data["events"] = URLEncoder.encode(jsonl, "UTF-8")
        // legacyMap picks the endpoint as well as whether user_token is included.
        val e = if (legacyMap) ApiServiceLocator.legacyApi.postMainInfo(data)
                else ApiServiceLocator.clientApi.postMainInfo(data)
        // Blocks the worker thread for up to 30 s. A timeout or request error is thrown out of
        // post to the batcher.
        return e.timeout(30, TimeUnit.SECONDS).blockingGet()
    }

    /**
     * Codes without a name here become "code_" plus the number, so 42 becomes code_42.
     */
    private fun Int.toReasonString(): String = when (this) {
        ApplicationExitInfo.REASON_EXIT_SELF -> "exit_self"
        ApplicationExitInfo.REASON_SIGNALED -> "signaled"
        ApplicationExitInfo.REASON_LOW_MEMORY -> "low_memory"
        ApplicationExitInfo.REASON_CRASH -> "crash"
        ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash_native"
        ApplicationExitInfo.REASON_ANR -> "anr"
        ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "initialization_failure"
        ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "permission_change"
        ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "excessive_resource_usage"
        ApplicationExitInfo.REASON_USER_REQUESTED -> "user_requested"
        ApplicationExitInfo.REASON_USER_STOPPED -> "user_stopped"
        ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "dependency_died"
        ApplicationExitInfo.REASON_OTHER -> "other"
        else -> "code_$this"
    }

    /**
     * Окружение TelemetryReporter поверх AppComponent: часы, id устройства,
     * частоты семплирования, сетевой контекст и постановка отправки.
     */
    internal class TelemetryEnvironment(
        private val provider: AppComponent,
    ) : TelemetryReporter.Environment {
        /**
         * Every non-digit is dropped, so "2.5.10" gives 2510. A version with no digits, or one too
         * long for an Int, gives 0. The value is computed once, on first use.
         */
        private val appVersionCode: Int by lazy {
            provider.device.getAppVersion().filter(Char::isDigit).toIntOrNull() ?: 0
        }

        override val timestamp: Long get() = System.currentTimeMillis()
        override val monoMs: Long get() = SystemClock.elapsedRealtime()
        override val appVersion: Int get() = appVersionCode
        override val deviceId: String get() = provider.device.getAndroidId()
        /**
         * "launch" selects the launch rate and any other kind selects the connect rate. A null
         * rate becomes 0.
         */
        override fun sampleRate(kind: String): Int =
            (if (kind == "launch") provider.apiClient.mainSettings.launchTraceOkRate
             else provider.apiClient.mainSettings.connectTraceOkRate) ?: 0

        /**
         * Сетевой контекст события. Ошибки чтения не прерывают сборку:
         * соответствующие поля просто пропускаются.
         */
        override val netInfo: JsonObject
            get() {
                // If netInfo throws, the map is empty and only api_host and proxy can still be
                // filled.
                val raw: Map<String, String?> = runCatching { provider.device.getNetworkInfo() }
                    .getOrElse { emptyMap() }
                return JsonObject().apply {
                    raw["net"]?.let { addProperty("type", it) }
                    raw["mcc_mnc"]?.let { addProperty("mcc_mnc", it) }
                    // Only the string "1" maps to true. Any other present value becomes false.
                    raw["roaming"]?.let { addProperty("roaming", it == "1") }
                    raw["private_dns"]?.let { addProperty("private_dns", it) }
                    raw["vpn"]?.let { addProperty("vpn", it == "1") }
                    // Each read is wrapped separately, so a failing host lookup does not drop the
                    // proxy field.
                    runCatching { resolveApiHost(provider) }.getOrNull()?.let { addProperty("api_host", it) }
                    runCatching { provider.apiClient.proxySettings }.getOrNull()?.let { s ->
                        addProperty("proxy", if (s.isEnable) s.typeProxy.name.lowercase() else "none")
                    }
                }
            }

        /**
         * Nothing is sent here. This only schedules EventsWorker.
         */
        override fun onEnqueued() = scheduleEventsWork()
    }

    /**
     * Created by WorkManager from the request built in scheduleEventsWork. It sends events through
     * post on a background thread.
     */
    class EventsWorker(
        context: Context,
        params: WorkerParameters,
    ) : Worker(context, params) {
        override fun doWork(): Result {
            // Without a configured queue the job reports success, so WorkManager does not keep
            // retrying.
            val queue = TelemetryReporter.queue ?: return Result.success()
            val batcher = EventBatcher(queue, AppTelemetry::post)
            // A false result from drain means retry, with exponential backoff starting at 30 s.
            return if (batcher.drain()) Result.success() else Result.retry()
        }
    }

}
