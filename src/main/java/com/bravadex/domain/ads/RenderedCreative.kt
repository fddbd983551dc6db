/*
 * A creative whose page said it is ready: the timer of its time on screen, which tells when the
 * failsafe must close a creative that did not close by itself.
 */
package com.bravadex.domain.ads

class RenderedCreative(val timer: AdTimer) {
    /** The time on screen has reached the creative's max_ms. */
    fun shouldForceClose(): Boolean = timer.isTimeUp()
}
