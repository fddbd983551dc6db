/*
 * Converts Cronet exceptions into standard java.io and java.net exception types so OkHttp-side
 * code can handle them by type. mapToIOException first extracts a net::ERR_ symbol from the
 * message. For a NetworkException it then checks the internal code with isSslErrorCode, and
 * otherwise falls back to a switch on errorCode.
 */
package com.bravadex.domain.api

import org.chromium.net.CronetException
import org.chromium.net.NetworkException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Stateless mapper from cronet exceptions to [IOException] for the OkHttp side.
 *
 * Messages carry the Chromium error symbol when present, otherwise `error <code>/<internal>`.
 */
object CronetExceptionMapper {

    /**
     * Cronet internal error codes treated as SSL/certificate failures in addition to the
     * -299..-200 range.
     */
    private val SSL_ERROR_CODES: Set<Int> = setOf(
        -107, -110, -112, -113, -114, -117, -123, -125, -126, -129, -130, -134, -135, -137,
        -141, -142, -148, -149, -150, -151, -153, -154, -155, -156, -157, -158, -159, -160,
        -161, -162, -164, -165, -166, -167, -168, -169, -170, -171, -172, -173, -174, -175,
        -176, -177, -178, -179, -180, -181, -182, -183,
    )

    // Chromium net error symbol in the exception message (e.g. net::ERR_CONNECTION_REFUSED).
    private val ERR_NAME_PATTERN = Regex("""net::ERR_[A-Z0-9_]+""")

    /**
     * True when `NetworkException.cronetInternalErrorCode` should map to `SSLHandshakeException`:
     * either in -299..-200 or listed in [SSL_ERROR_CODES].
     */
    fun isSslErrorCode(cronetInternalCode: Int): Boolean =
        cronetInternalCode in -299 until -199 || cronetInternalCode in SSL_ERROR_CODES

    /**
     * Maps [cronetException] to an [IOException] subclass. The returned exception keeps the
     * source exception as [IOException.getCause].
     */
    fun mapToIOException(cronetException: CronetException): IOException {
        // When the message holds several symbols only the first match is used, and a null message
        // leaves errName null.
        val errName = cronetException.message
            ?.let { ERR_NAME_PATTERN.find(it)?.value }
        // Cronet exceptions that are not NetworkException always become a plain IOException,
        // labeled by the error symbol or, failing that, by the class name.
        if (cronetException !is NetworkException) {
            val tag = errName ?: cronetException.javaClass.simpleName
            return IOException("cronet $tag", cronetException)
        }
        val intCode = cronetException.cronetInternalErrorCode
        // Without a symbol the suffix is `error <errorCode>/<internal code>`.
        val codeTag = errName ?: "error ${cronetException.errorCode}/$intCode"
        val msg = "cronet $codeTag"
        val mapped: IOException = when {
            // The SSL check takes priority over errorCode, so an internal code of -250 yields
            // SSLHandshakeException whatever errorCode says. The range -299 until -199 covers -299
            // through -200 inclusive.
            isSslErrorCode(intCode) -> SSLHandshakeException(msg)
            // Values of NetworkException.getErrorCode().
            else -> when (cronetException.errorCode) {
                1 -> UnknownHostException(msg)
                2, 7 -> ConnectException(msg)
                3, 5, 8 -> SocketException(msg)
                4, 6 -> SocketTimeoutException(msg)
                9 -> NoRouteToHostException(msg)
                else -> IOException(msg)
            }
        }
        // The cause is attached after construction because these exception types are built from a
        // message alone. Codes not listed above become a plain IOException.
        mapped.initCause(cronetException)
        return mapped
    }
}
