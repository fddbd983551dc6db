/*
 * Runs a resolved connect chain within its time budget: pauses wait, http steps send their
 * requests through the client of their stack, groups run their steps in order or together. A
 * failed request is recorded and the chain goes on. Each client is handed to register when it is
 * first made, so the caller closes it after the chain. cancel ends the run early; run then returns
 * an aborted report instead of throwing.
 */
package com.bravadex.domain.chain

import com.bravadex.app.singbox.chain.CronetChainClient
import com.bravadex.app.singbox.sfa.bg.AppContextProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ChainExecutor(
    private val register: (String, ChainHandle) -> Unit,
    private val log: (String) -> Unit,
    private val clock: () -> Long,
) {
    private val clients = HashMap<String, ChainClient>()
    private val steps = JsonArray()
    @Volatile private var job: Job? = null
    @Volatile private var cancelled = false

    fun cancel() {
        cancelled = true
        job?.cancel()
    }

    suspend fun run(plan: ChainPlan): ChainReport = coroutineScope {
        val startedAt = clock()
        val work = async { withTimeoutOrNull(plan.budgetMs.toLong()) { runAll(plan.steps, false) } }
        job = work
        // A cancel that came before job was set.
        if (cancelled) work.cancel()
        val (result, reason) = try {
            if (work.await() == null) ChainReport.STATUS_ABORTED to ChainReport.REASON_BUDGET
            else ChainReport.STATUS_OK to null
        } catch (e: CancellationException) {
            if (!cancelled) throw e
            ChainReport.STATUS_ABORTED to ChainReport.ORIGIN_USER
        }
        val report = ChainReport(plan.id, plan.v, result, reason, clock() - startedAt, synchronized(steps) { steps.deepCopy() })
        log(report.describe())
        report
    }

    private suspend fun runAll(nodes: List<ChainNode>, parallel: Boolean) = coroutineScope {
        if (parallel) nodes.forEach { launch { runNode(it) } } else nodes.forEach { runNode(it) }
    }

    private suspend fun CoroutineScope.runNode(node: ChainNode) {
        when (node) {
            is ChainNode.Pause -> {
                delay(node.ms.toLong())
                record(node.i, "pause", true, node.ms.toLong())
            }
            // Без ожидания запрос идёт рядом со следующими шагами; группа всё равно ждёт его.
            is ChainNode.Http -> if (node.wait) runHttp(node) else launch { runHttp(node) }
            is ChainNode.Group -> runAll(node.steps, node.parallel)
        }
    }

    private suspend fun runHttp(node: ChainNode.Http) {
        val client = clientFor(node.stack)
        val request = ChainRequest.Http(node.url, node.host, node.method, node.headers, node.bodySize?.toLong(), node.timeoutMs, node.ip)
        repeat(node.tries.coerceIn(HttpConfig.minAttempts, HttpConfig.maxAttempts)) { attempt ->
            if (attempt > 0) delay(HttpConfig.retryDelayMs.toLong())
            val sentAt = clock()
            try {
                val response = withTimeoutOrNull(node.timeoutMs.toLong()) { client.send(request) }
                    ?: throw ChainHttpException(ErrorClassifier.TIMEOUT)
                record(node.i, "http", true, clock() - sentAt) {
                    addProperty("code", response.code)
                    addProperty("proto", response.proto)
                    addProperty("bytes", response.bytes)
                }
                log("цепочка: шаг ${node.i} HTTP ${response.code} ${response.proto} за ${clock() - sentAt} мс")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val code = ErrorClassifier.classify(e)
                record(node.i, "http", false, clock() - sentAt) { addProperty("error", code) }
                log("цепочка: шаг ${node.i} сбой $code")
            }
        }
    }

    private fun clientFor(stack: String): ChainClient = synchronized(clients) {
        clients.getOrPut(stack) {
            val client = if (stack == HttpConfig.engineCronet) {
                CronetChainClient(AppContextProvider.Instance.application)
            } else {
                HttpRequestClient()
            }
            register(stack, client)
            client
        }
    }

    private fun record(i: Int, type: String, ok: Boolean, ms: Long, extra: JsonObject.() -> Unit = {}) {
        val step = JsonObject().apply {
            addProperty("i", i)
            addProperty("type", type)
            addProperty("ok", ok)
            addProperty("ms", ms)
            extra()
        }
        synchronized(steps) { steps.add(step) }
    }
}
