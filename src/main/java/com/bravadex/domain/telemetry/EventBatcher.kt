/*
 * Sends queued telemetry in bounded batches and removes only events the server acknowledged. drain
 * first waits for the reporter's pending pushes and, when it shares the reporter's queue, applies
 * the current policy. It then runs up to MAX_ROUNDS rounds of peek, size limit, metadata strip,
 * post and delete.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Drains a persisted [EventQueue] in batches, limited by both item count
 * and serialized JSON size.
 */
internal class EventBatcher(
    private val queue: EventQueue,
    private val post: (ndjson: String, transport: Boolean) -> JsonElement,
    private val batchSize: Int = DEFAULT_BATCH_SIZE,
    private val maxChars: Int = DEFAULT_MAX_CHARS,
) {

    /**
     * @return true once the whole queue drained (acked rows removed);
     *   false on the first unacked round.
     */
    fun drain(): Boolean {
        // Let submitted events reach storage.
        TelemetryReporter.awaitIdle()
        // Flush the reporter's queue only when it is the one this batcher drains.
        try {
            if (TelemetryReporter.queue === queue) {
                TelemetryReporter.flush()
            }
        } catch (_: Throwable) {
        }

        repeat(MAX_ROUNDS) {
            val chunk = ArrayList<JsonObject>()
            var chars = 0
            for (event in queue.peek(batchSize)) {
                val size = event.toString().length
                // The first event always goes in even if it exceeds maxChars, so an oversized
                // event cannot stall the queue; with 200 000, events of 120 000 and 90 000 give a
                // chunk of one.
                if (chunk.isNotEmpty() && chars + size > maxChars) break
                chunk.add(event)
                chars += size
            }
            if (chunk.isEmpty()) return true

            val ndjson = JsonArray().apply {
                for (event in chunk) {
                    // `_error` is queue metadata, not a wire field.
                    val wire = if (event.has(TelemetryReporter.ERROR_KEY)) {
                        // Copied so a queued event keeps its flag if this batch fails and is
                        // retried.
                        event.deepCopy().apply { remove(TelemetryReporter.ERROR_KEY) }
                    } else {
                        event
                    }
                    add(wire)
                }
            }.toString()

            // Posts with transport false, then true only if that failed; an unacked round returns
            // at once and leaves its events queued.
            val acked = postBatch(ndjson, false) || postBatch(ndjson, true)
            if (!acked) return false
            queue.removeByIds(chunk.map { it.get("event_id").asString })
        }
        return queue.count() == 0
    }

    private fun postBatch(ndjson: String, transport: Boolean): Boolean {
        return try {
            val response = post(ndjson, transport)
            // Acked only for a JSON object whose primitive status equals ok in any case; a missing
            // status or any exception counts as not acked.
            response.isJsonObject &&
                response.asJsonObject.get("status")
                    ?.let { (it.takeIf(JsonElement::isJsonPrimitive)?.asString) }
                    .equals("ok", ignoreCase = true)
        } catch (_: Throwable) {
            false
        }
    }

    companion object {
        const val DEFAULT_BATCH_SIZE = 50
        const val MAX_ROUNDS = 5
        const val DEFAULT_MAX_CHARS = 200_000
    }
}
