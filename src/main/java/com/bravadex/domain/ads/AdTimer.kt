/*
 * Measures how long a banner is shown versus paused, against an injected clock. Time collects in
 * two bases, and lastTick marks the last state switch, so each read adds the open interval to the
 * base that matches the current state. pause and resume move that interval into its base, and
 * close freezes both totals once. The timer starts running at construction.
 */
package com.bravadex.domain.ads

/**
 * Учёт времени показа баннера и времени ухода (паузы), вне UI.
 */
class AdTimer(
    val imp: String,
    /** Потолок показа. <=0 — без ограничения (getRemainingMs вернёт null). */
    private val maxMs: Long,
    private val now: () -> Long,
) {
    private var shownBase = 0L
    private var awayBase = 0L
    private var running = true
    private var closed = false
    /**
     * Each getter adds now() minus lastTick only for its own state, so an interval is never
     * counted twice.
     */
    private var lastTick = now() // момент последней смены состояния running

    /** Текущее время показа (без ухода). */
    fun getShownMs(): Long = shownBase + if (running && !closed) now() - lastTick else 0L

    /** Общий уход — время всех пауз. */
    fun getAwayMs(): Long = awayBase + if (!running && !closed) now() - lastTick else 0L

    /**
     * With maxMs 30000 and 12000 ms shown this gives 18000; an overrun clamps to 0, and paused or
     * closed gives null.
     */
    fun getRemainingMs(): Long? =
        if (maxMs <= 0 || closed || !running) null else (maxMs - getShownMs()).coerceAtLeast(0)

    fun isRunning(): Boolean = running
    fun isClosed(): Boolean = closed
    /**
     * While paused this stays false even if the cap has already been passed.
     */
    fun isTimeUp(): Boolean = maxMs > 0 && !closed && running && getShownMs() >= maxMs

    /** Пауза показа. @return true — состояние изменилось. */
    fun pause(): Boolean {
        if (closed || !running) return false
        val tick = now()
        // The finished interval moves into shownBase before the switch, so getShownMs stops
        // growing during the pause.
        shownBase += tick - lastTick
        lastTick = tick
        running = false
        return true
    }

    /** Возобновление показа. @return true — состояние изменилось. */
    fun resume(): Boolean {
        if (closed || running) return false
        val tick = now()
        awayBase += tick - lastTick
        lastTick = tick
        running = true
        return true
    }

    /**
     * Закрытие показа. Возвращает итоговые времена.
     * Повторный вызов — null.
     */
    fun close(by: String): Closed? {
        // Both totals are read before closed is set, because once closed the getters drop the open
        // interval; closing while paused therefore counts the current pause as away time.
        if (closed) return null
        val shown = getShownMs()
        val away = getAwayMs()
        shownBase = shown
        awayBase = away
        closed = true
        return Closed(imp, by, shownMs = shown, awayMs = away)
    }

    data class Closed(
        val imp: String,
        val by: String,
        val shownMs: Long,
        val awayMs: Long,
    )

    /**
     * Reason strings passed to close as by.
     */
    companion object {
        const val BY_DESTROYED = "destroyed"
        const val BY_PAGE = "page"
        const val BY_CRASH = "crash"
        const val BY_FAILSAFE = "failsafe"
    }
}
