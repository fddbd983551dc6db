package com.bravadex.domain.ads

/** Connect-ad settings: the creative to show, its context and the time limit in milliseconds. */
data class ConnectAdConfig(
    val creative: ConnectAdCreative,
    val ctx: String,
    val maxMs: Long,
)
