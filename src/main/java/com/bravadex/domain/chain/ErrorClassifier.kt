/*
 * Maps a failure to a short, stable code by walking its cause chain, where the first recognised
 * exception type decides and a ChainHttpException contributes its own code. If nothing in the
 * chain matches, a top-level IOException whose message mentions reset still yields RESET, and
 * anything else becomes io: followed by the class name.
 */
package com.bravadex.domain.chain

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** Нормализация сбоя шага в стабильный код: проходит по цепочке причин и
 *  возвращает первый распознанный код, иначе "io:<имя класса>".
 */
object ErrorClassifier {

    fun classify(t: Throwable): String {
        var cur: Throwable? = t
        while (cur != null) {
            // Order matters here: SocketTimeoutException is an InterruptedIOException, and
            // ConnectException and NoRouteToHostException are SocketExceptions, so the specific
            // branches must come first.
            when (cur) {
                is ChainHttpException -> return cur.code
                is UnknownHostException -> return DNS
                is SocketTimeoutException -> return TIMEOUT
                is ConnectException, is NoRouteToHostException -> return REFUSED
                is SSLException -> return TLS
                is SocketException -> {
                    val m = cur.message.orEmpty()
                    when {
                        m.contains(RESET, ignoreCase = true) -> return RESET
                    }
                }
                is InterruptedIOException -> {
                    if ((cur.message ?: "").contains(TIMEOUT, ignoreCase = true)) return TIMEOUT
                }
            }
            // A cause that points to itself ends the walk, which avoids an endless loop.
            cur = cur.cause?.takeIf { it != cur }
        }
        val top = t.message.orEmpty()
        if (t is IOException && top.contains(RESET, ignoreCase = true)) return RESET
        // Example: a plain IOException("closed") gives io:IOException, and an anonymous class,
        // whose simple name is empty, gives io:Exception.
        return "io:" + (t.javaClass.simpleName.ifEmpty { "Exception" })
    }

    const val CUT = "cut"
    const val RESET = "reset"
    const val DNS = "dns"
    const val TIMEOUT = "timeout"
    const val REFUSED = "refused"
    const val TLS = "tls"
    const val CRONET_INIT = "cronet_init"
}
