/*
 * Sends an action string with any number of key-value extras; the values may be null.
 */
package com.bravadex.domain.component

import kotlin.Pair

interface SendBroadcast {
    fun send(action: String, vararg extras: Pair<String, Any?>)
}
