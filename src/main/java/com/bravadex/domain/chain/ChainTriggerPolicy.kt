/*
 * Decides what to do when a stored chain meets a trigger, and packs the chain into a small JSON
 * record. A caller stores the text from serializeStored, reads it back with parseStored, then
 * passes the result to evaluateTrigger with a clock, a rate window and a random source.
 * evaluateTrigger checks the trigger, the chain's age, its validity and the rate limit, in that
 * order. It returns a run plan or a report, along with the window the caller should keep for the
 * next call.
 */
package com.bravadex.domain.chain

import app.utils.RateLimiter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.random.Random

object ChainTriggerPolicy {
    const val TRIGGER_APP = "app"

    sealed interface TriggerResult {
        data object None : TriggerResult
        data class Run(val plan: ChainPlan) : TriggerResult
        data class Report(val report: ChainReport) : TriggerResult
    }

    data class Stored(
        val raw: String,
        val attemptId: String?,
        val savedAt: Long,
    )

    fun evaluateTrigger(
        stored: Stored?,
        trigger: String,
        nowMillis: Long,
        window: RateLimiter.Window,
        random: Random,
    ): Pair<TriggerResult, RateLimiter.Window> {
        /**
         * Any trigger other than "app", or nothing stored, returns the window untouched.
         */
        if (trigger != TRIGGER_APP || stored == null) {
            return TriggerResult.None to window
        }

        val validation = ChainValidator.validate(stored.raw)
        val chainId = when (validation) {
            is ChainValidator.Result.Valid -> validation.chain.id
            is ChainValidator.Result.InvalidResult -> validation.id
        }
        // An invalid chain may still carry a readable version field
        val version = when (validation) {
            is ChainValidator.Result.Valid -> validation.chain.v
            is ChainValidator.Result.InvalidResult -> runCatching {
                JsonParser.parseString(stored.raw).asJsonObject.get("v").asInt
            }.getOrNull()
        }
        // Stored chains older than one minute (or from the future) are not run
        val age = nowMillis - stored.savedAt
        /**
         * Age is checked before validity, so a stale invalid chain reports "stale", not "invalid".
         * A chain exactly 60_000 ms old still passes; saved at 1_000 and checked at 62_000 gives
         * 61_000, which is skipped.
         */
        if (age > 60_000L || age < 0L) {
            return TriggerResult.Report(
                ChainReport.create(
                    id = chainId,
                    v = version,
                    result = "skipped",
                    reason = "stale",
                )
            ) to window
        }

        return when (validation) {
            is ChainValidator.Result.InvalidResult -> {
                TriggerResult.Report(
                    ChainReport.create(
                        id = chainId,
                        v = version,
                        result = "invalid",
                        reason = validation.reason,
                    )
                ) to window
            }

            is ChainValidator.Result.Valid -> {
                // Only chains that are valid and fresh use up rate budget, at 20 per hour.
                val (allowed, nextWindow) = RateLimiter.tryAcquire(
                    now = nowMillis,
                    window = window,
                    limit = 20,
                )
                if (!allowed) {
                    TriggerResult.Report(
                        ChainReport.create(
                            id = chainId,
                            v = version,
                            result = "skipped",
                            reason = "rate",
                        )
                    ) to window
                } else {
                    TriggerResult.Run(ChainResolver.resolve(validation.chain, random)) to nextWindow
                }
            }
        }
    }

    fun serializeStored(chain: String?, attemptId: String?, savedAt: Long): String {
        // A null or blank chain gives an empty string, which parseStored turns back into null.
        if (chain.isNullOrBlank()) return ""
        val json = JsonObject()
        json.addProperty("chain", chain)
        // A null attemptId is written as JSON null, which parseStored reads back as null.
        json.addProperty("attempt_id", attemptId)
        json.addProperty("saved_at", savedAt)
        return json.toString()
    }

    fun parseStored(value: String): Stored? {
        return runCatching {
            // This return leaves parseStored itself, because runCatching is inline.
            if (value.isBlank()) return null
            val json = JsonParser.parseString(value).asJsonObject
            // A missing chain or saved_at field, or text that is not a JSON object, throws inside
            // runCatching, so the caller gets null instead of an exception.
            Stored(
                raw = json.get("chain").asString,
                attemptId = json.get("attempt_id")?.takeUnless { it.isJsonNull }?.asString,
                savedAt = json.get("saved_at").asLong,
            )
        }.getOrNull()
    }
}
