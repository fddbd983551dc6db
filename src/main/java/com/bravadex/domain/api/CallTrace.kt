/*
 * Records the timeline and connection facts of one OkHttp call, so a request's progress can be
 * reported as JSON, tags or a text timeline. OkHttp calls the EventListener overrides, and each
 * one updates shared state under the instance lock and then adds a named event through record and
 * recordEvent. mergeMetrics adds stages and counters gathered elsewhere into the same state. The
 * three report methods only read that state, so they can be called at any point, and later events
 * change what they return. CallTraceFactory makes one trace per Call and lets callers look it up
 * by call or by the form "method" value.
 */
package com.bravadex.domain.api

import com.google.gson.JsonObject
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.FormBody
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class CallTrace(private val clock: () -> Long = { System.nanoTime() }) : EventListener() {

    // Every event, whether from a listener callback or from mergeMetrics, passes through here, so
    // the cap, the repeat counting and the stage times all stay consistent.
    @Synchronized
    fun recordEvent(time: Long, name: String) {
        // Once 60 events are stored, later events are dropped completely: they are not counted and
        // they set no stage time.
        if (events.size >= maxEvents) return
        val count = (eventCounts[name] ?: 0) + 1
        eventCounts[name] = count
        // Worked example: startNanos 1_000_000_000 and time 1_250_400_000 give elapsed 250_400_000
        // ns. That is stored as 250 in stageMillis and printed as "0.250" by formatTimeline.
        val elapsed = time - startNanos
        // Only the first occurrence sets a stage time. A second "dnsEnd" is stored as "dnsEnd#2"
        // and leaves dns_ms unchanged.
        if (count == 1) stageMillis[name] = elapsed / 1_000_000
        events.add(elapsed to if (count == 1) name else "$name#$count")
    }

    @Synchronized
    fun toJson(): JsonObject = JsonObject().apply {
        // This is true only when a connection was acquired and no connectStart was seen, or when
        // mergeMetrics reported reused without isNew.
        addProperty("reused", connectionReused && !newConnection)
        if (connectedIps.isNotEmpty()) addProperty("ip", connectedIps.joinToString("|"))
        // ip_src is set only after mergeMetrics has added an address marked fromDns. Listener
        // callbacks never set it.
        if (connectedIps.isNotEmpty() && dnsResolved) addProperty("ip_src", "dns")
        if (host.isNotEmpty()) addProperty("sni", host)
        if (port != 0) addProperty("port", port)
        // A stage key is left out if its event never happened, or if the event cap dropped it.
        stageKeys.forEach { (key, event) ->
            stageMillis[event]?.let { addProperty(key, it) }
        }
        addProperty("sent", bytesSent)
        addProperty("recv", bytesReceived)
        error?.let { addProperty("error", it) }
    }

    @Synchronized
    fun toTags(): Map<String, String> = buildMap {
        if (connectedIps.isNotEmpty()) put("ip", connectedIps.joinToString("|"))
        if (connectedIps.isNotEmpty() && dnsResolved) put("ip_src", "dns")
        if (dnsResults.isNotEmpty()) put("dns", dnsResults.joinToString("|"))
    }

    @Synchronized
    fun formatTimeline(): String = buildString {
        events.forEachIndexed { index, (nanos, name) ->
            append(';')
            append(String.format(Locale.US, "%.3f", nanos / 1_000_000_000.0))
            append(' ')
            append(name)
            if (index == 0 && sanitizedUrl.isNotEmpty()) {
                append(';')
                append(sanitizedUrl)
            }
        }
    }

    // The exception's class name is set before the event is recorded, so it is already present in
    // any report taken once the event shows up. The nested lock in record is reentrant, so this
    // does not deadlock.
    fun recordFailure(name: String, e: IOException) {
        synchronized(this) {
            error = e.javaClass.simpleName
        }
        record(name)
    }

    @Synchronized
    fun captureUrl(url: HttpUrl) {
        sanitizedUrl = sanitizeUrl(url)
        host = url.host
        port = effectivePort(url)
    }

    companion object {
        const val maxEvents = 60
        const val maxIps = 4

        /**
         * Pairs each JSON key with the event name whose first time fills it. connect_ms uses
         * connectStart, not connectEnd.
         */
        val stageKeys = listOf(
            "dns_ms" to "dnsEnd",
            "connect_ms" to "connectStart",
            "tls_start_ms" to "secureConnectStart",
            "tls_end_ms" to "secureConnectEnd",
            "headers_ms" to "responseHeadersEnd",
            "fail_ms" to "callFailed",
        )

        /**
         * Returns 0 when the port is the scheme's default port. In that case toJson leaves out
         * the port.
         */
        private fun effectivePort(g: HttpUrl): Int =
            if (g.port == HttpUrl.defaultPort(g.scheme)) 0
            else g.port

        private fun sanitizeUrl(g: HttpUrl): String =
            g.newBuilder().query(null).fragment(null).build().toString()

        /**
         * Returns null unless the body is a FormBody. Otherwise it returns the value at the first
         * index whose name is "method", or null if no index matches.
         */
        fun findMethodTag(request: Request): String? {
            val tags = request.body as? FormBody ?: return null
            val idx = (0 until tags.size).find { tags.name(it) == "method" }
            return idx?.let { tags.value(it) }
        }

        /**
         * Falls back to hostString when the socket address has no resolved InetAddress.
         */
        private fun formatAddress(address: InetSocketAddress): String =
            formatHost(address.address?.hostAddress ?: address.hostString, address.port)

        fun formatHost(ip: String, port: Int): String {
            val clean = ip.removePrefix("[").removeSuffix("]")
            // IPv6 literals are bracketed so the port stays distinguishable
            return if (':' in clean) "[$clean]:$port" else "$clean:$port"
        }
    }

    @Synchronized
    fun record(name: String) = recordEvent(clock(), name)

    override fun callEnd(call: Call) = record("callEnd")

    override fun callFailed(call: Call, ioe: IOException) = recordFailure("callFailed", ioe)

    override fun callStart(call: Call) {
        synchronized(this) {
            // This sets the zero point for elapsed times, so it must happen before the callStart
            // event is recorded. Events recorded before this are measured from 0.
            startNanos = clock()
            sanitizedUrl = sanitizeUrl(call.request().url)
            host = call.request().url.host
            port = effectivePort(call.request().url)
        }
        record("callStart")
    }

    override fun canceled(call: Call) = record("canceled")

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) = record("connectEnd")

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) = record("connectFailed")

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        synchronized(this) {
            newConnection = true
            // The set removes repeated addresses and keeps the order they were first seen, which
            // the "|" join uses. Only four are kept.
            if (connectedIps.size < maxIps) connectedIps += formatAddress(inetSocketAddress)
        }
        record("connectStart")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        synchronized(this) { connectionReused = true }
        record("connectionAcquired")
    }

    override fun connectionReleased(call: Call, connection: Connection) = record("connectionReleased")

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        synchronized(this) {
            // Replaces earlier results with at most four addresses. Entries with a null
            // hostAddress are dropped.
            dnsResults = inetAddressList.take(maxIps).mapNotNull { it.hostAddress }
        }
        record("dnsEnd")
    }

    override fun dnsStart(call: Call, domainName: String) = record("dnsStart")

    // Adds metrics gathered outside this listener. Stage times are given as absolute clock values,
    // so they are measured against this trace's startNanos.
    @Synchronized
    fun mergeMetrics(
        stages: List<Pair<String, Long>>,
        reused: Boolean,
        isNew: Boolean,
        sent: Long,
        received: Long,
        ip: String?,
        fromDns: Boolean,
        resolved: List<String>
    ) {
        stages.forEach { (name, nanos) -> recordEvent(nanos, name) }
        // A new connection also counts as acquired. toJson reports reused only if isNew was never
        // set.
        if (reused || isNew) connectionReused = true
        if (isNew) newConnection = true
        bytesSent += sent
        bytesReceived += received
        // dnsResolved is set only when the address is actually added, not when the cap rejects it.
        if (ip != null && connectedIps.size < maxIps) {
            connectedIps += ip
            if (fromDns) dnsResolved = true
        }
        // An empty list keeps whatever dnsEnd stored before.
        if (resolved.isNotEmpty()) dnsResults = resolved
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        record("proxySelectEnd")
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        record("proxySelectStart")
    }

    override fun requestBodyEnd(call: Call, bytes: Long) {
        synchronized(this) { bytesSent += bytes }
        record("requestBodyEnd")
    }

    override fun requestBodyStart(call: Call) {
        record("requestBodyStart")
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        recordFailure("requestFailed", ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        synchronized(this) { bytesSent += request.headers.byteCount() }
        record("requestHeadersEnd")
    }

    override fun requestHeadersStart(call: Call) {
        record("requestHeadersStart")
    }

    override fun responseBodyEnd(call: Call, bytes: Long) {
        synchronized(this) { bytesReceived += bytes }
        record("responseBodyEnd")
    }

    override fun responseBodyStart(call: Call) {
        record("responseBodyStart")
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        recordFailure("responseFailed", ioe)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        synchronized(this) { bytesReceived += response.headers.byteCount() }
        record("responseHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        record("responseHeadersStart")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) = record("secureConnectEnd")

    override fun secureConnectStart(call: Call) = record("secureConnectStart")

    // All of the following state is protected by the instance lock. Each method either holds that
    // lock or calls record, which takes it.
    private var startNanos = 0L
    private var dnsResolved = false
    private var newConnection = false
    private val events = ArrayList<Pair<Long, String>>()
    private val eventCounts = LinkedHashMap<String, Int>()
    private var sanitizedUrl = ""
    private val connectedIps = LinkedHashSet<String>()
    private var dnsResults = listOf<String>()
    private val stageMillis = LinkedHashMap<String, Long>()
    private var connectionReused = false
    private var bytesSent = 0L
    private var bytesReceived = 0L
    private var error: String? = null
    private var host = ""
    private var port = 0

    object CallTraceFactory : EventListener.Factory {

        /**
         * Weak keys let an entry disappear once its Call is no longer reachable. After that,
         * traceFor returns null.
         */
        private val callTraces = Collections.synchronizedMap(WeakHashMap<Call, CallTrace>())

        /**
         * Holds the latest trace for each method value. A later call with the same value replaces
         * it, and entries are never removed.
         */
        private val lastByMethod = Collections.synchronizedMap(LinkedHashMap<String, CallTrace>())

        fun traceFor(call: Call): CallTrace? = callTraces[call]

        fun lastTraceFor(method: String): CallTrace? = lastByMethod[method]

        override fun create(call: Call): EventListener =
            CallTrace().also { trace ->
                callTraces[call] = trace
                // Calls whose request has no form "method" field are reachable only through
                // traceFor.
                findMethodTag(call.request())?.let { lastByMethod[it] = trace }
            }
    }
}
