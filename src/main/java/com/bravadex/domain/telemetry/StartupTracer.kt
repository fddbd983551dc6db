/*
 * Builds a JSON timeline of one app startup and hands a single summary to the injected send
 * callback with a sampling percentage. markProcessStart sets the time base and markUiShown arms
 * the trace and schedules a watchdog. record, recordLoadMain and recordNetChange append events,
 * and markMainShown or fail end the run through finish. If neither arrives within the watchdog
 * delay, checkStuck sends a "stuck" report naming the last step. A later finish then still reports
 * at 100 percent. All mutations share the instance monitor.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class StartupTracer(
    private val now: () -> Long,
    private val send: (JsonObject, Int) -> Any?,
    private val okRate: () -> Pair<Int, Boolean>,
    private val timer: ScheduledExecutorService? = null,
) {
    /**
     * Zero means no process start was marked, so markUiShown uses now() as the base.
     */
    private var startTime: Long = 0L
    private var finished = false
    private var reported = false
    private var started = false
    private var place: String = ""
    private val steps = JsonArray()
    private val loadMain = JsonArray()
    private var step: String = "process"

    @Synchronized
    fun markUiShown(place: String) {
        // Only the first call counts: later calls neither change place nor schedule another
        // watchdog.
        if (started) return
        started = true
        this.place = place
        if (startTime == 0L) markProcessStart(now())
        steps.add(newEvent("ui", true, elapsedMs()))
        timer?.schedule({ checkStuck() }, WATCHDOG_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun markMainShown(screen: String = "main") {
        // Ignored before markUiShown and after any finish, so only the first main screen ends the
        // run.
        if (started && !finished) {
            steps.add(newEvent("main_shown", true, elapsedMs()).apply { addProperty("screen", screen) })
            finish("ok", null)
        }
    }

    @Synchronized
    fun markProcessStart(now: Long) {
        startTime = now
        steps.add(newEvent("process", true, 0L))
    }

    @Synchronized
    fun record(name: String, ok: Boolean, error: String? = null, extra: JsonObject? = null) {
        // The stuck report reads step to tell where startup stalled, for example "after:dns" if
        // the dns event was the last one recorded.
        step = "after:$name"
        steps.add(newEvent(name, ok, elapsedMs()).apply {
            if (error != null) addProperty("error", error.take(200))
            extra?.entrySet()?.forEach { (k, v) -> add(k, v) }
        })
    }

    @Synchronized
    internal fun fail(step: String, e: Throwable?) {
        if (!started || finished) return
        record(step, ok = false, error = e?.let { "${it::class.java.simpleName}: ${it.message ?: ""}" })
        finish("fail", step)
    }

    @Synchronized
    internal fun recordNetChange(from: String, to: String) {
        if (!started || finished) return
        steps.add(newEvent("net_change", null, elapsedMs()).apply {
            addProperty("from", from); addProperty("to", to)
        })
    }

    /**
     * Clamped so a clock reading earlier than startTime yields 0, not a negative offset.
     */
    internal fun elapsedMs(): Long = (now() - startTime).coerceAtLeast(0L)

    internal fun buildReport(result: String, failedStep: String?): JsonObject = JsonObject().apply {
        addProperty("result", result)
        addProperty("place", place)
        addProperty("failed_step", failedStep)
        addProperty("total_ms", elapsedMs())
        // Deep copies keep the sent report from changing when later events are appended to the
        // live arrays.
        add("steps", steps.deepCopy())
        add("load_main", loadMain.deepCopy())
    }

    @Synchronized
    internal fun recordLoadMain(
        i: Int,
        timeoutS: Int,
        ms: Long,
        e: Throwable?,
        extra: JsonObject?,
    ) {
        step = "load.main"
        val rec = JsonObject().apply {
            addProperty("i", i)
            addProperty("t", elapsedMs())
            addProperty("timeout_s", timeoutS)
            addProperty("ms", ms)
            addProperty("ok", e == null)
            extra?.entrySet()?.forEach { (k, v) -> add(k, v) }
            if (e != null) {
                addProperty("error", e::class.java.simpleName)
                e.message?.let { addProperty("message", it.take(200)) }
            }
        }
        // Attempts past the tenth are dropped from the report, though step is still set to
        // "load.main".
        if (loadMain.size() < MAX_LOAD_RECORDS) loadMain.add(rec)
    }

    @Synchronized
    fun setStep(name: String) { step = name }

    @Synchronized
    internal fun checkStuck() {
        // reported limits the run to one stuck report, and finish reads it to send its follow-up
        // unsampled.
        if (!started || finished || reported) return
        reported = true
        val r = buildReport("stuck", null).apply { addProperty("stuck_at", step) }
        send(r, 100)
    }

    /**
     * Unsynchronized itself; markMainShown and fail call it while already holding the monitor.
     */
    internal fun finish(result: String, failedStep: String?) {
        finished = true
        // Successful runs are sampled via okRate; failures and stuck-followups always go out at 100.
        val (pct, shouldSend) = if (result != "ok" || reported) 100 to true else okRate()
        if (!shouldSend) return
        send(buildReport(result, failedStep), pct)
    }

    companion object {
        const val WATCHDOG_DELAY_MS = 20_000L
        const val MAX_LOAD_RECORDS = 10

        @Volatile
        var instance: StartupTracer? = null

        /**
         * The executor is created on first access to timer, on a daemon thread, so it never keeps
         * the process alive.
         */
        private val timerLazy = lazy {
            Executors.newSingleThreadScheduledExecutor { r ->
                Thread(r, "startup-tracer").apply { isDaemon = true }
            }
        }

        val timer: ScheduledExecutorService get() = timerLazy.value
    }

    private fun newEvent(name: String, ok: Boolean?, t: Long): JsonObject = JsonObject().apply {
        addProperty("name", name)
        addProperty("ok", ok)
        addProperty("t", t)
    }
}
