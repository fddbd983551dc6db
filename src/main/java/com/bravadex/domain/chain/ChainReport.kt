/*
 * Records the outcome of one connect-chain run, meaning its result status, optional reason, total
 * milliseconds and per-step JSON, and renders it either as a JSON object or as a one-line log
 * message.
 */
package com.bravadex.domain.chain

import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class ChainReport(
    val id: String?,
    val v: Int?,
    val result: String,
    val reason: String?,
    val totalMs: Long,
    val steps: JsonArray,
) {
    /**
     * Null id, v or reason become JSON null entries. Steps is deep-copied, so later edits to
     * either tree leave the other unchanged.
     */
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("v", v)
        addProperty("result", result)
        addProperty("reason", reason)
        addProperty("total_ms", totalMs)
        add("steps", steps.deepCopy())
    }

    /**
     * For example, a null id with result aborted and reason budget gives "цепочка ?: aborted
     * (budget)".
     */
    fun describe(): String {
        val out = when (result) {
            STATUS_INVALID -> "отвергнута ($reason), подключаюсь сразу"
            STATUS_SKIPPED -> "пропущена ($reason), подключаюсь сразу"
            else -> result + (reason?.let { " ($it)" } ?: "")
        }
        return "цепочка ${id ?: "?"}: $out"
    }

    companion object {
        const val STATUS_OK = "ok"
        const val STATUS_STALE = "stale"
        const val STATUS_INVALID = "invalid"
        const val STATUS_SKIPPED = "skipped"
        const val STATUS_ABORTED = "aborted"
        const val REASON_BUDGET = "budget"
        const val ORIGIN_USER = "user"
        const val REASON_RATE = "rate"

        fun create(id: String?, v: Int?, result: String, reason: String): ChainReport {
            return ChainReport(id, v, result, reason, 0L, JsonArray())
        }
    }
}
