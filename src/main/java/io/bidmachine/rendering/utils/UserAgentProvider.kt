package io.bidmachine.rendering.utils

/**
 * Interface for types that can provide a User-Agent string.
 */
interface UserAgentProvider {

    /**
     * The User-Agent string, or null if it is not available.
     */
    val userAgent: String?
}
