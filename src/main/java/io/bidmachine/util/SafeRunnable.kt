/*
 * Runs onRun and hands any throwable to onError. A throwable from onError is dropped, so run never
 * throws.
 */
package io.bidmachine.util

import androidx.annotation.Keep

interface SafeRunnable : Runnable {

    @Throws(Throwable::class)
    fun onRun()

    @Throws(Throwable::class)
    fun onError(throwable: Throwable) {

    }

    @Keep
    override fun run() {
        try {
            onRun()
        } catch (th: Throwable) {
            try {
                onError(th)
            } catch (ignore: Throwable) {
            }
        }
    }

}
