/*
 * Holds a pending payment order with its creation time and classifies its age against a
 * caller-supplied clock. It turns the order into a newline-joined string with serialize, and parse
 * reverses this, returning null for malformed input.
 */
package com.bravadex.domain.premium

/**
 * A persisted pending payment order awaiting confirmation.
 *
 * Stored as a `\n`-joined `orderId | orderIdSign | createdAt(ms)` string. The order counts as
 * recent for [RECENT_WINDOW_MS] after creation and as expired after [DAY_MS].
 */
data class PendingPayOrder(
    val orderId: String,
    val orderIdSign: String,
    val createdAt: Long,
) {
    /**
     * If now is earlier than createdAt, the age is negative, so the order still counts as recent.
     */
    fun isRecent(now: Long): Boolean = (now - createdAt) < RECENT_WINDOW_MS

    /**
     * Between 30 minutes and 24 hours, an order is neither recent nor expired.
     */
    fun isExpired(now: Long): Boolean = (now - createdAt) >= DAY_MS

    fun serialize(): String = "$orderId\n$orderIdSign\n$createdAt"

    companion object {
        /** Age below which an order counts as recent. 30 min. */
        const val RECENT_WINDOW_MS: Long = 30L * 60L * 1000L

        /** Age from which an order counts as expired. 24h. */
        const val DAY_MS: Long = 24L * 60L * 60L * 1000L

        fun parse(raw: String?): PendingPayOrder? {
            val v = raw ?: return null
            val parts = v.split('\n')
            // An id or sign that contains a newline splits into more than three parts, so such an
            // order cannot round-trip.
            if (parts.size != 3) return null
            val key = parts[0]
            val sign = parts[1]
            // A non-numeric timestamp such as "abc" gives null instead of throwing.
            val ts = parts[2].toLongOrNull() ?: return null
            if (key.isBlank() || sign.isBlank()) return null
            return PendingPayOrder(orderId = key, orderIdSign = sign, createdAt = ts)
        }
    }
}
