/*
 * Measures the direct path to a VPN server: probe times a TCP connect and then a TLS handshake
 * over that same socket, and the companion turns any caught exception into a short error code. The
 * two steps always run in this order, and a failed TCP step ends the probe without a TLS step.
 * Each Step's duration is taken from the injected clock, counted from the start of that step only.
 */
package com.bravadex.domain.telemetry

import java.io.EOFException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NoRouteToHostException
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * `PROTOCOL DirectProbe` — TCP/TLS-зонд прямого (без VPN) пути к конкретному VPN-серверу.
 *
 * Сокет перед соединением проходит через [protect], затем соединяется с `port` напрямую и
 * поверх делает TLS-handshake. При `sniHost != null` в ClientHello передаётся этот SNI,
 * иначе сокет создаётся для самого `host`. Ошибка проверки сертификата считается успехом
 * TLS-шага.
 *
 * Таймаут и прочие IO/TLS-фейлы ловятся и отдаются как [Step]; отказ [protect] отдаётся как
 * TCP-шаг с ошибкой [NOT_PROTECTED]. Остальные Throwable пробрасываются.
 */
class DirectProbe(
    private val protect: (Socket) -> Boolean,
    private val resolve: (String) -> InetAddress = { InetAddress.getByName(it) },
    private val timeoutMs: Int = DEFAULT_TIMEOUT_MS,
    private val tls: () -> SSLSocketFactory = { SSLSocketFactory.getDefault() as SSLSocketFactory },
    private val now: () -> Long = System::currentTimeMillis,
) {
    // ms is the elapsed time of this step alone; error holds a classify code and is set only when
    // ok is false.
    data class Step(val ok: Boolean, val ms: Long, val error: String? = null)

    /** @param tls null, когда TCP-шаг не удался и TLS-рукопожатие не выполнялось. */
    data class Result(val tcp: Step, val tls: Step?) {
        /** Однострочный конкатенированный summary вида `"tcp ✓ 32 мс, tls ✗ reset 41 мс"`. */
        val summary: String
            get() = listOfNotNull(
                "tcp ${describe(tcp)}",
                tls?.let { "tls ${describe(it)}" },
            ).joinToString(", ")

        private companion object {
            // A failed step renders as the cross followed by its code, for example "✗ timeout 4001
            // мс".
            fun describe(step: Step): String {
                val icon = if (step.ok) "✓" else "✗ ${step.error}"
                return "$icon ${step.ms} мс"
            }
        }
    }

    // The early returns inside run leave probe itself, so every TCP failure yields a Result whose
    // tls is null.
    fun probe(host: String, port: Int, sniHost: String?): Result {
        val tcpStart = now()
        val socket = Socket()

        val tcpStep: Step = run {
            try {
                // Binding to an ephemeral local address happens before protect, so protect always
                // receives a bound socket.
                socket.bind(null)
                if (!protect(socket)) {
                    runCatching { socket.close() }
                    return Result(
                        tcp = Step(false, now() - tcpStart, NOT_PROTECTED),
                        tls = null,
                    )
                }
                // IP literals skip the injected resolver; for these, getByName only parses the
                // address and does no lookup.
                val addr = if (isIpLiteral(host)) InetAddress.getByName(host) else resolve(host)
                socket.connect(InetSocketAddress(addr, port), timeoutMs)
                Step(true, now() - tcpStart)
            } catch (e: Exception) {
                runCatching { socket.close() }
                return Result(
                    tcp = Step(false, now() - tcpStart, classify(e)),
                    tls = null,
                )
            }
        }

        val tlsStart = now()
        val tlsStep = try {
            // The read timeout makes a stalled handshake throw SocketTimeoutException, which
            // classifyTls reports as "serverhello_missing".
            socket.soTimeout = timeoutMs
            val factory = tls()
            // autoClose is true, so closing the SSL layer also closes the raw socket.
            val sslSocket = factory.createSocket(socket, sniHost ?: host, port, true) as SSLSocket
            if (sniHost != null) {
                val params = sslSocket.sslParameters
                params.serverNames = listOf(SNIHostName(sniHost))
                sslSocket.sslParameters = params
            }
            // use closes the SSL socket once the handshake ends, whether it succeeds or throws.
            sslSocket.use { it.startHandshake() }
            Step(true, now() - tlsStart)
        } catch (e: Exception) {
            classifyTls(e, now() - tlsStart)
        } finally {
            // This runs on both paths, and runCatching ignores any error if the socket is already
            // closed.
            runCatching { socket.close() }
        }

        return Result(tcp = tcpStep, tls = tlsStep)
    }

    companion object ErrorClassifier {
        const val DEFAULT_TIMEOUT_MS = 4_000
        const val NOT_PROTECTED = "io:not_protected"

        private val IPV4_LITERAL = Regex("""^\d{1,3}(\.\d{1,3}){3}$""")

        /**
         * Checks run in order and the first match wins: "Connection reset" gives "reset" before
         * the EOF test, and a plain EOF gives "eof" only when isTls is set.
         */
        fun classify(e: Exception, isTls: Boolean = false): String {
            val text = (e.message ?: "").lowercase()
            return when {
                e is SocketTimeoutException -> if (isTls) "serverhello_missing" else "timeout"
                e is UnknownHostException -> "dns"
                text.contains("reset") -> "reset"
                e is EOFException || e.cause is EOFException ||
                    text.contains("eof") || text.contains("closed") ||
                    text.contains("terminated") -> if (isTls) "eof" else "io:${e.javaClass.simpleName}"
                // Reached only if no earlier test matched, so a message containing both "closed"
                // and "refused" is reported by the EOF branch.
                text.contains("refused") -> "refused"
                e is NoRouteToHostException || text.contains("unreachable") || text.contains("no route") ->
                    "unreachable"
                else -> "io:${e.javaClass.simpleName}"
            }
        }

        fun classifyTls(e: Exception, elapsedMs: Long): Step {
            val text = (e.message ?: "").lowercase()
            // Ошибка проверки сертификата означает, что handshake дошёл до этапа проверки
            // сертификата, поэтому TLS-шаг считается успешным.
            val certOk = e is SSLHandshakeException &&
                (e.cause is CertificateException || text.contains("certif") || text.contains("trust anchor"))
            if (certOk) return Step(true, elapsedMs)
            return Step(false, elapsedMs, classify(e, isTls = true))
        }

        /**
         * Any host containing a colon is treated as an IPv6 literal.
         */
        fun isIpLiteral(host: String): Boolean =
            host.matches(IPV4_LITERAL) || host.contains(':')
    }
}
