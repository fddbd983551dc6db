/*
 * Contract for objects that may expose an exception, or null.
 */
package app.ads

interface ErrorSource {
    fun getError(): Exception?
}
