/*
 * Watches a tunnel session after it starts. It subscribes to the core's status and log streams
 * through CommandClient and probes an HTTP endpoint through the tunnel on a fixed schedule. It
 * writes the results to ConnectJournal and, when given, to a ConnectAttemptReport. start always
 * calls stop first, so only one pair of clients and one background job exist at a time. The job
 * runs the probe loop as a child coroutine while the parent, in parallel, records byte counters,
 * slows the status stream, may send the report, and drops the log stream when the session limit is
 * reached.
 */
package com.bravadex.app.singbox.sfa.bg

import com.google.gson.JsonObject
import com.bravadex.app.singbox.sfa.utils.CommandClient
import com.bravadex.domain.diag.ConnectJournal
import com.bravadex.domain.telemetry.ConnectAttemptReport
import com.bravadex.domain.telemetry.DirectProbe
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * protect and resolve are handed only to DirectProbe, and allowFail only to reportConnect, so the
 * defaults matter only when a report is passed to start.
 */
internal class AttemptJournal(
    private val protect: (Socket) -> Boolean = { true },
    private val resolve: (String) -> InetAddress = { InetAddress.getByName(it) },
    private val allowFail: () -> Boolean = { false }
) {

    @Volatile private var statusClient: CommandClient? = null
    private var logClient: CommandClient? = null
    private var job: Job? = null

    // Zero means no session is running, and statusText then returns an empty string.
    @Volatile private var startedAt = 0L
    @Volatile internal var downBytes = 0L
    @Volatile internal var uploadBytes = 0L
    @Volatile internal var connections = 0
    // Stays null until the probe loop succeeds or its last try fails.
    @Volatile private var trafficOk: Boolean? = null

    fun statusText(): String {
        if (startedAt == 0L) return ""
        // Whole seconds, switching to whole minutes from 120 s, so 150 s shows as "2 мин".
        val sec = (System.currentTimeMillis() - startedAt) / 1000
        val dur = if (sec < 120) "$sec с" else "${sec / 60} мин"
        val tr = when (trafficOk) {
            true -> "трафик шёл"
            false -> "ТРАФИК НЕ ШЁЛ"
            null -> "трафик не проверен"
        }
        return "$tr · сессия $dur, ↓ ${formatBytes(downBytes)} ↑ ${formatBytes(uploadBytes)}"
    }

    // Upload comes first in the pair and download second, the reverse of the order statusText
    // shows.
    fun getTrafficTotals(): Pair<Long, Long> = uploadBytes to downBytes

    // Cancelling the job also cancels the nested probe loop. The counters are left as they are, so
    // getTrafficTotals still returns the last session's totals.
    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        runCatching { statusClient?.disconnect() }
        runCatching { logClient?.disconnect() }
        statusClient = null
        logClient = null
        startedAt = 0L
    }

    fun start(trace: ConnectAttemptReport? = null) {
        stop()
        startedAt = System.currentTimeMillis()
        downBytes = 0
        uploadBytes = 0
        connections = 0
        trafficOk = null
        val scope = GlobalScope

        statusClient = CommandClient(
            scope, CommandClient.ConnectionType.Status,
            StatusCommandListener(this, trace), 1L
        ).also { it.connect() }
        logClient = CommandClient(
            scope, CommandClient.ConnectionType.Log,
            LogForwarder(trace)
        ).also { it.connect() }

        job = scope.launch(Dispatchers.IO) {
            launch {
                var prevMs = 0L
                // The delays are offsets from start, so the actual waits are the differences: 5 s,
                // then 15 s, then 40 s.
                RETRY_DELAYS_MS.forEachIndexed { i, thisMs ->
                    delay(thisMs - prevMs)
                    prevMs = thisMs
                    val p = probeOnce()
                    if (p.ok) {
                        trafficOk = true
                        ConnectJournal.logOk("проверка трафика через туннель: ${p.text}")
                        trace?.recordStep(
                            "proxy", true, p.ms,
                            details = JsonObject().apply { addProperty("tries", i + 1) }
                        )
                        // This ends only the inner probe coroutine, while the parent job's
                        // timeline carries on.
                        return@launch
                    }
                    val last = i == RETRY_DELAYS_MS.lastIndex
                    if (last) trafficOk = false
                    ConnectJournal.logWarn(
                        "проверка трафика через туннель НЕ прошла: ${p.text}" +
                            if (last) "" else ", повторю"
                    )
                    if (last) {
                        trace?.let { t ->
                            t.recordStep(
                                "proxy", false, p.ms, p.error,
                                JsonObject().apply { addProperty("tries", i + 1) }
                            )
                            // The direct TCP/TLS check runs only after every tunnel probe has
                            // failed, and the report is sent right after it.
                            reportDirectProbe(t)
                            t.flushTrace(allowFail)
                        }
                    }
                }
            }
            // This runs at the same time as the probe loop, so the counters are read 15 s after
            // start whatever state the probes are in.
            delay(STATS_PERIOD_MS)
            val line = "за 15 с: ↓ ${formatBytes(downBytes)} ↑ ${formatBytes(uploadBytes)}, " +
                "соединений $connections"
            if (downBytes > 0) ConnectJournal.logInfo("счётчики $line")
            else ConnectJournal.logWarn("счётчики: ничего не пришло $line")
            // The traffic step succeeds only when downloaded bytes are non-zero, and upload alone
            // does not count.
            trace?.recordStep(
                "traffic", downBytes > 0, STATS_PERIOD_MS,
                details = JsonObject().apply {
                    addProperty("down", downBytes)
                    addProperty("up", uploadBytes)
                    addProperty("conns", connections)
                },
                error = if (downBytes > 0) null else "no_bytes"
            )

            delay(STATS_PERIOD_MS)
            synchronized(this@AttemptJournal) {
                ensureActive()
                runCatching { statusClient?.disconnect() }
                statusClient = startStatusClient(5L, null)
            }

            // The success report is sent here, 30 s in, only when a proxy step is done and nothing
            // failed. The failing path already sent its report inside the probe loop.
            if (trace?.isStepDone("proxy") == true && !trace.hasFailure()) {
                trace.flushTrace(allowFail)
            }

            // This waits the rest of the three-minute limit: 180000 − 2 × 15000 = 150000 ms. The
            // status client stays connected until stop.
            delay(SESSION_LIMIT_MS - STATS_PERIOD_MS * 2)
            logClient?.disconnect()
            logClient = null
        }
    }

    private fun startStatusClient(intervalSec: Long, trace: ConnectAttemptReport?): CommandClient =
        CommandClient(
            GlobalScope, CommandClient.ConnectionType.Status,
            StatusCommandListener(this, trace), intervalSec
        ).also { it.connect() }

    class LogForwarder(private val trace: ConnectAttemptReport?) : CommandClient.CommandListener {
        override fun onLogEntries(entries: List<Pair<Int, String>>) {
            for ((level, message) in entries) {
                // Levels index logLevels directly, so only 0–3 pass, and an entry at level 4 is
                // dropped.
                if (level !in logLevels.indices) continue
                ConnectJournal.onCoreLog(logLevels[level], message)
                // Every entry that passes is added as a core error, because only WARN and more
                // severe levels get through.
                trace?.addCoreError("${logLevels[level]} $message")
            }
        }
    }

    class ProbeResult(val ok: Boolean, val ms: Long, val error: String?, val text: String)

    // A blocking call, run only from the IO dispatcher coroutine. Only HTTP 204 counts as success.
    private fun probeOnce(): ProbeResult {
        val started = System.currentTimeMillis()
        return try {
            val conn = URL(PROBE_URL).openConnection() as HttpURLConnection
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            // Redirects are not followed, so a 3xx response counts as a failure.
            conn.instanceFollowRedirects = false
            conn.useCaches = false
            val code = try {
                conn.responseCode
            } finally {
                // The connection is closed even when reading the response code throws, and the
                // exception then goes to the catch below.
                conn.disconnect()
            }
            val ms = System.currentTimeMillis() - started
            ProbeResult(
                ok = code == 204,
                ms = ms,
                error = if (code == 204) null else "http_$code",
                text = "HTTP $code за $ms мс"
            )
        } catch (e: Exception) {
            val ms = System.currentTimeMillis() - started
            // A timeout gets its own error kind, and any other exception is tagged with its class
            // name, for example "io:UnknownHostException".
            val kind = if (e is SocketTimeoutException) "timeout" else "io:" + e.javaClass.simpleName
            ProbeResult(false, ms, kind, "${e.javaClass.simpleName}: ${e.message} за $ms мс")
        }
    }

    private fun reportDirectProbe(trace: ConnectAttemptReport) {
        // With no server IP or port, no tcp or tls steps are added and nothing is logged.
        val ip = trace.serverIp() ?: return
        val port = trace.serverPort() ?: return
        val probe = DirectProbe(protect, resolve).probe(ip, port, trace.sni())
        trace.recordStep("tcp", probe.tcp.ok, probe.tcp.ms, probe.tcp.error)
        val tls = probe.tls
        if (tls != null) trace.recordStep("tls", tls.ok, tls.ms, tls.error)
        val text = "проверка до сервера мимо туннеля: ${probe.summary}"
        // Logged at info level only when both TCP and TLS succeeded. A missing TLS result is
        // logged as a warning.
        if (probe.tcp.ok && probe.tls?.ok == true) {
            ConnectJournal.logInfo(text)
        } else {
            ConnectJournal.logWarn(text)
        }
    }

    private fun formatBytes(bytes: Long): String = when {
        bytes >= 1L shl 30 -> "%.1f ГБ".format(bytes / (1024.0 * 1024.0 * 1024.0))
        bytes >= 1L shl 20 -> "%.1f МБ".format(bytes / (1024.0 * 1024.0))
        // Kilobytes are truncated by the shift, so 1536 bytes shows as "1 КБ", while the larger
        // units keep one decimal.
        bytes >= 1L shl 10 -> "${bytes shr 10} КБ"
        else -> "$bytes Б"
    }

    companion object {
        private const val STATS_PERIOD_MS = 15_000L
        private const val SESSION_LIMIT_MS = 3 * 60_000L
        private const val PROBE_URL = "https://www.gstatic.com/generate_204"
        private val logLevels = arrayOf("PANIC", "FATAL", "ERROR", "WARN")

        /** Моменты от старта, в которые проверяется трафик через туннель. */
        private val RETRY_DELAYS_MS = longArrayOf(5_000, 20_000, 60_000)
    }
}
