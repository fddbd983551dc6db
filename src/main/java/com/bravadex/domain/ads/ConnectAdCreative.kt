/*
 * Describes a connect-ad bundle; originHost is parsed from origin on every access.
 */
package com.bravadex.domain.ads

import java.net.URI

data class ConnectAdCreative(
    val id: String,
    val bundleUrl: String,
    val sha256: String,
    val size: Long,
    val origin: String,
) {
    /** Host of [origin]. */
    val originHost: String get() = URI(origin).host
}
