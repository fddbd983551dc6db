package com.bravadex.domain.chain

/** Запрос шага цепочки. [ip], если задан, подменяет адрес [host]. */
sealed interface ChainRequest {
    data class Http(
        val urlString: String,
        val host: String,
        val method: String,
        val headerPairs: List<Pair<String, String>>,
        val bodySize: Long?,
        val timeoutMs: Int,
        val ip: String?,
    ) : ChainRequest
}
