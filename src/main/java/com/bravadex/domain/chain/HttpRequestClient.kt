/*
 * OkHttp transport of the connect chain: no redirects, retries or cache, one shared connection
 * pool. The step's host resolves to its forced ip when one is given; any other name resolves
 * through dns with private addresses dropped. At most 64 KB of a body is read.
 */
package com.bravadex.domain.chain

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * send derives a per-call client from the shared one, so calls share one connection pool and
 * dispatcher but each gets its own DNS hook and call timeout. It then suspends until OkHttp's
 * callback either counts the response through read or reports a failure. toRequest builds the
 * OkHttp request, and lookup answers DNS for that call. close ends the shared pool and dispatcher,
 * so it belongs after the last send.
 */
class HttpRequestClient : ChainClient {

    val connectionPool = ConnectionPool(HttpConfig.maxIdleConnections, HttpConfig.idleTimeoutMs, TimeUnit.MILLISECONDS)
    val dns: Dns = Dns.SYSTEM
    private val random = SecureRandom()

    private val client = OkHttpClient.Builder()
        .connectionPool(connectionPool)
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .cache(null)
        .connectTimeout(HttpConfig.connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(HttpConfig.readTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(HttpConfig.writeTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .build()

    override suspend fun send(request: ChainRequest.Http): ChainHttpResponse {
        val call = client.newBuilder()
            .dns(object : Dns {
                // Forwards to the client's private two-argument lookup, not to itself.
                override fun lookup(hostname: String) = lookup(hostname, request)
            })
            .callTimeout(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .build()
            .newCall(toRequest(request))
        // Cancelling the coroutine cancels the call; the isActive checks then drop OkHttp's late
        // report, so the continuation resumes at most once.
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (cont.isActive) cont.resumeWithException(ChainHttpException(ErrorClassifier.classify(e), e))
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response even when reading throws, and read errors are
                    // classified like transport errors.
                    val result = runCatching { response.use { read(it) } }
                    if (!cont.isActive) return
                    result.fold({ cont.resume(it) }, { cont.resumeWithException(ChainHttpException(ErrorClassifier.classify(it), it)) })
                }
            })
        }
    }

    private fun read(response: Response): ChainHttpResponse {
        val source = response.body?.source()
        val buffer = Buffer()
        var received = 0L
        // Each chunk is discarded after counting, so memory stays at one chunk whatever the body
        // size.
        while (source != null && received < HttpConfig.maxBodyBytes) {
            val n = source.read(buffer, HttpConfig.chunkSize.toLong())
            if (n == -1L) break
            received += n
            buffer.clear()
        }
        // Every protocol other than HTTP/2 is reported as http/1.1.
        val proto = if (response.protocol == Protocol.HTTP_2) "h2" else "http/1.1"
        // The last read can pass the limit, so the count is capped: if the limit were 65536 and
        // chunks 8192 bytes, 61440 + 8192 = 69632 would be reported as 65536.
        return ChainHttpResponse(response.code, proto, received.coerceAtMost(HttpConfig.maxBodyBytes.toLong()))
    }

    private fun toRequest(request: ChainRequest.Http): Request {
        // When the step sets its own Content-Type, the body gets no media type, so OkHttp does not
        // replace that header.
        val hasContentType = request.headerPairs.any { it.first.equals("Content-Type", ignoreCase = true) }
        // POST and PUT always carry a body, empty without body_size; GET and HEAD never do.
        val bodySize = if (request.method == "POST" || request.method == "PUT") request.bodySize ?: 0L else null
        val body = bodySize?.let { size ->
            ByteArray(size.toInt()).also { random.nextBytes(it) }
                .toRequestBody(if (hasContentType) null else "application/octet-stream".toMediaType())
        }
        return Request.Builder()
            .url(request.urlString)
            .apply {
                // Names are compared in lowercase; addHeader keeps repeated names.
                request.headerPairs.filterNot { it.first.lowercase() in HttpConfig.hopByHopHeaders }
                    .forEach { (name, value) -> addHeader(name, value) }
                if (request.headerPairs.none { it.first.equals("User-Agent", ignoreCase = true) }) header("User-Agent", HttpConfig.userAgent)
            }
            .method(request.method, body)
            .build()
    }

    private fun lookup(hostname: String, request: ChainRequest.Http): List<InetAddress> {
        val forced = request.ip
        // Only the step's own host, in any letter case, is pinned to the forced ip, and that
        // address skips the private filter.
        if (forced != null && hostname.equals(request.host, ignoreCase = true)) return listOf(InetAddress.getByName(forced))
        // If every resolved address is private, the lookup throws, and OkHttp reports it through
        // onFailure.
        return dns.lookup(hostname).filterNot { ChainValidator.isPrivateAddress(it) }
            .ifEmpty { throw UnknownHostException("$hostname: only private addresses") }
    }

    override fun close() {
        // The shared dispatcher takes no new calls after shutdown, so this client cannot send
        // again.
        connectionPool.evictAll()
        client.dispatcher.executorService.shutdown()
    }
}
