package io.bidmachine.util

/**
 * Mutable box holding one nullable value, which lets code that captures the box read and replace
 * it.
 */
internal class ValueHolder<T>(var value: T? = null)
