/*
 * Rewrites every outgoing OkHttp request onto the most recently set base URL, and provides the URL
 * normalizing helpers. The volatile host is read once per request, so each request sees one host;
 * with none set, or after an unparseable setHost, requests pass through unchanged.
 */
package com.bravadex.domain.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor : Interceptor {
    @Volatile
    private var hostUrl: HttpUrl? = null

    val hostUrlString: String?
        get() = hostUrl?.let { ApiDomainResolver.hostOrHostPort(it) }

    fun setHost(host: String) {
        hostUrl = host.toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val hostUrl = this.hostUrl
        val newUrl = hostUrl?.let { resolveUrl(originalRequest.url, it) }
        val requestBuilder = newUrl?.let { originalRequest.newBuilder().url(it) } ?: originalRequest.newBuilder()
        return chain.proceed(requestBuilder.build())
    }

    companion object UrlHelper {
        fun normalizeUrl(raw: String): String? {
            val trimmed = raw.trim()
            if (trimmed.isEmpty()) return null

            val urlString = if (trimmed.startsWith("https://") || trimmed.startsWith("http://")) {
                trimmed
            } else {
                "https://$trimmed"
            }

            val httpUrl = urlString.toHttpUrlOrNull() ?: return null
            if (httpUrl.encodedPath.endsWith("/")) {
                return httpUrl.toString()
            }
            return httpUrl.newBuilder().encodedPath("${httpUrl.encodedPath}/").build().toString()
        }

        // Moves the request onto the scheme, host and port of the given base URL.
        fun resolveUrl(original: HttpUrl, host: HttpUrl): HttpUrl {
            val newBuilder = original.newBuilder()
                .scheme(host.scheme)
                .host(host.host)
                .port(host.port)
            if (host.encodedPath != "/") {
                newBuilder.encodedPath(host.encodedPath)
            }
            return newBuilder.build()
        }
    }
}
