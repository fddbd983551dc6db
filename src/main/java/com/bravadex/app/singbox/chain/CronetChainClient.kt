/*
 * Sends one HTTP request per call through a lazily built Cronet engine and suspends the coroutine
 * until a Cronet callback resumes it with a ChainHttpResponse or a ChainHttpException. send copies
 * the caller's method and headers and may attach an upload of random bytes of the requested size.
 * It reads at most 64 KB of the body. Redirects and the size cap are ended by cancelling the
 * request, and onCanceled delivers the response saved just before. Cronet callbacks and uploads
 * all run on one single-thread executor, so each callback's fields are touched by one thread at a
 * time. close shuts the engine down on that executor and then stops the executor.
 */
package com.bravadex.app.singbox.chain

import android.content.Context
import com.bravadex.domain.api.CronetExceptionMapper
import com.bravadex.domain.chain.ChainClient
import com.bravadex.domain.chain.ChainHttpException
import com.bravadex.domain.chain.ChainHttpResponse
import com.bravadex.domain.chain.ChainRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import org.chromium.net.CronetEngine
import org.chromium.net.CronetException
import org.chromium.net.CronetProvider
import org.chromium.net.NetworkException
import org.chromium.net.UploadDataProviders
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * HTTP-транспорт цепочки поверх Cronet: движок собирается из app-packaged провайдера,
 * без QUIC, с HTTP/2 и без HTTP-кэша.
 */
class CronetChainClient(private val appContext: Context) : ChainClient {

    // Однопоточный executor для колбэков Cronet и отдачи тела запроса.
    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "chain-cronet").apply { isDaemon = true }
    }
    /**
     * Fills upload bodies, so a request carries the requested number of bytes with random content.
     */
    private val random = java.security.SecureRandom()

    // Движок поднимаем лениво; ошибка инициализации хранится как Result.failure
    // и пробрасывается из send как ChainHttpException("cronet_init").
    private val cronetEngine: Lazy<Result<CronetEngine>> = lazy { runCatching { createCronetEngine() } }

    override suspend fun send(request: ChainRequest.Http): ChainHttpResponse {
        // Throws before suspending, so no request is built while the engine is unavailable.
        val engine = cronetEngine.value.getOrElse { e -> throw ChainHttpException("cronet_init", e) }
        return suspendCancellableCoroutine { cont ->
            val callback = object : UrlRequest.Callback() {
                // Counts body bytes read so far; every send creates a new callback, so the count
                // belongs to one request.
                private var received = 0L
                // Ответ, сохранённый перед собственным cancel(); его отдаёт onCanceled.
                @Volatile private var response: ChainHttpResponse? = null

                // The byte count is 0 because no body has been read when a redirect arrives.
                override fun onRedirectReceived(r: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
                    // 3xx — тоже ответ пробы; редирект не выполняем.
                    response = info.toChainResponse(0L)
                    // Cancelling makes Cronet call onCanceled, which resumes with the response
                    // stored just above.
                    r.cancel()
                }

                override fun onResponseStarted(r: UrlRequest, info: UrlResponseInfo) {
                    // Читаем тело кусками по 16 КБ; после 64 КБ отменяем в onReadCompleted.
                    r.read(ByteBuffer.allocateDirect(16 * 1024))
                }

                override fun onReadCompleted(r: UrlRequest, info: UrlResponseInfo, buffer: ByteBuffer) {
                    // position() is the number of bytes this read wrote. With full 16 KB reads,
                    // the fourth brings received to 65536 and hits the cap; an overshoot is still
                    // reported as 65536.
                    received += buffer.position()
                    if (received >= 64 * 1024) {
                        response = info.toChainResponse(64 * 1024L)
                        r.cancel()
                        return
                    }
                    // clear resets the position so the next read fills the buffer from the start.
                    buffer.clear()
                    r.read(buffer)
                }

                override fun onSucceeded(r: UrlRequest, info: UrlResponseInfo) {
                    // Skips resuming when the continuation is already cancelled or completed.
                    if (cont.isActive) cont.resume(info.toChainResponse(received))
                }

                override fun onCanceled(r: UrlRequest, info: UrlResponseInfo?) {
                    // Отменили сами (редирект или 64 КБ тела) — это уже ответ, не ошибка.
                    val res = response ?: return
                    if (cont.isActive) cont.resume(res)
                }

                override fun onFailed(r: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
                    if (cont.isActive) cont.resumeWithException(error.toChainException())
                }
            }

            // Caching is disabled per request as well as in the engine, and callbacks run on the
            // shared executor.
            val urlRequest = engine.newUrlRequestBuilder(request.urlString, callback, executor)
                .setHttpMethod(request.method)
                .disableCache()
            request.headerPairs.forEach { (k, v) -> urlRequest.addHeader(k, v) }
            // An upload is attached only when bodySize is non-null; a size of 0 gives an empty
            // body.
            request.bodySize?.let { size ->
                val len = size.toInt()
                val hasContentType = request.headerPairs.any { it.first.equals("Content-Type", ignoreCase = true) }
                // The header check ignores case, so a caller's content-type header is never
                // duplicated.
                if (!hasContentType) urlRequest.addHeader("Content-Type", "application/octet-stream")
                val body = ByteArray(len).also { random.nextBytes(it) }
                urlRequest.setUploadDataProvider(UploadDataProviders.create(body), executor)
            }
            val built = urlRequest.build()
            // Registered before start, so cancelling the coroutine cancels the request; onCanceled
            // then finds no saved response.
            cont.invokeOnCancellation { built.cancel() }
            built.start()
        }
    }

    override fun close() {
        // Reading cronetEngine.value builds the engine if it was never used. Shutdown is queued on
        // the executor before executor.shutdown, which still runs already queued tasks.
        cronetEngine.value.getOrNull()?.let { engine -> executor.execute { engine.shutdown() } }
        executor.shutdown()
    }

    /**
     * Throws IllegalStateException when no enabled app-packaged provider exists; send reports that
     * failure as cronet_init.
     */
    fun createCronetEngine(): CronetEngine {
        val provider = CronetProvider.getAllProviders(appContext)
            .firstOrNull { it.name == "App-Packaged-Cronet-Provider" && it.isEnabled }
            ?: throw IllegalStateException("no app-packaged Cronet provider")
        return provider.createBuilder()
            .enableQuic(false)
            .enableHttp2(true)
            .enableBrotli(true)
            .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISABLED, 0)
            .setUserAgent("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/155.0.0.0 Mobile Safari/537.36")
            .build()
    }

    private fun UrlResponseInfo.toChainResponse(bytes: Long): ChainHttpResponse {
        // A null protocol becomes an empty string before the check, and any value that fails it is
        // reported as http/1.1.
        val alpn = (negotiatedProtocol ?: "").lowercase().let { if (it.startsWith("h2")) "h2" else "http/1.1" }
        return ChainHttpResponse(httpStatusCode, alpn, bytes)
    }

    private fun CronetException.toChainException(): ChainHttpException {
        // Cronet exceptions other than NetworkException are labelled io: plus their class name.
        if (this !is NetworkException) return ChainHttpException("io:${this::class.java.simpleName}", this)
        val internal = cronetInternalErrorCode
        // SSL internal codes are tested first, so a TLS failure is labelled tls whatever errorCode
        // holds.
        val kind = when {
            CronetExceptionMapper.isSslErrorCode(internal) -> "tls"
            else -> when (errorCode) {
                1 -> "dns"
                4, 6 -> "timeout"
                5, 8 -> "reset"
                7, 9 -> "refused"
                else -> if (internal == -324) "reset" else "io:${this::class.java.simpleName}"
            }
        }
        // The internal code is passed along so callers can inspect it beyond the coarse kind.
        return ChainHttpException(kind, this, internal)
    }
}
