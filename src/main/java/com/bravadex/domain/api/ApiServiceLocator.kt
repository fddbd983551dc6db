/*
 * Holds one client of each kind, created through ServiceFactory the first time its property is
 * read.
 */
package com.bravadex.domain.api

import com.bravadex.app.service.ServiceFactory

/**
 * Service locator for app-level singletons.
 * Provides ApiClient and ClientApiMain instances with lazy initialization.
 */
object ApiServiceLocator {
    /**
     * Kotlin's default lazy mode synchronizes initialization, and when the factory throws, the
     * next read tries again.
     */
    private val clientApiLazy = lazy { ServiceFactory.createClientApi() }
    private val legacyApiLazy = lazy { ServiceFactory.createApiClient() }

    val clientApi: ClientApiMain get() = clientApiLazy.value
    val legacyApi: ApiClient get() = legacyApiLazy.value
}
