/*
 * Builds ordered candidate lists of API base URLs from pushed, remote, stored and built-in
 * sources, and points the shared API client and auth API at a chosen host. Inputs go through
 * HostInterceptor.normalizeUrl, blank and unparseable ones are dropped, and duplicates are judged
 * by hostKeyOf, so the first source listing a host wins.
 */
package com.bravadex.domain.api

import app.utils.AesHexDecrypter
import app.prefs.AppComponent
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object ApiDomainResolver {
    const val MAX_SERVER_DOMAINS = 5
    const val MAX_HOSTS = 5
    const val MAX_PARALLEL = 3
    const val TEN_MINUTES_MS = 600000L
    internal const val ONE_DAY_MS = 86400000L

    fun currentApiUrl(): String {
        val appGraph = AppComponent.instance
        val storedUrl = appGraph.apiClient.baseUrl
        return if (storedUrl.isEmpty()) appGraph.defaultApiUrl else storedUrl
    }

    /**
     * Returns false and changes neither client when the URL cannot be normalized.
     */
    fun setActiveHost(url: String): Boolean {
        val normalizeUrl = HostInterceptor.normalizeUrl(url) ?: return false
        val appGraph = AppComponent.instance
        appGraph.apiClient.setBaseUrl(normalizeUrl)
        appGraph.authApi.setHost(normalizeUrl)
        return true
    }

    fun buildCandidateDomains(
        pushed: String,
        apiDomains: List<String>,
        rc: List<String>,
        pushedIsNewer: Boolean,
        current: String,
        builtIn: List<String>,
    ): List<String> {
        return buildList {
            add(pushed)
            addAll(apiDomains)
            if (pushedIsNewer) addAll(rc)
            add(current)
            addAll(builtIn)
            if (!pushedIsNewer) addAll(rc)
        }.mapNotNull { HostInterceptor.normalizeUrl(it) }
            .distinctBy { hostKeyOf(it) }
    }

    fun pickNewDomain(
        domains: List<String>?,
        pushedApiUrl: String?,
        pushed: String,
        lastDomainLinkConsumed: String?,
        lastDomainLinkConsumedAtMs: Long,
        nowMs: Long,
    ): String? {
        // Only the first usable domain is ever considered, and nothing is offered while a pushed
        // URL is set.
        if (pushed.isNotBlank()) return null
        val raw = domains.orEmpty().firstNotNullOfOrNull { HostInterceptor.normalizeUrl(it) } ?: return null
        val hostKey = hostKeyOf(raw)
        if (hostKey == hostKeyOf(pushedApiUrl)) return null
        // A host consumed at 1000 ms stays blocked at 86400999 ms and is offered again from
        // 86401000 ms.
        if (hostKey == hostKeyOf(lastDomainLinkConsumed) && nowMs - lastDomainLinkConsumedAtMs < ONE_DAY_MS) return null
        return raw
    }

    fun mergeDomainCandidates(
        pushedApiUrl: String?,
        pushed: String,
        known: List<String>,
        builtIn: List<String>,
        tried: Collection<String> = emptyList(),
    ): List<String> {
        // Matching is by host key, so a tried URL blocks its host even when written with another
        // path or without the default port.
        val blockedHosts = (tried + listOfNotNull(pushedApiUrl)).mapNotNull { hostKeyOf(it) }.toSet()
        return buildList {
            add(pushed)
            addAll(known)
            addAll(builtIn)
        }.mapNotNull { HostInterceptor.normalizeUrl(it) }
            .distinctBy { hostKeyOf(it) }
            .filter { hostKeyOf(it) !in blockedHosts }
    }

    fun serverDomains(serverIps: String, serverIpHash: String, serverIp: String, cohortKey: String): List<String> {
        // With a cohort key, serverIps and serverIp are ignored; a blank hash or an unusable
        // decrypted result gives an empty list.
        if (cohortKey.isNotBlank()) {
            val serverDomain = serverIpHash.takeIf { it.isNotBlank() }
                ?.let { hostHash -> AesHexDecrypter.decrypt(hostHash, cohortKey) }
                ?.let { HostInterceptor.normalizeUrl(it) }
            return listOfNotNull(serverDomain)
        }
        return (parseDomainList(serverIps) + parseDomainList(serverIp))
            .distinctBy { hostKeyOf(it) }
    }

    fun parseDomainList(raw: String): List<String> = raw.trim()
        .removePrefix("[")
        .removeSuffix("]")
        .split(',', '\n', ' ')
        .map { it.trim().trim('"') }
        .mapNotNull { HostInterceptor.normalizeUrl(it) }

    // Key used to tell hosts apart: always "host:port".
    fun hostKeyOf(url: String?): String? = (url
        ?.let { HostInterceptor.normalizeUrl(it) }
        ?.toHttpUrlOrNull()
        ?.let { hostWithPort(it) })

    fun hostPortOf(url: String?): String? = url
        ?.let { HostInterceptor.normalizeUrl(it) }
        ?.toHttpUrlOrNull()
        ?.let { hostOrHostPort(it) }

    // The port is only appended when it differs from the scheme's default.
    fun hostOrHostPort(url: HttpUrl): String {
        val host = url.host
        return if (url.port == HttpUrl.defaultPort(url.scheme)) host else "$host:${url.port}"
    }

    fun hostWithPort(url: HttpUrl): String = "${url.host}:${url.port}"

    fun isIoException(t: Throwable): Boolean = t is IOException
}
