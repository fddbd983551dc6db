/*
 * Supplies wall-clock milliseconds and reads the system clock anew on each call.
 */
package com.bravadex.app.singbox.sfa.bg

/**
 * Clock used by traceBegin: [System.currentTimeMillis] as a `() -> Long`.
 */
internal object TraceBeginClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
