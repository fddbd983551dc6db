/*
 * Times each call through the rest of the chain and, when it ends in an IOException or a 5xx
 * response, hands one throttled failure report to send. intercept names the operation, stores the
 * URL on the call's CallTrace and proceeds. Failures go to report, which drops excluded operations
 * and the API host, takes a throttle slot, then builds the timing line from trace metrics and
 * network state. Exceptions are always rethrown and responses returned unchanged, so the caller
 * sees the same outcome.
 */
package com.bravadex.domain.api

import app.prefs.AppComponent
import com.bravadex.app.service.ServiceFactory
import com.bravadex.domain.diag.ConnectJournal
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application interceptor that reports failed calls (a 5xx response or an [IOException])
 * to hosts other than the API host. Reports are rate-limited per operation by [AlarmThrottle];
 * `load.main` and `events.batch` are never reported and successful calls stay silent.
 *
 * @param throttle per-operation rate limiter.
 * @param send receives the title (`api:<operation>:<reason>`), the timing line and the status.
 * @param network network-state key-values added to the timing line.
 */
internal class TraceInterceptor(
    private val throttle: AlarmThrottle = AlarmThrottle.getDefault(),
    private val send: (String, String, String) -> Unit = { title, line, status -> ConnectJournal.logWarn("$title $status $line") },
    private val network: () -> Map<String, String> = ServiceFactory::default,
) : Interceptor {

    /** Sends one throttled report. Failures while reporting never break the chain. */
    private fun report(
        chain: Interceptor.Chain,
        operation: String,
        reason: String,
        status: String,
        roundMs: Long,
    ) {
        val url = chain.request().url
        // These exclusions come before tryAcquire, so excluded operations never use up a throttle
        // slot.
        if (operation == "load.main") return
        if (operation == "events.batch") return
        // Calls to the API host itself are not reported here.
        val apiHost = runCatching {
            // If the component or URL cannot be read, apiHost is null; url.host is never null, so
            // the check below then never matches and the call is reported.
            AppComponent.instance.apiClient.baseUrl.toHttpUrlOrNull()?.host
        }.getOrNull()
        if (url.host == apiHost) return
        val host = ApiDomainResolver.hostOrHostPort(url)
        // Only failures that pass every filter count against an operation's limit.
        if (!throttle.tryAcquire(operation)) return
        try {
            val trace = CallTrace.CallTraceFactory.traceFor(chain.call())
            // Host and round time always; trace metrics and network state when available.
            val measured = buildMap {
                put("host", host)
                put("ms", roundMs.toString())
                // putAll overwrites existing keys, so a metric named "host" or "ms" replaces the
                // values above, and network entries override both.
                trace?.toTags()?.let { putAll(it) }
                putAll(runCatching { network() }.getOrDefault(emptyMap()))
            }
            val timingLine = ConnectErrorReporter.formatFields(
                timing = trace?.formatTimeline().orEmpty(),
                fields = measured,
            )
            // For example, operation "x" with a 503 response sends the title "api:x:HTTP 503" and
            // the status "503".
            send("api:$operation:$reason", timingLine, status)
        } catch (_: Throwable) {
            // observability never breaks the chain
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without an operation name are labelled by their URL.
        val operation = CallTrace.findMethodTag(request) ?: request.url.encodedPath
        // Best-effort: remember the request URL on the call's trace.
        runCatching { CallTrace.CallTraceFactory.traceFor(chain.call())?.captureUrl(request.url) }
        // The elapsed time includes the inner interceptors as well as the network call.
        val startedAt = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (error: IOException) {
            // A canceled call was stopped by its caller and is not reported.
            if (!chain.call().isCanceled()) {
                // A crypto-stage HTTP status of 500 or more is reported like a 5xx response, e.g.
                // code 502 gives reason "HTTP 502" and status "502".
                if (error is ApiCryptoException && error.stage == "http_status" && error.httpCode >= 500) {
                    report(
                        chain, operation, "HTTP ${error.httpCode}",
                        error.httpCode.toString(), System.currentTimeMillis() - startedAt,
                    )
                } else {
                    // Other errors use error.toString() as the reason, and the status is a
                    // non-zero httpCode or else an empty string, e.g. a socket timeout gives
                    // status "".
                    report(
                        chain, operation, error.toString(),
                        (error as? ApiCryptoException)?.httpCode?.takeIf { it != 0 }?.toString().orEmpty(),
                        System.currentTimeMillis() - startedAt,
                    )
                }
            }
            throw error
        }
        // Codes below 500, 4xx included, are never reported, and the body is not read.
        if (response.code >= 500) {
            report(
                chain, operation,
                "HTTP ${response.code}", response.code.toString(),
                System.currentTimeMillis() - startedAt,
            )
        }
        return response
    }
}
