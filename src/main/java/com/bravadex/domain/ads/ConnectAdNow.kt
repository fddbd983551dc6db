/*
 * A callable that returns the current wall-clock time in epoch milliseconds.
 */
package com.bravadex.domain.ads

object ConnectAdNow : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
