/*
 * Retries failed API calls against other hosts. A request first goes to its own host. If that
 * throws an IOException on a retryable endpoint, the same request is replayed with its host
 * replaced by each candidate from hosts() in turn, using 3 s connect and 5 s read timeouts. Any
 * success clears the burst flag and the failed-host memory, and a successful switch is reported
 * through onSwitch. Hosts that time out are remembered for failureTtlMs, so later fallbacks skip
 * them.
 */
package com.bravadex.domain.api

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class DomainFallbackInterceptor(
    private val hosts: () -> List<String>,
    private val onSwitch: (String) -> Unit,
    private val reserveHost: () -> String? = { null },
    private val now: () -> Long = System::currentTimeMillis
) : Interceptor {
    // Set by the first timeout since the last success. While it is set, any further timeout is
    // rethrown at once instead of starting another round of fallbacks.
    @Volatile private var failedThisBurst = false
    // Hosts that timed out, keyed by host and port, with the time of the failure.
    // Always accessed under synchronized(failedHosts).
    private val failedHosts = LinkedHashMap<String, Long>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        // Probe requests go only to their own host: short timeouts, marker header
        // stripped, and no fallback to other hosts.
        if (req.header(PROBE_HEADER) != null) {
            val call = chain.withConnectTimeout(3, TimeUnit.SECONDS)
                .withReadTimeout(5, TimeUnit.SECONDS)
                .proceed(req.newBuilder().removeHeader(PROBE_HEADER).build())
            resetFallback()
            return call
        }

        try {
            val call = chain.proceed(req)
            resetFallback()
            return call
        } catch (e: IOException) {
            // Cancelled calls, and endpoints outside RETRYABLE_ENDPOINTS, keep the original error
            // with no retry.
            if (chain.call().isCanceled() || CallTrace.findMethodTag(req) !in RETRYABLE_ENDPOINTS) throw e
            if (e is InterruptedIOException) {
                if (failedThisBurst) {
                    throw e
                } else {
                    failedThisBurst = true
                }
            }

            val primaryHost = ApiDomainResolver.hostWithPort(req.url)
            val activeHost = runCatching { reserveHost() }.getOrNull()
            val nowMs = now()
            val alreadyFailed: Set<String> = synchronized(failedHosts) {
                // Entries older than failureTtlMs are pruned, so a host that failed 61 000 ms ago
                // is eligible again.
                failedHosts.values.removeAll { nowMs - it > failureTtlMs }
                failedHosts.keys.toSet()
            }

            val attempted = alreadyFailed + primaryHost
            // If hosts() throws, there are no candidates. Unparsable entries are dropped, and
            // duplicates by host and port collapse to one. The primary host, recently failed hosts
            // and the reserve host are excluded, the reserve one by host name only.
            val candidates = runCatching { hosts() }.getOrDefault(emptyList())
                .mapNotNull { raw -> raw.toHttpUrlOrNull() }
                .distinctBy { ApiDomainResolver.hostWithPort(it) }
                .filter { ApiDomainResolver.hostWithPort(it) !in attempted && it.host != activeHost }

            for (host in candidates) {
                if (chain.call().isCanceled()) break
                try {
                    val switched = HostInterceptor.UrlHelper.resolveUrl(req.url, host)
                    val call = chain.withConnectTimeout(3, TimeUnit.SECONDS)
                        .withReadTimeout(5, TimeUnit.SECONDS)
                        .proceed(req.newBuilder().url(switched).build())
                    resetFallback()
                    // Callback errors are swallowed so they cannot fail a request that has already
                    // succeeded.
                    runCatching { onSwitch(host.toString()) }
                    return call
                } catch (t: IOException) {
                    // Each candidate's failure is attached to the original exception, which is
                    // what is finally thrown. Only timeouts mark a host as failed.
                    e.addSuppressed(t)
                    if (t is InterruptedIOException) {
                        synchronized(failedHosts) { failedHosts[ApiDomainResolver.hostWithPort(host)] = now() }
                    }
                }
            }
            throw e
        }
    }

    private fun resetFallback() {
        failedThisBurst = false
        synchronized(failedHosts) { failedHosts.clear() }
    }

    companion object {
        // Marks probe requests, which must reach their own host and never fall back.
        const val PROBE_HEADER = "X-TT-Fallback-Probe"
        const val failureTtlMs = 60_000L
        val RETRYABLE_ENDPOINTS = setOf(
            "load.main",
            "server.get",
            "server.get.no_auth",
            "banner.info",
            "get.langfile"
        )
    }
}
