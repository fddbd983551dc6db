/*
 * Logs a named event with any number of key-value parameters given as pairs.
 */
package app.prefs

import kotlin.Pair

interface AnalyticsTracker {

    fun logEvent(event: String, vararg args: Pair<String, Any?>)
}
