/*
 * Turns a ConnectChain whose steps carry ranges into a ChainPlan of concrete values, drawing
 * every pause, size, repeat, timeout and ordering choice from one shared Random. Since draws
 * happen in a fixed order, the same seed and chain always resolve identically.
 */
package com.bravadex.domain.chain

import kotlin.random.Random
import kotlin.ranges.IntRange

object ChainResolver {

    /**
     * Both ends are inclusive: nextInt excludes its upper bound, hence last + 1. A single-value
     * range returns without consuming a random number, which keeps later draws unchanged.
     */
    private fun pickInRange(range: IntRange, random: Random): Int {
        if (range.first == range.last) return range.first
        return random.nextInt(range.first, range.last + 1)
    }

    private fun resolveStep(index: Int, step: Step, random: Random): ChainNode {
        return when (step) {
            is Step.Pause -> ChainNode.Pause(
                i = index,
                ms = pickInRange(step.ms, random),
            )
            is Step.Http -> ChainNode.Http(
                i = index,
                url = step.url,
                host = step.host,
                method = step.method,
                headers = step.headers,
                bodySize = step.bodySize?.let { pickInRange(it, random) },
                tries = pickInRange(step.repeat, random),
                wait = step.wait,
                timeoutMs = pickInRange(step.timeoutMs, random),
                stack = step.stack,
                ip = step.ip,
            )
            is Step.Group -> {
                // Optionally shuffle the order, then keep only a random subset of `pick` steps in that order.
                val order = step.steps.indices.toList().let {
                    if (step.shuffle) it.shuffled(random) else it
                }
                // With four steps, shuffle off and pick 2, if the shuffled indices begin 3, 0, the
                // kept steps are 0 then 3, following the order list. A pick larger than the size
                // keeps every step.
                val selected = step.pick?.let { take ->
                    val picked = step.steps.indices.shuffled(random).take(take).toSet()
                    order.filter { it in picked }
                } ?: order
                // Child indices are positions in the group's own steps, so dropped steps leave
                // gaps.
                ChainNode.Group(
                    i = index,
                    parallel = step.parallel,
                    steps = selected.map { resolveStep(it, step.steps[it], random) },
                )
            }
        }
    }

    /**
     * Top-level indices follow the chain's step order. Id, version and budget are copied
     * unchanged.
     */
    fun resolve(chain: ConnectChain, random: Random): ChainPlan {
        return ChainPlan(
            id = chain.id,
            v = chain.v,
            budgetMs = chain.budgetMs,
            steps = chain.steps.mapIndexed { i, step -> resolveStep(i, step, random) },
        )
    }
}
