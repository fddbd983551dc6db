/*
 * Limits how often error alarms are sent, keeping accepted reports in a time-ordered queue of
 * timestamp and key. Each call to tryAcquire first drops entries that are a full window old. It
 * then applies a global cap and then a per-key check, and only accepted calls are recorded.
 */
package com.bravadex.domain.api

/**
 * Rate limiter for api.crypto_error alarms — at most [MAX_CALLS] reports per
 * [WINDOW_MS] window in total, and at most one report per key within the window.
 *
 * Thread-safe via @Synchronized on [tryAcquire].
 */
class AlarmThrottle(
    private val now: () -> Long = { System.currentTimeMillis() },
) {
    // Entries are appended in call order, so the oldest entry is always at the front, and eviction
    // can stop at the first entry still inside the window.
    private val recentCalls = ArrayDeque<Pair<Long, String>>()  // (timestamp, key)

    @Synchronized
    fun tryAcquire(method: String): Boolean {
        val timestamp = now()
        // Evict older than WINDOW
        while (recentCalls.isNotEmpty() && timestamp - recentCalls.first().first >= WINDOW_MS) {
            recentCalls.removeFirst()
        }
        // The global cap is checked before the key check, so once five distinct keys are accepted
        // within a minute, even a new key is rejected.
        if (recentCalls.size >= MAX_CALLS) return false
        // Same key already in window? reject
        for (c in recentCalls) if (c.second == method) return false
        // Worked example: key "a" accepted at t=0 is rejected at t=59_999 and accepted again at
        // t=60_000, because a difference of exactly WINDOW_MS already counts as expired.
        recentCalls.addLast(timestamp to method)
        return true
    }

    companion object {
        const val WINDOW_MS = 60_000L      // 1 minute
        const val MAX_CALLS = 5

        /**
         * Each instance has its own window and counts, and the interceptor keeps a separate
         * instance of its own.
         */
        private val DEFAULT = AlarmThrottle()
        fun getDefault(): AlarmThrottle = DEFAULT
    }
}
