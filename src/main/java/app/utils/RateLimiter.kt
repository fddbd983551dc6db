/*
 * Stateless fixed-window limiting, in which callers hold the Window and must keep the one each
 * tryAcquire returns. Also scrubs identifier-like tokens from text.
 */
package app.utils

object RateLimiter {
    fun tryAcquire(
        now: Long,
        window: Window,
        limit: Int = DEFAULT_LIMIT,
        windowMs: Long = DEFAULT_WINDOW_MS
    ): Pair<Boolean, Window> {
        // A clock reading earlier than the start also resets the window. With limit 10, a count of
        // 10 is refused until windowMs passes, and then the count restarts at 1.
        val reset = now - window.start >= windowMs || now < window.start
        return if (reset) {
            true to Window(start = now, count = 1)
        } else {
            if (window.count >= limit) false to window
            else true to window.copy(count = window.count + 1)
        }
    }

    fun sanitize(raw: String?): String = (raw ?: "")
        .replace(UUID_REGEX, "<uuid>")
        .replace(KEY_REGEX, "<key>")
        .replace(HEX_REGEX, "<hex>")
        .take(MAX_LENGTH)

    data class Window(val start: Long, val count: Int)

    const val DEFAULT_WINDOW_MS = 60 * 60 * 1000L // 1 hour
    const val DEFAULT_LIMIT = 10
    const val MAX_LENGTH = 300

    private val UUID_REGEX = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
    private val KEY_REGEX = Regex("(?<![A-Za-z0-9+/_-])[A-Za-z0-9+/_-]{32,}={0,2}(?![A-Za-z0-9+/_=-])")
    private val HEX_REGEX = Regex("\\b[0-9a-fA-F]{16,}\\b")
}
