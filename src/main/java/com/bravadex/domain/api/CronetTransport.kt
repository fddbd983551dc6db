/*
 * Routes an OkHttp call through a Cronet UrlRequest and turns the outcome back into an OkHttp
 * response. The interceptor decides per call whether to hand off. A CronetCall then builds the
 * Cronet request, starts an optional host lookup on the shared executor, and blocks the OkHttp
 * thread in a Waiter that polls a queue fed by Cronet's callbacks. Those callbacks run on the
 * executor, buffer the whole body and post head, chunk and terminal events, from which the Waiter
 * enforces connect and read timeouts. After the terminal event, listener metrics and the lookup
 * result are merged into the call's trace, and then the response is built or the error thrown.
 */
package com.bravadex.domain.api

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Dns
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.chromium.net.CronetEngine
import org.chromium.net.CronetException
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.UploadDataProviders
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Interceptor that sends direct-path requests through Cronet when Cronet is selected and an engine is
 * available; otherwise the request continues down the normal OkHttp chain. The response is buffered in
 * memory and mapped back to an OkHttp [Response].
 */
class CronetTransport(
    private val direct: Boolean,
    private val engine: () -> CronetEngine? = NetworkRuntime::getCronetEngine,
    /** Runs Cronet's callbacks, the finished-request listener and the host pre-resolution. */
    private val executor: ExecutorService = NetworkRuntime.executor,
    /** Resolves a host name for the pre-resolution issued alongside each request. */
    private val resolve: (String) -> List<InetAddress> = { host ->
        Dns.SYSTEM.lookup(host)
    },
) : Interceptor {

    // Cronet is used only when all three hold: the transport is direct, the selector picks Cronet,
    // and the engine supplier returns non-null. Any other case falls through unchanged to
    // chain.proceed, so the rest of the OkHttp chain handles it.
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!direct || !ApiStackSelector.isCronetSelected()) return chain.proceed(chain.request())
        val cronetEngine = engine() ?: return chain.proceed(chain.request())
        // A fresh CronetCall is built per intercepted request, so its queue, latch and metrics
        // reference are never shared between requests.
        return CronetCall(chain, cronetEngine).execute()
    }

    // Holds one request's cross-thread state. Cronet threads write to the queue, latch and metrics
    // reference, and the OkHttp thread blocked in execute reads them.
    private inner class CronetCall(
        private val chain: Interceptor.Chain,
        private val engine: CronetEngine,
    ) {
        private val request = chain.request()
        /**
         * Unbounded queue, so offer from the callbacks always succeeds and a callback never blocks
         * waiting for the reader.
         */
        private val queue = LinkedBlockingQueue<CallResult>()
        /**
         * Counted down once by the finished-request listener; execute waits on it only briefly
         * before building the trace.
         */
        private val done = CountDownLatch(1)
        /**
         * Set from the listener thread and read by recordTrace; it stays null if the listener has
         * not run by then.
         */
        private val metrics = AtomicReference<RequestFinishedInfo.Metrics?>()

        // Both clocks are captured once per call so Cronet's wall-clock timestamps can be moved onto the
        // System.nanoTime base the trace uses.
        private val nanosNow = System.nanoTime()
        private val millisNow = System.currentTimeMillis()

        /**
         * Folds Cronet's metrics and the phases the waiter observed into the call's trace, if one is
         * active.
         */
        fun recordTrace(
            waiter: Waiter,
            result: CallResult.Finished,
            resolution: Future<List<InetAddress>>?,
        ) {
            val trace = CallTrace.CallTraceFactory.traceFor(chain.call()) ?: return
            val info = metrics.get()
            val timings = LinkedHashMap<String, Long>()

            fun putTiming(name: String, at: Date?) {
                if (at != null) {
                    // Shifts a wall-clock Date onto the nanoTime base by offset from the captured
                    // pair. Example: a Date 5 ms after millisNow becomes nanosNow + 5_000_000.
                    timings[name] = (at.time - millisNow) * 1_000_000 + nanosNow
                }
            }

            if (info != null) {
                putTiming("dnsStart", info.dnsStart)
                putTiming("dnsEnd", info.dnsEnd)
                putTiming("connectStart", info.connectStart)
                putTiming("secureConnectStart", info.sslStart)
                putTiming("secureConnectEnd", info.sslEnd)
                putTiming("connectEnd", info.connectEnd)
                putTiming("requestHeadersStart", info.sendingStart)
                putTiming("requestBodyEnd", info.sendingEnd)
                putTiming("responseHeadersEnd", info.responseStart)
                // The body-end timestamp is kept only for calls that finished without an error.
                if (result.error == null) putTiming("responseBodyEnd", info.requestEnd)
            }
            // Phases the waiter observed only fill the gaps Cronet's metrics left.
            for ((name, at) in waiter.timings) timings.putIfAbsent(name, at)

            val reused = info?.socketReused == true
            // Counts as a new connection only when a connect start was seen, either from metrics
            // or from the waiter's status polling, and the socket was not reused.
            val newConnection = timings.containsKey("connectStart") && !reused
            val port = request.url.port
            val resolved = mutableListOf<String>()
            val address = if (resolution == null) {
                // IP literal: what was requested is what was used.
                request.url.host
            } else {
                // Waits at most CALL_TRACE_WAIT_MS for the lookup; a timeout or failure becomes an
                // empty list, and an interrupt also restores the flag.
                val resolvedAddresses = runCatching {
                    resolution.get(CALL_TRACE_WAIT_MS, TimeUnit.MILLISECONDS)
                }.onFailure { if (it is InterruptedException) Thread.currentThread().interrupt() }
                    .getOrNull().orEmpty()
                // At most the first four resolved addresses are reported, and the first one
                // becomes the trace's address.
                resolved += resolvedAddresses.take(4).mapNotNull { it.hostAddress }
                val chosen = resolved.firstOrNull()
                // No usable result, so the lookup is canceled rather than left running on the
                // shared executor.
                if (resolved.isEmpty()) resolution.cancel(true)
                chosen
            }
            // The address is reported only when a connection was observed or a response arrived;
            // failed calls with neither get a null address.
            val completed = newConnection || reused || result.response != null
            trace.mergeMetrics(
                stages = timings.entries
                    .sortedBy { it.value }
                    .map { it.key to it.value },
                reused = reused,
                isNew = newConnection,
                sent = info?.sentByteCount ?: 0L,
                received = info?.receivedByteCount ?: 0L,
                ip = address?.takeIf { completed }?.let {
                    CallTrace.formatHost(it, port)
                },
                fromDns = resolution != null,
                resolved = resolved,
            )
        }

        /**
         * Order matters. Submit the lookup, build and start the request, block in the waiter, wait
         * for the listener, record the trace, and only then throw or map the result. Trace
         * recording therefore happens for failed calls too.
         */
        fun execute(): Response {
            val url = request.url
            // Host names are resolved alongside the request so the trace can report the addresses.
            val resolution: Future<List<InetAddress>>? = if (isLiteralAddress(url.host)) {
                null
            } else {
                // If submission itself throws, resolution is null and the trace treats the host as
                // if it were a literal.
                runCatching { executor.submit(Callable { resolve(url.host) }) }.getOrNull()
            }
            val callback = EventCallback(queue)
            // The same executor runs the request callbacks, the finished listener and the upload
            // provider.
            val builder = engine.newUrlRequestBuilder(url.toString(), callback, executor)
                .setHttpMethod(request.method)
                .disableCache()
                // Delivered on `executor` once the request has finished, successfully or not.
                .setRequestFinishedListener(
                    object : RequestFinishedInfo.Listener(executor) {
                        override fun onRequestFinished(info: RequestFinishedInfo) {
                            metrics.set(info.metrics)
                            done.countDown()
                        }
                    },
                )
            for ((name, value) in request.headers) {
                builder.addHeader(name, value)
            }
            // The whole request body is copied into memory before upload. Content-Type is added
            // only when the request lacks one, taken from the body or falling back to
            // application/octet-stream.
            request.body?.let { body ->
                if (request.header("Content-Type") == null) {
                    builder.addHeader("Content-Type", body.contentType()?.toString() ?: "application/octet-stream")
                }
                val sink = Buffer()
                body.writeTo(sink)
                builder.setUploadDataProvider(UploadDataProviders.create(sink.readByteArray()), executor)
            }
            val cronetRequest = builder.build()
            val flight: Flight = object : Flight {
                // Asks Cronet for the request's status and waits briefly for the answer.
                override fun getStatus(): Int {
                    // Starts at INVALID, so if Cronet does not answer within TIMEOUT_MILLIS that
                    // value is returned.
                    val result = AtomicInteger(UrlRequest.Status.INVALID)
                    val latch = CountDownLatch(1)
                    cronetRequest.getStatus(
                        object : UrlRequest.StatusListener() {
                            override fun onStatus(status: Int) {
                                result.set(status)
                                latch.countDown()
                            }
                        },
                    )
                    // This blocks the waiter's thread for up to TIMEOUT_MILLIS on every status
                    // poll.
                    latch.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    return result.get()
                }

                override fun cancel() = cronetRequest.cancel()
            }
            // The chain's connect and read timeouts, in milliseconds, become the waiter's two
            // budgets.
            val waiter = Waiter(chain.connectTimeoutMillis().toLong(), chain.readTimeoutMillis().toLong())
            cronetRequest.start()

            val result = try {
                // The canceled check lets an OkHttp Call.cancel stop the Cronet request on the
                // next loop pass.
                waiter.awaitResult(queue, flight, canceled = { chain.call().isCanceled() })
            } catch (e: InterruptedIOException) {
                // Stop the pending lookup when the call is interrupted.
                resolution?.cancel(true)
                throw e
            }

            // The finished-request listener may run after the terminal callback; wait briefly so the
            // trace can use its metrics.
            try {
                // A timeout here is ignored and an interrupt only restores the flag; recordTrace then
                // runs with whatever metrics have arrived.
                done.await(AWAIT_MILLIS, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            // Trace failures are ignored so they cannot change the call's outcome.
            runCatching { recordTrace(waiter, result, resolution) }

            // A terminal error from Cronet, the size cap, a timeout or cancellation is rethrown
            // only after the trace was recorded.
            result.error?.let { throw it }
            val response = result.response ?: throw IOException("cronet: no response")
            // Strip the headers Cronet decoded away (content-encoding) or that describe its decoded
            // body (content-length): OkHttp must not try to gunzip a body that is already plain.
            val headers = Headers.Builder().apply {
                for ((name, value) in response.headers) {
                    if (name.equals("Content-Encoding", true) || name.equals("Content-Length", true)) continue
                    add(name, value)
                }
            }.build()
            // The protocol string was lowercased on capture; anything not starting with h2 is
            // reported as HTTP_1_1.
            val protocol = if (response.protocol.startsWith("h2")) Protocol.HTTP_2 else Protocol.HTTP_1_1
            return Response.Builder()
                .request(request)
                .protocol(protocol)
                .code(response.code)
                .message(response.message)
                .headers(headers)
                // Keep the original content-type (incl. charset) but hand over the decoded bytes.
                .body(response.body.toResponseBody(headers["Content-Type"]?.toMediaTypeOrNull()))
                .sentRequestAtMillis(millisNow)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
        }

        /** Callbacks run on `executor`; everything is handed back to the calling (OkHttp) thread. */
        private inner class EventCallback(
            private val events: BlockingQueue<CallResult>,
        ) : UrlRequest.Callback() {
            /**
             * Accumulates every chunk until the terminal callback; it is written only from the
             * executor's callbacks.
             */
            private val body = ByteArrayOutputStream()
            /**
             * Set just before the size-cap cancel so that onCanceled can report the cap instead of
             * a plain cancel.
             */
            private var tooLarge = false

            override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
                // Every redirect is followed without inspection; only the final response reaches
                // the caller.
                request.followRedirect()
            }

            override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
                events.offer(CallResult.HeadersReceived)
                // A 32 KiB direct buffer is allocated once here and reused for every following
                // read.
                request.read(ByteBuffer.allocateDirect(READ_BUFFER_BYTES))
            }

            override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, buffer: ByteBuffer) {
                // Cronet leaves the position after the written bytes; flip exposes exactly those
                // bytes for copying.
                buffer.flip()
                val chunk = ByteArray(buffer.remaining())
                buffer.get(chunk)
                body.write(chunk)
                // Caps the buffered body: the request is canceled once it grows past the limit.
                if (body.size() > MAX_BODY_BYTES) {
                    tooLarge = true
                    request.cancel()
                    return
                }
                // Tells the waiter the body is still flowing, which renews its read timeout.
                events.offer(CallResult.BodyChunk)
                // Clearing lets the same buffer be refilled by the next read.
                buffer.clear()
                request.read(buffer)
            }

            override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {
                // Snapshots status, lowercased protocol, headers and the buffered bytes; a null
                // status text or protocol becomes an empty string.
                val captured = CronetResponse(
                    code = info.httpStatusCode,
                    message = info.httpStatusText.orEmpty(),
                    protocol = info.negotiatedProtocol.orEmpty().lowercase(),
                    headers = info.allHeadersAsList.map { it.key to it.value },
                    body = body.toByteArray(),
                )
                events.offer(
                    CallResult.Finished(
                        response = captured,
                        error = null,
                    ),
                )
            }

            override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
                // Failures go through the mapper so the waiter always receives an IOException.
                events.offer(CallResult.Finished(null, CronetExceptionMapper.mapToIOException(error)))
            }

            /**
             * Reached both from the size cap and from the waiter's cancel; the waiter's drain
             * consumes this event.
             */
            override fun onCanceled(request: UrlRequest, info: UrlResponseInfo?) {
                events.offer(
                    CallResult.Finished(
                        response = null,
                        error = (if (tooLarge) IOException("cronet: response over $MAX_BODY_BYTES bytes") else IOException("Canceled")),
                    ),
                )
            }
        }
    }

    sealed class CallResult {
        /**
         * As produced by the callbacks, exactly one of response and error is non-null; the
         * waiter's own timeouts and cancels also build it with an error only.
         */
        class Finished(val response: CronetResponse?, val error: IOException?) : CallResult()

        /** The response head arrived. */
        object HeadersReceived : CallResult()

        /** A body chunk arrived. */
        object BodyChunk : CallResult()
    }

    /** A response captured from Cronet, with its body fully buffered. */
    class CronetResponse(
        val code: Int,
        val message: String,
        val protocol: String,
        val headers: List<Pair<String, String>>,
        val body: ByteArray,
    )

    /** What the waiter needs from a live request: its current status, and a way to stop it. */
    interface Flight {
        /** Cronet's status code for the request, or -1 when it could not be read in time. */
        fun getStatus(): Int

        fun cancel()
    }

    /**
     * Bounded wait for a request's terminal event. Until the response head arrives the connect timeout
     * applies; once the head arrives, or the status shows the TLS handshake was reached, the read
     * timeout applies and every head or body event renews it. Every timeout cancels the request before
     * it is reported. [nanos] and [pollMs] are seams.
     */
    internal class Waiter(
        private val connectMs: Long,
        private val readMs: Long,
        private val nanos: () -> Long = System::nanoTime,
        private val pollMs: Long = POLL_INTERVAL_MS,
    ) {
        // 0 none, 1 resolving the host, 2 connecting, 3 TLS handshake, 4 request sent or later.
        private var phase = 0

        /**
         * Timestamps for the phases observed while the call was in flight, keyed by the trace's event
         * names.
         */
        internal val timings = LinkedHashMap<String, Long>()

        /**
         * Returns the first Finished event, or a synthesized failure on timeout or cancel. It
         * converts an interrupt into InterruptedIOException after canceling the flight and
         * restoring the interrupt flag.
         */
        fun awaitResult(
            events: BlockingQueue<CallResult>,
            flight: Flight,
            canceled: () -> Boolean,
        ): CallResult.Finished {
            try {
                var headersSeen = false
                var connecting = true
                // Deadlines are absolute nanos values; the connect budget starts now.
                var deadline = budgetEnd(connectMs)
                while (true) {
                    if (canceled()) return cancelAndFail(events, flight, IOException("Canceled"))
                    val now = nanos()
                    // The deadline passed, so one last status check decides between extending to
                    // the read budget and failing.
                    if (now >= deadline) {
                        // A request that has reached the TLS handshake since the last poll gets the read
                        // budget instead of a connect timeout.
                        if (!headersSeen && recordPhase(flight.getStatus(), nanos())) {
                            // recordPhase returned true, so phase has advanced. Below the TLS
                            // phase the deadline is set to now, which leads to a connect timeout;
                            // at or past it the read budget starts.
                            connecting = phase < 3
                            deadline = if (connecting) nanos() else budgetEnd(readMs)
                            if (!connecting) continue
                        }
                        // Without a phase advance, connecting keeps its earlier value. A call that
                        // already switched to the read budget reports a plain timeout.
                        val error = if (connecting) "connect timed out" else "timeout"
                        return cancelAndFail(events, flight, SocketTimeoutException(error))
                    }
                    // Rounds the remaining time up to whole milliseconds, capped by pollMs and at
                    // least 1. Example: 1_500_000 ns left gives (1_500_000 + 999_999) / 1_000_000
                    // = 2, so the poll waits 2 ms.
                    val waitMs = if (deadline == Long.MAX_VALUE) pollMs else minOf(pollMs, (deadline - now + 999_999) / 1_000_000).coerceAtLeast(1)
                    when (val event = events.poll(waitMs, TimeUnit.MILLISECONDS)) {
                        is CallResult.Finished -> return event
                        CallResult.HeadersReceived -> {
                            timings.putIfAbsent("responseHeadersEnd", nanos())
                            // The head switches the waiter to the read budget, measured from its
                            // arrival.
                            deadline = budgetEnd(readMs)
                            headersSeen = true
                        }
                        CallResult.BodyChunk -> {
                            deadline = budgetEnd(readMs)
                            // Skips the assignment below; it only renews the read deadline.
                            continue
                        }
                        null -> {
                            // With no event, the status is polled while the head is still pending.
                            // Only an advance to the TLS phase or later switches to the read
                            // budget early.
                            if (headersSeen || !recordPhase(flight.getStatus(), nanos()) || phase < 3) continue
                            deadline = budgetEnd(readMs)
                        }
                    }
                    // Reached after the head or an early TLS status; from here any timeout is
                    // reported as a read timeout.
                    connecting = false
                }
            } catch (e: InterruptedException) {
                flight.cancel()
                Thread.currentThread().interrupt()
                throw InterruptedIOException("interrupted").apply { initCause(e) }
            }
        }

        /**
         * Records the timestamps implied by a Cronet status; returns true only when the phase advanced.
         */
        private fun recordPhase(status: Int, now: Long): Boolean {
            // Status values outside the listed ones map to 0, which can never advance the phase.
            val next = when (status) {
                9 -> 1
                10 -> 2
                11 -> 3
                12, 13, 14 -> 4
                else -> 0
            }
            // Phases only move forward, so a repeated or earlier status records nothing.
            if (next <= phase) return false
            // Skipped phases are backfilled with the same timestamp. Example: going from 0
            // straight to 4 stamps dnsStart through requestHeadersStart all at now, and
            // putIfAbsent keeps any earlier stamps.
            if (next >= 1) timings.putIfAbsent("dnsStart", now)
            if (next >= 2) {
                timings.putIfAbsent("dnsEnd", now)
                timings.putIfAbsent("connectStart", now)
            }
            if (next >= 3) timings.putIfAbsent("secureConnectStart", now)
            if (next >= 4) {
                timings.putIfAbsent("secureConnectEnd", now)
                timings.putIfAbsent("connectEnd", now)
                timings.putIfAbsent("requestHeadersStart", now)
            }
            phase = next
            return true
        }

        /** Absolute deadline for a budget in milliseconds; zero means no deadline, as in OkHttp. */
        private fun budgetEnd(ms: Long): Long =
            if (ms == 0L) Long.MAX_VALUE else nanos() + ms * 1_000_000

        private fun cancelAndFail(
            events: BlockingQueue<CallResult>,
            flight: Flight,
            error: IOException,
        ): CallResult.Finished {
            // Cancel first, then drain, so Cronet's onCanceled or a racing terminal event is taken
            // off the queue here.
            flight.cancel()
            // Waits briefly for the cancellation's terminal event so it is consumed here.
            val drainBy = nanos() + DRAIN_MILLIS * 1_000_000
            do {
                // Whole milliseconds left in the DRAIN_MILLIS window; the loop ends at the first
                // Finished event or when the window runs out.
                val remaining = (drainBy - nanos()) / 1_000_000
            } while (remaining > 0L && events.poll(remaining, TimeUnit.MILLISECONDS) !is CallResult.Finished)
            // The drained event is discarded; the caller always gets this error instead.
            return CallResult.Finished(null, error)
        }
    }

    companion object {
        /**
         * Upper bound for one status query in Flight.getStatus.
         */
        const val TIMEOUT_MILLIS = 200L
        const val MAX_BODY_BYTES = 16 shl 20
        /**
         * Longest single queue wait, which also sets how often status is polled before the head
         * arrives.
         */
        const val POLL_INTERVAL_MS = 100L
        /**
         * How long execute waits for the finished-request listener before recording the trace.
         */
        const val AWAIT_MILLIS = 200L
        const val READ_BUFFER_BYTES = 32 shl 10
        const val DRAIN_MILLIS = 300L
        const val CALL_TRACE_WAIT_MS = 200L

        // IPv6 literals contain ':'; IPv4 literals match the dotted pattern.
        private val IP_ADDRESS_REGEX = Regex("""\d{1,3}(\.\d{1,3}){3}""")

        fun isLiteralAddress(host: String): Boolean = ':' in host || host.matches(IP_ADDRESS_REGEX)
    }
}
