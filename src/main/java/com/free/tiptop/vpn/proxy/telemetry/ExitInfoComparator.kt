/*
 * Orders ApplicationExitInfo records oldest first by timestamp; any other element type makes
 * compare throw a ClassCastException from the casts.
 */
package com.free.tiptop.vpn.proxy.telemetry

import android.app.ApplicationExitInfo
import kotlin.comparisons.compareValues

class ExitInfoComparator<T : Any> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as ApplicationExitInfo).timestamp,
            (o2 as ApplicationExitInfo).timestamp
        )
    }
}
