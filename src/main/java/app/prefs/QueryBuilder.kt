/*
 * Turns key-value event data, given as a map or as pairs, into a String.
 */
package app.prefs

interface QueryBuilder {
    fun buildQueryFromMap(events: Map<String, String>, debug: Boolean): String
    fun buildQueryFromPairs(events: Array<out Pair<String, String>>, debug: Boolean): String
}
