/*
 * Carries the failure stage and HTTP status of the envelope crypto as an IOException. The
 * constructor builds the message from the stage, the optional detail and "http=<code>". It leaves
 * out the status when the code is 0, so ApiCryptoException("http_status", httpCode = 502) reads
 * "http_status http=502".
 */
package com.bravadex.domain.api

import java.io.IOException

/**
 * Failure of the API envelope crypto.
 *
 * Field [stage] is one of:
 *   encrypt | not_envelope | bad_version | bad_flag | short | bad_padding |
 *   bad_tag | inflate | http_status | server_reject
 *
 * Passed to [ApiCryptoInterceptor]'s error reporter, by default sent as the
 * `api.crypto_error` telemetry event.
 */
class ApiCryptoException(
    val stage: String,
    detail: String? = null,
    cause: Throwable? = null,
    val httpCode: Int = 0,
) : IOException(
    listOfNotNull(stage, detail, if (httpCode != 0) "http=$httpCode" else null)
        .joinToString(" "),
    cause,
) {
    /**
     * These stage strings are the values the interceptor puts in ApiCryptoException.stage and in
     * the telemetry "stage" tag.
     */
    companion object {
        const val ENCRYPT = "encrypt"
        const val NOT_ENVELOPE = "not_envelope"
        const val BAD_VERSION = "bad_version"
        const val BAD_FLAG = "bad_flag"
        const val SHORT = "short"
        const val BAD_PADDING = "bad_padding"
        const val BAD_TAG = "bad_tag"
        const val INFLATE = "inflate"
        const val HTTP_STATUS = "http_status"     // non-200 from server
        const val SERVER_REJECT = "server_reject" // HTTP 400 + API error_code 40 — server-side rejection
    }
}
