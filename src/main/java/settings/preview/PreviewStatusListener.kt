/*
 * Callback receiving a status as a plain string.
 */
package settings.preview

interface PreviewStatusListener {
    fun onStatus(status: String)
}
