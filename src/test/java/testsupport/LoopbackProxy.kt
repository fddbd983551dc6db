/*
 * Runs an accept loop on a daemon thread and starts another daemon thread for each client
 * connection. forward reads the head with line, reads exactly Content-Length body bytes, rewrites
 * the request line and streams the upstream reply back until upstream closes. The system chooses
 * the port when the object is built. forwarded grows only after a request has been written
 * upstream. close stops accepting, which ends the loop.
 */
package testsupport

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * A tiny HTTP forward proxy on loopback for the tests: each request a client sends in proxy form
 * ("POST http://host:port/path HTTP/1.1") is passed on to that host and the answer relayed back,
 * one request per connection. It counts what it forwarded.
 */
class LoopbackProxy : AutoCloseable {
    private val socket = ServerSocket(0)
    val port: Int get() = socket.localPort
    val forwarded = AtomicInteger()

    init {
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                // accept fails once close has run; getOrNull turns that into null and the loop
                // stops.
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use(::forward) }
            }
        }
    }

    private fun forward(client: Socket) {
        val input = client.getInputStream()
        val head = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
        if (head.isEmpty()) return
        val (method, target, version) = head[0].split(" ")
        val uri = URI(target)
        val length = head.firstOrNull { it.startsWith("content-length:", ignoreCase = true) }
            ?.substringAfter(':')?.trim()?.toInt() ?: 0
        val body = input.readNBytes(length)
        Socket(uri.host, uri.port).use { upstream ->
            val out = upstream.getOutputStream()
            val headers = head.drop(1).filterNot {
                it.startsWith("connection:", true) || it.startsWith("proxy-connection:", true)
            }
            val request = (listOf("$method ${uri.rawPath.ifEmpty { "/" }} $version") + headers + "Connection: close")
                .joinToString("\r\n", postfix = "\r\n\r\n")
            out.write(request.toByteArray())
            out.write(body)
            out.flush()
            forwarded.incrementAndGet()
            upstream.getInputStream().transferTo(client.getOutputStream())
        }
    }

    private fun line(input: InputStream): String? {
        val bytes = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            // At end of stream a partial line is still returned; an empty buffer yields null,
            // which ends the head sequence.
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString()
            // LF ends a line and a CR before it is trimmed, so heads ending in CRLF or in a bare
            // LF both parse.
            if (b == '\n'.code) return bytes.toString().trimEnd('\r')
            bytes.write(b)
        }
    }

    override fun close() = socket.close()
}
