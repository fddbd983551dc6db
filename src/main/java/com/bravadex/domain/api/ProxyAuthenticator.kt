/*
 * Answers an OkHttp proxy authentication challenge by repeating the failed request with a Basic
 * Proxy-Authorization header built from the fixed username and password.
 */
package com.bravadex.domain.api

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ProxyAuthenticator(private val username: String, private val password: String) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val credential = Credentials.basic(username, password)
        if (response.request.header("Proxy-Authorization") == credential) return null
        return response.request.newBuilder()
            .header("Proxy-Authorization", credential)
            .build()
    }
}
