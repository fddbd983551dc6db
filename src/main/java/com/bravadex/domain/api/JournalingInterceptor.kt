/*
 * Wraps each OkHttp call to record one ConnectJournal entry with a label, the HTTP code or error
 * text, and the elapsed milliseconds. The request and response themselves are not altered.
 */
package com.bravadex.domain.api

import com.bravadex.domain.diag.ConnectJournal
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor, который пишет каждый запрос в [ConnectJournal]:
 * метка `<method или path> @<host>`, код ответа или текст ошибки и длительность в мс.
 *
 * Для [FormBody] в метку идёт значение поля `method`, иначе — путь URL.
 * Host-лейбл формируется через [ApiDomainResolver.hostOrHostPort].
 */
class JournalingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = when (val body = request.body) {
            is FormBody -> {
                // Only the first field named method is used, and a form without one falls back to
                // the URL path. A form with method=ping yields the label ping @ followed by the
                // host label.
                val methodIdx = (0 until body.size).firstOrNull { body.name(it) == "method" }
                methodIdx?.let { body.value(it) } ?: request.url.encodedPath
            }
            else -> request.url.encodedPath
        }
        val tag = "$path @${ApiDomainResolver.hostOrHostPort(request.url)}"

        val started = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            ConnectJournal.logApiCall(
                method = tag,
                result = "ОШИБКА ${e.javaClass.simpleName}: ${e.message.orEmpty().take(120)}",
                elapsedMs = System.currentTimeMillis() - started,
            )
            // The exception is rethrown after logging, so callers see the same failure; in the
            // journal its message is cut to 120 characters.
            throw e
        }
        ConnectJournal.logApiCall(
            method = tag,
            result = response.code.toString(),
            elapsedMs = System.currentTimeMillis() - started,
        )
        return response
    }
}
