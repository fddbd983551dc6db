/*
 * Models chain nodes as a sealed tree: pauses and http steps are leaves, while groups nest further
 * nodes recursively and run them together or in order.
 */
package com.bravadex.domain.chain

/**
 * A node of a ConnectChain; [i] is the node's position.
 */
sealed interface ChainNode {
    /**
     * Declared on the interface so any node's position can be read without matching on its
     * variant.
     */
    val i: Int

    /** A pure-pause step (no http). */
    data class Pause(override val i: Int, val ms: Int) : ChainNode

    /** An http step. */
    data class Http(
        override val i: Int,
        val url: String,
        val host: String,
        val method: String,
        val headers: List<Pair<String, String>>,
        val bodySize: Int?,
        val tries: Int,
        val wait: Boolean,
        val timeoutMs: Int,
        val stack: String,
        val ip: String?,
    ) : ChainNode

    /** A parallel/serial group of child nodes. */
    data class Group(override val i: Int, val parallel: Boolean, val steps: List<ChainNode>) : ChainNode
}
