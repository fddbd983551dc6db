/*
 * Collects diagnostics for one connect attempt and emits them as a single connect.trace JSON, or
 * as connect.close if the trace has already gone out. Callers feed it through applyConfig,
 * setNetwork, recordStep, setChain, recordTraffic, recordNetChange and addCoreError. flushTrace or
 * close then decides sampling and calls buildReport, which sets finished. Once finished, no
 * further trace is sent, and close falls through to the connect.close path. Every accessor locks
 * on the instance, and the Telemetry.track calls run after the lock is released.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bravadex.domain.diag.ConnectJournal
import app.utils.RateLimiter

/**
 * Per-attempt диагностика подключения.
 *
 * По ходу попытки копятся шаги теста, факты о сервере, сеть, ошибки ядра,
 * per-second скорость и смены сети. В конце всё собирается в один JSON
 * connect.trace; если трейс уже ушёл, закрытие сессии шлёт connect.close.
 *
 * Сэмплирование считается в конце попытки:
 *  - fail/cancel → rate=100, решение за allowFail;
 *  - успех → серверный семпл категории connect.
 *
 * Всё состояние защищено synchronized.
 */
internal class ConnectAttemptReport(
    val attemptId: String,
    private val trigger: String,
    /** Источник времени в мс. */
    private val now: () -> Long,
) {
    /**
     * Reference point for every relative time in the output: net change t, first_down_ms,
     * elapsed_ms and duration_s.
     */
    private val startMillis = now()

    /**
     * Set by buildReport, or by flushTrace when the attempt is dropped by sampling; either way
     * flushTrace becomes a no-op afterwards.
     */
    private var finished = false

    private var coreVersion: String? = null

    private var networkInfo: JsonObject? = null

    /** Попытка отменена → result=cancelled. */
    private var cancelled = false

    /** Причина закрытия сессии; null, пока не закрылась. */
    private var closeReason: String? = null

    /**
     * Факты о серверном конфиге (server_ip/port/protocol/security/flow/sni/server_id,
     * а также location_id/session_id/cohort). Ставится из applyConfig.
     */
    private val profile = JsonObject()

    /** Шаги в порядке stepNames, у каждого ok=null до записи результата. */
    private val steps = LinkedHashMap<String, JsonObject>().apply {
        // Pre-seeding means buildReport always lists all five steps in stepNames order, including
        // steps that were never recorded.
        stepNames.forEach { name ->
            put(name, JsonObject().apply {
                addProperty("name", name)
                // A null Boolean is stored as JsonNull, which is the "not yet recorded" state that
                // isStepDone and hasFailure check for.
                addProperty("ok", null as Boolean?)
            })
        }
    }

    private val coreErrors = JsonArray()
    private val netChanges = JsonArray()

    /** Per-second дельты байтов. */
    private val upSamples = JsonArray()
    private val downSamples = JsonArray()

    /**
     * Last cumulative counters seen; each sample is the difference from these.
     */
    private var lastUpBytes = 0L
    private var lastDownBytes = 0L

    /** Мс от старта до первого байта скачивания, null если трафик так и не пошёл. */
    private var firstDownMs: Long? = null

    /** Отчёт цепочки. Ставится отдельно от steps. */
    private var chain: JsonObject? = null

    val isFinished: Boolean
        get() = finished

    /** Записать результат шага (core/proxy/traffic/tcp/tls); неизвестные имена игнорируются. */
    @Synchronized
    fun recordStep(name: String, ok: Boolean, ms: Long, error: String? = null, details: JsonObject? = null) {
        // A name outside stepNames is dropped, so no extra step can appear in the report.
        val step = steps[name] ?: return
        step.addProperty("ok", ok)
        step.addProperty("ms", ms)
        error?.let { step.addProperty(ERROR_KEY, RateLimiter.sanitize(it)) }
        // Details are merged last, so a details key named ok, ms or error overwrites the value set
        // above.
        details?.entrySet()?.forEach { (key, value) -> step.add(key, value) }
    }

    /** Отчёт построения цепочки; уходит отдельным полем `chain`. */
    @Synchronized
    fun setChain(report: JsonObject) {
        // Deep copy keeps later changes to the caller's object out of the report.
        chain = report.deepCopy()
    }

    /** Первую причину закрытия не затираем. */
    @Synchronized
    fun markCloseReason(reason: String) {
        if (closeReason == null) closeReason = reason
    }

    /** Записан ли уже шаг (ok выставлен non-null). */
    fun isStepDone(name: String): Boolean {
        synchronized(this) {
            // False both for unknown names and for seeded steps still holding JsonNull.
            val ok = steps[name]?.get("ok") ?: return false
            return !ok.isJsonNull
        }
    }

    /** Есть ли шаг с ok=false → попытка провалена, сэмпл 100%. */
    @Synchronized
    fun hasFailure(): Boolean = steps.values.any { step ->
        val ok = step.get("ok") ?: return@any false
        // Only an explicit false counts as a failure; unrecorded steps do not.
        !ok.isJsonNull && !ok.asBoolean
    }

    /**
     * Отправить connect.trace, если попытка ещё не завершена. Провал или отмена
     * шлются с rate=100, если allowFail разрешает; успех — по семплу.
     */
    fun flushTrace(allowFail: () -> Boolean) {
        val failed: Boolean
        val sampleRate: Int
        val report: JsonObject
        synchronized(this) {
            // Guarantees at most one trace per attempt even with concurrent callers.
            if (finished) return
            failed = hasFailure() || cancelled
            val (localRate, sampled) = Telemetry.sampling("connect")
            // A failure is kept only if allowFail agrees, and a success only if sampled. A dropped
            // attempt is still marked finished here.
            if (if (failed) !allowFail() else !sampled) {
                finished = true
                return
            }
            sampleRate = if (failed) 100 else localRate
            // buildReport re-enters the same monitor and sets finished itself.
            report = buildReport(Telemetry.sampler().scaleCount(STEP_CONNECT_TRACE, sampleRate))
        }
        // The report is a self-contained copy, so sending it needs no lock.
        Telemetry.track(STEP_CONNECT_TRACE, report, sampleRate, failed, attemptId)
    }

    @Synchronized
    fun markCancelled() {
        cancelled = true
    }

    fun sni(): String? = synchronized(this) { profile.readString("sni") }

    /** Отчёт о закрытии сессии: причина, длительность и объём трафика. */
    @Synchronized
    fun buildCloseReport(reason: String, up: Long, down: Long): JsonObject = JsonObject().apply {
        addProperty("reason", reason)
        // Integer division truncates: 2999 ms gives 0, 61500 ms gives 61.
        addProperty("duration_s", (now() - startMillis) / 1000)
        addProperty("up", up)
        addProperty("down", down)
        add("net_changes", netChanges.deepCopy())
    }

    @Synchronized
    fun updateCoreVersion(version: String?) {
        // Null or empty versions leave the previous non-empty value in place.
        version?.takeIf { it.isNotEmpty() }?.let { coreVersion = it }
    }

    /**
     * Закрытие сессии. Если трейс ещё не ушёл, отправляется он; иначе шлётся
     * connect.close (для reason=app — только в выборку).
     */
    fun close(reason: String, up: Long, down: Long, allowFail: () -> Boolean) {
        // The reason is recorded before the check, so a trace sent below carries it as
        // close_reason.
        val alreadyFinished = synchronized(this) {
            markCloseReason(reason)
            finished
        }
        if (!alreadyFinished) {
            flushTrace(allowFail)
            return
        }
        val (sampleRate, sampled) = Telemetry.sampling("connect")
        // App-initiated closes are sent only when sampled, with the local rate. Every other reason
        // is always sent with rate 100.
        if (reason == REASON_APP && !sampled) return
        Telemetry.track(
            "connect.close",
            buildCloseReport(reason, up, down),
            if (reason == REASON_APP) sampleRate else 100,
            attemptId = attemptId,
        )
    }

    fun serverIp(): String? = synchronized(this) { profile.readString("server_ip") }

    /** Смена сети; храним не больше MAX_NET_CHANGES. */
    @Synchronized
    fun recordNetChange(from: String, to: String) {
        // Changes beyond the tenth are silently dropped.
        if (netChanges.size() >= MAX_NET_CHANGES) return
        netChanges.add(JsonObject().apply {
            addProperty("t", now() - startMillis)
            addProperty("from", from)
            addProperty("to", to)
        })
    }

    fun serverPort(): Int? = synchronized(this) { profile.get("port")?.asInt }

    /** Снимок сети: net, mcc_mnc (делится на mcc/mnc), roaming ("1" → true), private_dns. */
    @Synchronized
    fun setNetwork(n: Map<String, String>) {
        networkInfo = JsonObject().apply {
            n["net"]?.let { addProperty("type", it) }
            // Values of four or more characters are split after the third: "12345" gives mcc "123"
            // and mnc "45". A three-character value produces neither field.
            n["mcc_mnc"]?.takeIf { it.length > 3 }?.let {
                addProperty("mcc", it.substring(0, 3))
                addProperty("mnc", it.substring(3))
            }
            // Any value other than "1", including "true", yields false.
            n["roaming"]?.let { addProperty("roaming", it == "1") }
            n["private_dns"]?.let { addProperty("private_dns", it) }
        }
    }

    /** Собрать итоговый отчёт попытки и пометить её завершённой. */
    @Synchronized
    fun buildReport(sampleRate: Int): JsonObject {
        finished = true
        // Picks the first failure in stepNames order: if traffic and tls both failed, failed_step
        // is "traffic".
        val failedStep = steps.values
            .firstOrNull { step -> step.get("ok")?.let { !it.isJsonNull && !it.asBoolean } == true }
            ?.get("name")?.asString
        return JsonObject().apply {
            addProperty("started_at", startMillis)
            addProperty("trigger", trigger)
            // Cancellation wins over a failed step; failed_step is still reported.
            addProperty("result", if (cancelled) RESULT_CANCELLED else if (failedStep == null) "ok" else "fail")
            addProperty("failed_step", failedStep)
            addProperty("sample_rate", sampleRate)
            // Все ключи serverKeys присутствуют всегда; null, если значения нет.
            for (key in serverKeys) add(key, profile.get(key) ?: JsonNull.INSTANCE)
            add("network", networkInfo?.deepCopy() ?: JsonNull.INSTANCE)
            addProperty("core_version", coreVersion)
            // Remaining profile keys (location_id, session_id, cohort) follow the fixed keys;
            // server_id is skipped here because it is already in serverKeys.
            profile.entrySet().forEach { (key, value) -> if (key !in serverKeys) add(key, value) }
            add("steps", JsonArray().apply { steps.values.forEach { add(it.deepCopy()) } })
            chain?.let { add("chain", it.deepCopy()) }
            add("core_errors", coreErrors.deepCopy())
            add("per_sec", JsonObject().apply {
                add("up", upSamples.deepCopy())
                add("down", downSamples.deepCopy())
            })
            addProperty("first_down_ms", firstDownMs)
            add("net_changes", netChanges.deepCopy())
            addProperty("close_reason", closeReason)
            // Measured when the report is built, not when it is sent.
            addProperty("elapsed_ms", now() - startMillis)
        }
    }

    /** Строка лога ядра; пишем только первые MAX_JOURNAL_LINES, дальше молчим. */
    @Synchronized
    fun addCoreError(line: String) {
        if (coreErrors.size() >= MAX_JOURNAL_LINES) return
        // Host redaction uses whatever applyConfig stored so far; before that, the set is empty.
        val hosts = setOfNotNull(profile.readString("server_ip"), profile.readString("sni"))
        // Host and secret redaction happen before RateLimiter.sanitize sees the line.
        val cleaned = ConnectJournal.redactSecrets(ConnectJournal.redactHosts(line.trim(), hosts))
        coreErrors.add(RateLimiter.sanitize(cleaned))
    }

    /**
     * Факты о сервере из конфига и метаданных подключения. Серверные ключи
     * профиля сбрасываются перед каждым применением.
     */
    @Synchronized
    fun applyConfig(config: String, serverId: Int?, locationId: Int?, sessionId: String?, cohort: String?) {
        // Only server-derived keys are cleared. server_id, location_id, session_id and cohort
        // persist from an earlier call unless a new non-null value replaces them.
        serverProfileKeys.forEach { profile.remove(it) }
        serverId?.let { profile.addProperty("server_id", it) }
        locationId?.let { profile.addProperty("location_id", it) }
        sessionId?.takeIf { it.isNotEmpty() }?.let { profile.addProperty("session_id", it) }
        cohort?.takeIf { it.isNotEmpty() }?.let { profile.addProperty("cohort", it) }
        // If the config does not parse or has no server outbound, security is not written either.
        val outbound = findServerOutbound(config) ?: return
        outbound.readString("server")?.let { profile.addProperty("server_ip", it) }
        // A port given as an object or array is ignored; a primitive is read with asInt.
        outbound.get("server_port")?.takeIf { it.isJsonPrimitive }?.let { profile.addProperty("port", it.asInt) }
        outbound.readString("type")?.let { profile.addProperty("protocol", it) }
        outbound.readString("flow")?.let { profile.addProperty("flow", it) }
        val tls = outbound.getAsJsonObject("tls")
        // Reality takes precedence: tls.enabled=true with reality.enabled=true gives "reality",
        // and a missing tls object gives "none".
        val reality = tls?.getAsJsonObject("reality")?.get("enabled")?.asBoolean == true
        val security = when {
            reality -> "reality"
            tls?.get("enabled")?.asBoolean == true -> "tls"
            else -> "none"
        }
        profile.addProperty("security", security)
        tls?.readString("server_name")?.let { profile.addProperty("sni", it) }
    }

    /** Семпл трафика по дельте кумулятивных байтов; первый вызов даёт дельту от нуля. */
    @Synchronized
    fun recordTraffic(upBytes: Long, downBytes: Long) {
        // First-byte time is recorded on the first call with downBytes above zero, even after the
        // sample cap is reached.
        if (downBytes > 0 && firstDownMs == null) {
            firstDownMs = now() - startMillis
        }
        // Once 30 samples exist, the last counters also stop updating.
        if (downSamples.size() >= MAX_RATE_SAMPLES) return
        // A counter that goes backwards is clamped to 0: last 5000 and now 1200 yields 0, and 1200
        // becomes the new baseline.
        upSamples.add((upBytes - lastUpBytes).coerceAtLeast(0))
        downSamples.add((downBytes - lastDownBytes).coerceAtLeast(0))
        lastUpBytes = upBytes
        lastDownBytes = downBytes
    }

    companion object {
        const val RESULT_CANCELLED = "cancelled"
        const val REASON_APP = "app"

        /** Пределы накопления: семплы трафика и смены сети. */
        const val MAX_RATE_SAMPLES = 30
        const val MAX_NET_CHANGES = 10

        /** Потолок строк ядра в отчёте. */
        const val MAX_JOURNAL_LINES = 5

        const val TIMEOUT_MS = 30_000L

        const val STEP_CONNECT_TRACE = "connect.trace"
        const val TRIGGER_REVOKE = "revoke"
        const val TRIGGER_PAUSE = "pause"
        const val TRIGGER_PREMIUM_SWITCH = "premium_switch"
        const val TRIGGER_RELOAD = "reload"
        const val REASON_CORE_STOPPED = "core_stopped"
        const val ERROR_KEY = "error"

        /** Ключи профиля, которые всегда попадают в отчёт. */
        val serverKeys = listOf("server_ip", "port", "protocol", "security", "flow", "sni", "server_id")
        /**
         * Lacks server_id, so applyConfig never clears it.
         */
        private val serverProfileKeys = listOf("server_ip", "port", "protocol", "security", "flow", "sni")

        /** Шаги теста по порядку. */
        val stepNames = listOf("core", "proxy", "traffic", "tcp", "tls")

        /** Текущая попытка. */
        @Volatile
        var instance: ConnectAttemptReport? = null

        /**
         * Missing, non-primitive and empty values all read as null.
         */
        private fun JsonObject.readString(key: String): String? {
            val el = get(key) ?: return null
            if (!el.isJsonPrimitive) return null
            return el.asString?.takeIf { it.isNotEmpty() }
        }

        /** Первый outbound с полем server; null, если конфиг не разобрался. */
        fun findServerOutbound(config: String): JsonObject? {
            // Any parse or cast failure, such as a non-object root or a non-object outbound,
            // yields null instead of throwing.
            return try {
                JsonParser.parseString(config).asJsonObject
                    .getAsJsonArray("outbounds")
                    ?.map { it.asJsonObject }
                    ?.firstOrNull { it.has("server") }
            } catch (_: Throwable) {
                null
            }
        }
    }
}
