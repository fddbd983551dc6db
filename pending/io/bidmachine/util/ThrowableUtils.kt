/*
 * Extension that wraps any Throwable in a ThrowableWrapper built from it.
 */
package io.bidmachine.util

fun Throwable.wrapError(): ThrowableWrapper = ThrowableWrapper(this)
