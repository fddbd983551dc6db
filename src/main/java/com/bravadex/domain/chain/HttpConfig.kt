/*
 * Fixed settings for chain HTTP traffic: timeouts, body and chunk sizes, retry bounds,
 * connection-pool limits, a browser user agent and the names of two selectable engines.
 */
package com.bravadex.domain.chain

object HttpConfig {
    /**
     * The names are lower-case, so a header name must be lower-cased before checking membership.
     */
    val hopByHopHeaders: Set<String> = setOf(
        "host",
        "content-length",
        "transfer-encoding",
        "connection",
    )
    const val connectTimeoutMs = 3_000
    const val readTimeoutMs = 10_000
    const val writeTimeoutMs = 5_000
    const val callTimeoutMs = 15_000
    /**
     * This is 65,536 bytes and chunkSize is 16,384, so a body at the limit spans four chunks.
     */
    const val maxBodyBytes = 64 * 1024
    const val minAttempts = 1
    const val maxAttempts = 3
    const val retryDelayMs = 500
    const val chunkSize = 16 * 1024
    const val chunkBufferSize = 16
    const val bufferSizeKb = 1024

    const val maxIdleConnections = 8
    const val maxConnections = 20
    const val maxConnectionsPerRoute = 8
    const val maxRedirects = 3
    const val idleTimeoutMs = 60_000L

    const val userAgent = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/155.0.0.0 Mobile Safari/537.36"

    const val engineCronet = "cronet"
    const val engineOkHttp = "okhttp"
}
