/*
 * Holds a chain request's status code, protocol name, byte count and optional extra fields.
 */
package com.bravadex.domain.chain

data class ChainHttpResponse(
    val code: Int,
    val proto: String,
    val bytes: Long,
    val extra: Map<String, Any>? = null,
)
