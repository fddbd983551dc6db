/*
 * Resumes a coroutine continuation with a value or an exception and swallows any
 * IllegalStateException from a repeated resume. A callback that may fire more than once can call
 * these freely, and only its first call takes effect.
 */
package io.nekohasekai.sfa.ktx

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T> Continuation<T>.tryResume(value: T) {
    try {
        resume(value)
    } catch (e: IllegalStateException) {
        // This continuation has already resumed
    }
}

fun <T> Continuation<T>.tryResumeWithException(exception: Throwable) {
    try {
        resumeWithException(exception)
    } catch (e: IllegalStateException) {
        // This continuation has already resumed
    }
}
