/*
 * Holds the fixed HTTP logging level, NONE, which ApiClient applies to its logging interceptor.
 */
package com.bravadex.domain.api

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Единая точка доступа к уровню логов HTTP-запросов к API.
 */
object HttpLogConfig {

    val level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
}
