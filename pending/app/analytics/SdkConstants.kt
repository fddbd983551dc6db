/*
 * Holds a log tag from BannerAdLoader2's class name and a lowercase-hex pattern.
 */
package app.analytics

internal object SdkConstants {
    val TAG: String = BannerAdLoader2::class.java.simpleName
    val FILE_HASH_PATTERN: Regex = Regex("[a-f0-9]+")
}
