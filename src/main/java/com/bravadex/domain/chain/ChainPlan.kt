package com.bravadex.domain.chain

/** План цепи: идентификатор [id], версия [v], бюджет времени [budgetMs] в мс и шаги [steps]. */
data class ChainPlan(
    val id: String,
    val v: Int,
    val budgetMs: Int,
    val steps: List<ChainNode>,
)
