/*
 * Records telemetry events into a shared queue, after a sampling policy decides whether each one
 * may be kept. attach must run first, because until then track and flush do nothing. track checks
 * shouldSend and builds the JSON event on the calling thread. It then hands the event to a single
 * low-priority daemon thread that pushes it to the queue, and awaitIdle can wait for those pushes
 * to finish. attach and updatePolicy replace the shared session policy that shouldSend and flush
 * read, while attempt ids are minted and handed out separately for correlation.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

object TelemetryReporter {

    const val ERROR_KEY = "_error"
    const val TYPE_CONNECT = "connect"
    const val TYPE_LAUNCH = "launch"

    /**
     * Set only by attach; EventBatcher compares it by identity to decide whether to flush.
     */
    @Volatile var queue: EventQueue? = null
        private set
    @Volatile private var environment: Environment? = null
    @Volatile private var policyStore: TelemetryPolicy.PolicyStore? = null
    @Volatile var session: TelemetryPolicy = TelemetryPolicy()
        private set

    val launchId: String = UUID.randomUUID().toString()
    private val seq = AtomicInteger(0)

    /**
     * One thread runs tasks in submission order, which awaitIdle relies on and which keeps policy
     * saves behind earlier pushes; as a daemon it never keeps the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "tt-telemetry").apply {
            priority = Thread.MIN_PRIORITY
            isDaemon = true
        }
    }

    /**
     * Hash bucket in `[0, 100)`: SHA-256 of `deviceId`, first 4 bytes
     * big-endian, mod 100.
     */
    fun bucketOf(deviceId: String): Int {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(deviceId.toByteArray(Charsets.UTF_8))
        // The four masked bytes form a Long in 0..2^32-1 that is never negative, so the remainder
        // stays in 0..99 and a given id always lands in the same bucket. Example: a digest
        // starting 00 00 00 65 gives n = 101 and bucket 1.
        val n = ((digest[0].toLong() and 0xFF) shl 24) or
            ((digest[1].toLong() and 0xFF) shl 16) or
            ((digest[2].toLong() and 0xFF) shl 8) or
            (digest[3].toLong() and 0xFF)
        return (n % 100).toInt()
    }

    /**
     * Asks the current [TelemetryPolicy] whether an event of [type] may be sent.
     * A device id that cannot be read counts as empty.
     */
    fun shouldSend(type: String, isError: Boolean): Boolean = try {
        // A missing environment or a deviceId that throws both leave the id null, so the policy
        // decides with an empty id; any failure in the policy check itself yields false.
        val deviceId = environment?.let { env ->
            try {
                env.deviceId
            } catch (_: Throwable) {
                null
            }
        }
        session.allows(type, isError, deviceId.orEmpty())
    } catch (_: Throwable) {
        false
    }

    /** Blocks until the tasks already submitted to [executor] have run. */
    fun awaitIdle() {
        try {
            // With one thread running tasks in order, completion of this empty task means every
            // earlier task has finished; interruption or a shut-down executor is swallowed.
            executor.submit { }.get()
        } catch (_: Throwable) {
        }
    }

    /**
     * Wires the reporter to its queue and environment.
     *
     * @param policyStore source of the stored sampling policy; the session
     *   starts from it when present.
     */
    fun attach(
        queue: EventQueue,
        environment: Environment,
        policyStore: TelemetryPolicy.PolicyStore? = null,
    ) {
        this.queue = queue
        this.environment = environment
        this.policyStore = policyStore
        // The session is replaced before the level check, so a stored level-0 policy takes effect
        // immediately; without a store the default policy is used.
        this.session = policyStore?.load() ?: TelemetryPolicy()
        // Level 0: drop everything already queued.
        if (this.session.mode == TelemetryPolicy.MODE_OFF) try {
            queue.clear()
        } catch (_: Throwable) {
        }
    }

    /**
     * Enqueue an event. Returns immediately; the event is stored on the
     * reporting thread.
     *
     * @param attemptId Explicit per-event override; defaults to the
     *   current [activeAttemptId].
     * @param net Network info to attach; null → read from the environment.
     * @param ts Explicit event time; null → the environment's timestamp.
     */
    fun track(
        type: String,
        data: JsonObject,
        sampleRate: Int = 100,
        isError: Boolean = false,
        attemptId: String? = activeAttemptId,
        net: JsonObject? = null,
        eventId: String = UUID.randomUUID().toString(),
        ts: Long? = null,
    ) {
        try {
            // Before attach both are null and the event is silently dropped.
            val eventQueue = queue ?: return
            val env = environment ?: return

            if (!shouldSend(type, isError)) return
            // The policy's scaled value, not the caller's sampleRate, is what gets recorded as
            // sample_rate.
            val effectiveRate = session.scaleCount(type, sampleRate)

            // A caller-supplied net wins; otherwise a failure reading the environment yields an
            // empty object instead of dropping the event.
            val envelope = net ?: try {
                env.netInfo
            } catch (_: Throwable) {
                JsonObject()
            }
            val event = buildEvent(eventId, type, data, effectiveRate, attemptId, envelope, env)
            // buildEvent already set ts from the environment; addProperty replaces it, so an
            // explicit ts overrides.
            ts?.let { event.addProperty("ts", it) }
            // Stored with the event so flush can still treat it as an error later; EventBatcher
            // strips it before sending.
            if (isError) event.addProperty(ERROR_KEY, true)

            // Only the push and the onEnqueued callback run on the reporter thread; the event was
            // fully built on the caller's thread.
            executor.execute {
                eventQueue.append(event)
                env.onEnqueued()
            }
        } catch (_: Throwable) {
            // Telemetry must never break the caller.
        }
    }

    fun buildEvent(
        eventId: String,
        type: String,
        data: JsonObject,
        sampleRate: Int,
        attemptId: String?,
        net: JsonObject,
        env: Environment,
    ): JsonObject = JsonObject().apply {
        addProperty("event_id", eventId)
        addProperty("type", type)
        addProperty("launch_id", launchId)
        addProperty("attempt_id", attemptId)
        // Taken when the event is built, so it counts built events for this process from 0,
        // including ones later dropped at push time.
        addProperty("seq", seq.getAndIncrement())
        addProperty("app_version", env.appVersion)
        addProperty("ts", env.timestamp)
        addProperty("mono_ms", env.monoMs)
        add("net", net)
        addProperty("sample_rate", sampleRate)
        add("data", data)
    }

    /** The current attempt id, or null when none has been minted. */
    val activeAttemptId: String? get() {
        return attemptId
    }

    /** An attempt id is fresh for this many ms after it is minted. */
    private const val ATTEMPT_FRESH_MAX_MS = 60_000L

    @Volatile private var attemptId: String? = null

    /** When the current attempt id was minted (wall ms). 0 before any. */
    @Volatile private var attemptStartedAt: Long = 0L

    /** True while the current id was minted and not yet handed out by [getFreshAttemptId]. */
    @Volatile private var attemptFresh: Boolean = false

    /**
     * Returns the last minted attempt id if it is still fresh and unclaimed,
     * otherwise mints a new one. Either way the returned id is no longer fresh.
     */
    @Synchronized
    fun getFreshAttemptId(): String {
        val current = attemptId
        // Example: an id minted at t=0 is returned by a call at t=30 000 ms, which clears
        // attemptFresh; a second call, or any call from t=60 000 ms on, mints a new id.
        if (current != null && attemptFresh && System.currentTimeMillis() - attemptStartedAt < ATTEMPT_FRESH_MAX_MS) {
            attemptFresh = false
            return current
        }
        val minted = newAttemptId()
        // newAttemptId marked this id fresh, but it is being handed out now, so it counts as
        // claimed at once.
        attemptFresh = false
        return minted
    }

    /** Mints a new attempt id and marks it fresh. */
    @Synchronized
    fun newAttemptId(): String {
        val id = UUID.randomUUID().toString()
        // Recording the start time and fresh flag with the id lets the next getFreshAttemptId
        // return it once within ATTEMPT_FRESH_MAX_MS.
        attemptId = id
        attemptStartedAt = System.currentTimeMillis()
        attemptFresh = true
        return id
    }

    /** `launch_id` and, when requested and present, `attempt_id`. */
    fun correlationParams(includeAttempt: Boolean = false): Map<String, String> = buildMap {
        put("launch_id", launchId)
        if (includeAttempt) {
            // With includeAttempt but no id minted yet, the map holds only launch_id.
            attemptId?.let { put("attempt_id", it) }
        }
    }

    /** Replaces the session policy from remote config and stores it in the background. */
    fun updatePolicy(config: JsonElement?, overrides: JsonElement?) {
        try {
            val policy = TelemetryPolicy.parse(config, overrides)
            // Later shouldSend calls see the new policy at once; the save runs after earlier
            // executor work and is skipped when no store was attached, and an exception from
            // fromConfig leaves the old session in place.
            session = policy
            executor.execute { policyStore?.save(policy) }
        } catch (_: Throwable) {
        }
    }

    /** Applies the current policy to already queued events: level 0 discards them all. */
    fun flush() {
        val eventQueue = queue ?: return
        // Level 0 clears without asking per event; otherwise each event is kept only if shouldSend
        // still allows its stored type and error flag.
        if (session.mode == TelemetryPolicy.MODE_OFF) {
            eventQueue.clear()
            return
        }
        eventQueue.retainEvents { event ->
            shouldSend(event.get("type")?.asString.orEmpty(), event.has(ERROR_KEY))
        }
    }

    /** Configured rate for [kind] (clamped to 0..100) and whether this device falls under it. */
    fun samplingFor(kind: String): Pair<Int, Boolean> {
        return try {
            val env = environment ?: return 0 to false
            // Example: a configured 150 becomes 100 and is always sampled in, and -5 becomes 0 and
            // never is; no environment or any exception gives 0 and not sampled.
            val rate = env.sampleRate(kind).coerceIn(0, 100)
            rate to isSampledIn(env.deviceId, rate)
        } catch (_: Throwable) {
            0 to false
        }
    }

    fun isSampledIn(deviceId: String, rate: Int): Boolean {
        // Example: at rate 30 a device in bucket 12 is sampled in and one in bucket 45 is not;
        // rates at the bounds skip hashing.
        if (rate <= 0) return false
        if (rate >= 100) return true
        return bucketOf(deviceId) < rate
    }

    /**
     * track and samplingFor catch whatever these members throw.
     */
    interface Environment {
        val monoMs: Long

        val appVersion: Int

        val timestamp: Long

        fun sampleRate(kind: String): Int

        fun onEnqueued()

        val deviceId: String

        val netInfo: JsonObject
    }
}
