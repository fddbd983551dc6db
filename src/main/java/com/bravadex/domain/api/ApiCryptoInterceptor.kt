/*
 * Runs as an OkHttp interceptor that replaces each request body with a sealed envelope and turns
 * the envelope response back into JSON. intercept reads the plaintext, seals it, and sends the
 * envelope. It then passes the same SealedRequest to decryptResponse, which checks the status and
 * content type and then decrypts. Every ApiCryptoException raised along this path goes to onError
 * and is then rethrown. The default reporter sends the error as telemetry through a throttle
 * shared by the companion.
 */
package com.bravadex.domain.api

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bravadex.app.service.ServiceFactory
import com.bravadex.domain.telemetry.Telemetry
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Per-call envelope encryption interceptor.
 *
 * - Request: wrap body in an envelope, sent as Content-Type: application/octet-stream
 * - Response 200 with application/octet-stream: unwrap envelope using the same sealed request
 * - Any other response: [ApiCryptoException] with stage http_status, or server_reject
 *   for HTTP 400 carrying error_code 40
 *
 * Errors thrown here are [ApiCryptoException]s (an `IOException`); each one is
 * passed to [onError] before being rethrown.
 *
 * @param crypto supplies the envelope crypto; defaults to [defaultCrypto].
 * @param onError error reporter; defaults to [report].
 */
class ApiCryptoInterceptor(
    private val crypto: () -> ApiCrypto = { defaultCrypto },
    private val onError: (method: String, stage: String, http: Int, host: String) -> Unit = Companion::report,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An empty string stands in when no method is traced, and the same value is used for
        // decryption and in the telemetry tags.
        val method = CallTrace.findMethodTag(request).orEmpty()
        // The host is resolved before the try, so the reporter gets it even when the request has
        // no body.
        val host = ApiDomainResolver.hostOrHostPort(request.url)

        // Only ApiCryptoException is caught, so exceptions of other types from proceed or the body
        // write pass through without reaching onError.
        try {
            val originalBody = request.body
                ?: throw ApiCryptoException(ApiCryptoException.ENCRYPT, "no body")

            // Read the plaintext body into a buffer
            val original = okio.Buffer()
            originalBody.writeTo(original)
            val plaintext = original.readByteArray()

            // An ApiCryptoException from sealing keeps its own stage. Any other throwable becomes
            // stage "encrypt", with its class name as the detail.
            val sealed = try {
                crypto().encryptRequest(plaintext)
            } catch (e: ApiCryptoException) {
                throw e
            } catch (t: Throwable) {
                throw ApiCryptoException(ApiCryptoException.ENCRYPT, t.javaClass.simpleName, t)
            }

            // The sealed object is kept after this, because decryption needs the same sealed
            // request that produced the envelope.
            val encryptedRequest = request.newBuilder()
                .post(sealed.envelope.toRequestBody(OCTET_STREAM_TYPE))
                .build()

            val encryptedResponse = chain.proceed(encryptedRequest)
            return decryptResponse(encryptedResponse, sealed, method)
        } catch (e: ApiCryptoException) {
            // A failing reporter must not mask the original crypto error.
            try {
                // This receives the stage and httpCode of the caught exception, and httpCode is 0
                // for failures raised before a response arrived.
                onError(method, e.stage, e.httpCode, host)
            } catch (ignored: Throwable) {
                // Swallow — never let alarm failure shadow the real exception
            }
            throw e
        }
    }

    // Checks happen in a fixed order: status, then content type, then decryption. A non-200
    // response is never decrypted.
    private fun decryptResponse(
        response: Response,
        sealed: ApiCrypto.SealedRequest,
        method: String,
    ): Response {
        val code = response.code
        val contentType = response.body?.contentType()
        // The body is read fully and closed before any check. This frees the response in every
        // branch and leaves the bytes available for the error_code test on 400.
        val rawBody = response.body!!.use { it.bytes() }

        if (code != 200) {
            // HTTP 400 with `response.error_code == 40` in the body is a
            // server-side rejection; any other non-200 is stage=http_status.
            val stage = if (code == 400 && looksLikeServerReject(rawBody)) {
                ApiCryptoException.SERVER_REJECT
            } else {
                ApiCryptoException.HTTP_STATUS
            }
            throw ApiCryptoException(
                stage = stage,
                httpCode = code,
            )
        }

        // Only the type and subtype are compared, so parameters such as a charset do not make a
        // response fail this check.
        if (contentType == null || contentType.type != "application"
            || contentType.subtype != "octet-stream"
        ) {
            throw ApiCryptoException(
                stage = ApiCryptoException.NOT_ENVELOPE,
                detail = contentType?.toString() ?: "no content-type",
                httpCode = code,
            )
        }

        val plaintext = try {
            // The crypto supplier is invoked again here rather than reused from sealing.
            crypto().decryptResponse(sealed, method, rawBody)
        } catch (e: ApiCryptoException) {
            // Keep the stage and add the HTTP status code.
            throw ApiCryptoException(
                stage = e.stage,
                cause = e,
                httpCode = code,
            )
        } catch (t: Throwable) {
            // Any other failure surfaces as bad_tag with the exception class as detail
            throw ApiCryptoException(
                stage = ApiCryptoException.BAD_TAG,
                detail = t.javaClass.simpleName,
                cause = t,
                httpCode = code,
            )
        }

        // Build new Response with the plaintext JSON body; the envelope's
        // Content-Length and Content-Encoding no longer apply.
        return response.newBuilder()
            .removeHeader("Content-Length")
            .removeHeader("Content-Encoding")
            .header("Content-Type", JSON_TYPE.toString())
            .body(plaintext.toResponseBody(JSON_TYPE))
            .build()
    }

    /**
     * Parses body as `{"response": {..., "error_code": 40}}` and checks for
     * the server-side rejection code. Any parse failure returns false → caller
     * falls back to stage=http_status.
     *
     * Returns false early for bodies > 4 KB without parsing them.
     */
    private fun looksLikeServerReject(body: ByteArray): Boolean {
        // Oversized bodies are not decoded as text at all.
        if (body.size > SERVER_REJECT_BODY_SIZE_CAP) return false
        // A missing "response" object, a missing or non-numeric error_code, or invalid JSON all
        // throw inside runCatching and yield false.
        return runCatching {
            val root = JsonParser.parseString(String(body, Charsets.UTF_8))
            val errorCode = root.asJsonObject
                .getAsJsonObject("response")
                .get("error_code").asInt
            errorCode == SERVER_REJECT_CODE
        }.getOrDefault(false)
    }

    companion object {
        private const val SERVER_REJECT_CODE = 40
        // 4 KB cap: the server-reject body is a small JSON error
        // (`{"response":{"error_code":40,...}}`); anything larger falls
        // through to stage=http_status without parsing.
        private const val SERVER_REJECT_BODY_SIZE_CAP = 4096
        val OCTET_STREAM_TYPE = "application/octet-stream".toMediaType()
        val JSON_TYPE = "application/json; charset=UTF-8".toMediaType()
        /**
         * The default ApiCrypto is created on first use and shared by every interceptor that keeps
         * the default supplier.
         */
        val defaultCrypto: ApiCrypto by lazy { ServiceFactory(13)() as ApiCrypto }

        /**
         * One throttle serves all default-reporting interceptors, so the limit of five alarms per
         * minute applies across all of them together.
         */
        private val errorThrottle = AlarmThrottle()

        fun decodePublicKey(value: String): ByteArray = Base64.decode(value, Base64.NO_WRAP)

        // Reports a failure as the `api.crypto_error` telemetry event, unless
        // the throttle rejects this (method, stage) pair.
        private fun report(method: String, stage: String, httpCode: Int, host: String) {
            // The throttle key combines method and stage, so "login|bad_tag" and "login|inflate"
            // are separate keys. Each can be reported once a minute while the global cap allows.
            if (!errorThrottle.tryAcquire("$method|$stage")) return
            val tags = JsonObject().apply {
                addProperty("method", method)
                addProperty("stage", stage)
                addProperty("http_code", httpCode)
                addProperty("host", host)
            }
            Telemetry.track("api.crypto_error", tags)
        }
    }
}
