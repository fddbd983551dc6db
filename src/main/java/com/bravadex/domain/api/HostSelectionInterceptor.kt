/*
 * Redirects outgoing OkHttp requests to a base address chosen at runtime: once setHost stores a
 * parsable URL, intercept swaps each request's scheme, host and port for it and keeps the path and
 * query; while no address is stored, the request goes on unchanged.
 */
package com.bravadex.domain.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {
    /**
     * Volatile so network threads running intercept see a host set from another thread.
     */
    @Volatile
    private var host: HttpUrl? = null

    fun setHost(host: String) {
        // A string that does not parse as an HttpUrl turns the override off.
        this.host = host.toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        println("777888 host $host")
        val request = chain.request()
        val newRequest = host?.let { newHost ->
            request.url.newBuilder()
                .scheme(newHost.scheme)
                .host(newHost.toUrl().toURI().host)
                .port(newHost.port)
                .build()
                .let {
                    request.newBuilder()
                        .url(it)
                        .build()
                }
        }
        return newRequest?.let {
            chain.proceed(it)
        } ?: run {
            chain.proceed(request.newBuilder().build())
        }
    }
}
