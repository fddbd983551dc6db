/*
 * Models a scenario as a tree of steps: HTTP requests and pauses as leaves, groups nesting more
 * steps, with numeric settings given as ranges.
 */
package com.bravadex.domain.chain

/**
 * Один шаг сценария.
 */
sealed interface Step {

    /**
     * bodySize and ip may be null; repeat and timeoutMs are always ranges.
     */
    data class Http(
        val url: String,
        val host: String,
        val method: String,
        val headers: List<Pair<String, String>>,
        val bodySize: IntRange?,
        /** Диапазон числа повторов запроса. */
        val repeat: IntRange,
        val wait: Boolean,
        val timeoutMs: IntRange,
        val stack: String,
        val ip: String?,
    ) : Step

    /** Диапазон задержки в мс. */
    data class Pause(val ms: IntRange) : Step

    /**
     * Child steps may themselves be groups; pick may be null.
     */
    data class Group(
        val parallel: Boolean,
        val shuffle: Boolean,
        val pick: Int?,
        val steps: List<Step>,
    ) : Step
}
