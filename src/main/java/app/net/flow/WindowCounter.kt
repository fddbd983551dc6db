/*
 * Tracks, per stream, a running total and how much of it is acknowledged. Updates and the
 * unacknowledged read are synchronized on the instance, so each sees a consistent pair.
 */
package app.net.flow

class WindowCounter(val streamId: Int) {
    var total: Long = 0
        private set

    var acknowledged: Long = 0
        private set

    @get:Synchronized
    val unacknowledged: Long
        get() = total - acknowledged

    override fun toString() =
        "WindowCounter(streamId=$streamId, total=$total, acknowledged=$acknowledged, unacknowledged=$unacknowledged)"

    @Synchronized
    fun add(deltaTotal: Long = 0, deltaAck: Long = 0) {
        // Both deltas must be non-negative and acknowledged may never pass total. A violation
        // throws IllegalStateException.
        check(deltaTotal >= 0)
        check(deltaAck >= 0)
        check(acknowledged + deltaAck <= total + deltaTotal)
        total += deltaTotal
        acknowledged += deltaAck
    }
}
