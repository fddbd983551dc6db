/*
 * Turns a ConnectChain whose steps carry ranges into a ResolvedChain of concrete values, drawing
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

    private fun resolveStep(index: Int, step: Step, random: Random): ResolvedStep {
        return when (step) {
            is Step.Pause -> ResolvedStep.Pause(
                index = index,
                durationMs = pickInRange(step.durationRange, random),
            )
            is Step.Http -> ResolvedStep.Http(
                index = index,
                url = step.urlString,
                host = step.host,
                method = step.stackString,
                headers = step.headerList,
                sizeBytes = step.bodySizeRange?.let { pickInRange(it, random) },
                repeat = pickInRange(step.repeatRange, random),
                wait = step.waitFlag,
                timeoutMs = pickInRange(step.timeoutRange, random),
                stack = step.stack,
                ip = step.ip,
            )
            is Step.Group -> {
                // Optionally shuffle the order, then keep only a random subset of `pick` steps in that order.
                val order = step.stepList.indices.toList().let {
                    if (step.shuffle) it.shuffled(random) else it
                }
                // With four steps, shuffle off and pick 2, if the shuffled indices begin 3, 0, the
                // kept steps are 0 then 3, following the order list. A pick larger than the size
                // keeps every step.
                val selected = step.pick?.let { take ->
                    val picked = step.stepList.indices.shuffled(random).take(take).toSet()
                    order.filter { it in picked }
                } ?: order
                // Child indices are positions in the group's own stepList, so dropped steps leave
                // gaps.
                ResolvedStep.Group(
                    index = index,
                    parallel = step.parallel,
                    steps = selected.map { resolveStep(it, step.stepList[it], random) },
                )
            }
        }
    }

    /**
     * Top-level indices follow the chain's step order. Id, version and budget are copied
     * unchanged.
     */
    fun resolve(chain: ConnectChain, random: Random): ResolvedChain {
        return ResolvedChain(
            id = chain.chainId,
            version = chain.versionNumber,
            budgetMs = chain.budgetMs,
            steps = chain.stepList.mapIndexed { i, step -> resolveStep(i, step, random) },
        )
    }
}
