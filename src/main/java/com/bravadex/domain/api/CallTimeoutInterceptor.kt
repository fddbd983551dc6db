/*
 * Lets a single OkHttp request carry its own timeout in seconds through a private header. This
 * interceptor applies that value to the chain and strips the header before the request continues.
 */
package com.bravadex.domain.api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Интерсептор, переопределяющий таймауты OkHttp Call на уровне одного запроса.
 *
 * Caller передаёт требуемый таймаут в секундах через заголовок [TIMEOUT_HEADER];
 * интерсептор подставляет его в connect/read/write-таймауты и удаляет заголовок
 * перед отправкой (сервер не должен его видеть).
 *
 * Если заголовка нет или он не число — запрос проходит с настройками по умолчанию,
 * ничего не меняя.
 */
class CallTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val timeoutSec = original.header(TIMEOUT_HEADER)?.toIntOrNull()
            ?: return chain.proceed(original)

        // Для connect дополнительно cap'аем до 5 сек.
        val connectTo = timeoutSec.coerceAtMost(5)
        // For a header of 30, connect is capped at 5 while read and write use 30; a header of 3
        // gives 3 for all three. The header is removed only on this path.
        return chain
            .withConnectTimeout(connectTo, TimeUnit.SECONDS)
            .withReadTimeout(timeoutSec, TimeUnit.SECONDS)
            .withWriteTimeout(timeoutSec, TimeUnit.SECONDS)
            .proceed(original.newBuilder().removeHeader(TIMEOUT_HEADER).build())
    }

    companion object {
        const val TIMEOUT_HEADER = "X-TT-Call-Timeout"
    }
}
