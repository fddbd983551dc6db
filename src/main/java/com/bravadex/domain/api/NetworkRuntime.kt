/*
 * Holds process-wide network state: the application context, a Cronet engine with HTTP/2 and QUIC
 * on and its HTTP cache off, and a cached thread pool. setAppContext must run first; until then no
 * engine is built and scheduleRefresh does nothing. Where no Cronet provider can be had the engine
 * stays null and the API goes through OkHttp. start builds the engine in the background.
 */
package com.bravadex.domain.api

import android.content.Context
import com.bravadex.domain.diag.ConnectJournal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.chromium.net.CronetEngine

object NetworkRuntime {
    @Volatile
    internal var appContext: Context? = null

    @get:JvmName("lazyCronetEngine") private val cronetEngine: CronetEngine? by lazy {
        val context = appContext ?: return@lazy null
        runCatching {
            CronetEngine.Builder(context)
                .setStoragePath(context.filesDir.absolutePath)
                .enableHttp2(true)
                .enableQuic(true)
                .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISABLED, 0L)
                .build()
        }.onFailure { ConnectJournal.logWarn("API: Cronet не поднялся (${it.javaClass.simpleName}), идём через OkHttp") }
            .getOrNull()
    }

    /**
     * Checking the context first keeps the lazy block from running early and caching null for
     * good.
     */
    fun getCronetEngine(): CronetEngine? = if (appContext == null) null else cronetEngine

    val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "network-runtime")
    }

    fun setAppContext(context: Context) {
        appContext = context.applicationContext
    }

    fun start() = scheduleRefresh()

    fun refresh() {
        getCronetEngine()
    }

    fun scheduleRefresh() {
        if (appContext == null) return
        if (!ApiStackSelector.isCronetSelected()) return
        try {
            executor.execute(DomainRefreshRunnable(this))
        } catch (t: Throwable) {
            // A refresh that cannot be scheduled is skipped.
        }
    }
}
