package com.bravadex.domain.chain

/**
 * Pure in-memory representation of a connect-chain document.
 * No Android dependencies; values are kept as given, without range validation.
 */
data class ConnectChain(
    val v: Int,
    val id: String,
    val budgetMs: Int,
    val steps: List<Step>,
)
