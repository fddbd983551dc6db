/*
 * Persists telemetry events as one JSON object per line and re-reads the whole file on every
 * operation. append adds an event and writes back the pruned list, while peek prunes only the copy
 * it returns. removeByIds and retainEvents rewrite the file with filtered contents. The public
 * operations are synchronized on the queue instance so their read-modify-write steps do not
 * interleave, and every write goes through writeAll's temp-file-then-rename step.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

// JSON-lines queue (one event object per line). Never fatal on bad input; compaction drops
// events outside the age window and keeps the newest ones, capped per type and in total.
class EventQueue(
    private val file: File,
    private val now: () -> Long = { System.currentTimeMillis() },
    private val maxEvents: Int = DEFAULT_MAX_EVENTS,
    private val maxPerType: Int = DEFAULT_MAX_PER_TYPE,
    private val maxAgeMs: Long = DEFAULT_MAX_AGE_MS,
) {
    companion object {
        const val DEFAULT_MAX_EVENTS = 200
        const val DEFAULT_MAX_PER_TYPE = 60
        const val DEFAULT_MAX_AGE_MS = 3 * 24 * 60 * 60 * 1000L // 3 days

        private fun getEventId(event: JsonObject): String = event.get("event_id")?.asString.orEmpty()

        /**
         * A missing or non-numeric "ts" yields 0, which lies outside the age window, so
         * pruneEvents drops such events.
         */
        private fun getTimestamp(event: JsonObject): Long = runCatching { event.get("ts").asLong }.getOrDefault(0L)
    }

    @Synchronized
    fun append(event: JsonObject) {
        // The new event sits at the end of the list, so pruneEvents visits it first and keeps it
        // unless its ts falls outside the age window.
        val events = readEvents().apply { add(event) }
        writeAll(pruneEvents(events))
    }

    /** Keeps only the events for which [keep] returns true; the file is rewritten only if something was dropped. */
    @Synchronized
    fun retainEvents(keep: (JsonObject) -> Boolean) {
        val events = readEvents()
        // A predicate that throws counts as false, so that event is dropped.
        val retained = events.filterTo(ArrayList()) { runCatching { keep(it) }.getOrDefault(false) }
        if (retained.size != events.size) writeAll(retained)
    }

    @Synchronized
    fun peek(max: Int): List<JsonObject> = pruneEvents(readEvents()).take(max)

    @Synchronized
    fun removeByIds(eventIds: Collection<String>) {
        if (eventIds.isEmpty()) return
        val ids = eventIds.toSet()
        val remaining = readEvents().filterNotTo(ArrayList()) { getEventId(it) in ids }
        writeAll(remaining)
    }

    @Synchronized
    fun count(): Int = readEvents().size

    @Synchronized
    fun clear() {
        runCatching { file.delete() }
    }

    fun readEvents(): ArrayList<JsonObject> {
        if (!file.exists()) return arrayListOf()
        return runCatching {
            // Unparseable or non-object lines are skipped one by one, and a failure reading the
            // file yields an empty list.
            file.readLines().mapNotNull { line ->
                runCatching { JsonParser.parseString(line).asJsonObject }.getOrNull()
            }.toCollection(ArrayList())
        }.getOrDefault(arrayListOf())
    }

    fun pruneEvents(events: ArrayList<JsonObject>): ArrayList<JsonObject> {
        val currentTime = now()
        val freshEvents = events.filter { event ->
            val timestamp = getTimestamp(event)
            // The window is symmetric: an event stamped more than maxAgeMs ahead of now is dropped
            // just like one older than maxAgeMs.
            timestamp > currentTime - maxAgeMs && timestamp <= currentTime + maxAgeMs
        }
        val perType = mutableMapOf<String, Int>()
        val accepted = ArrayList<JsonObject>()
        // Walk newest first so the caps keep the most recent events, then restore chronological order.
        for (event in freshEvents.reversed()) {
            val type = event.get("type")?.asString.orEmpty()
            val count = (perType[type] ?: 0) + 1
            // An over-cap event is skipped rather than ending the loop, so older events of other
            // types can still fill the total.
            if (count > maxPerType) continue
            perType[type] = count
            accepted += event
            // Example: 250 fresh events with no type above 60 keep only the newest 200.
            if (accepted.size >= maxEvents) break
        }
        accepted.reverse()
        return accepted
    }

    fun writeAll(events: ArrayList<JsonObject>) {
        runCatching {
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".tmp")
            tmp.writeText(events.joinToString("") { it.toString() + "\n" })
            // If the rename fails, the target is deleted and the rename retried, and any exception
            // is swallowed rather than thrown.
            if (!tmp.renameTo(file)) {
                file.delete()
                tmp.renameTo(file)
            }
        }
    }
}
