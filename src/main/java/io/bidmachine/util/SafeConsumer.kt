/*
 * Defines a single-method interface, usable as a lambda, whose acceptIfNotNull calls execute only
 * for non-null input and reports whether it ran.
 */
package io.bidmachine.util

/**
 * A functional interface with null-safe invocation.
 *
 * @param <I> The type of input consumed by this consumer
 */
internal fun interface SafeConsumer<I> {

    /**
     * Executes the consumer operation with the given input.
     *
     * @param input The input value to be processed
     */
    fun execute(input: I)

    /**
     * Performs this operation on the given input if the input is not null.
     *
     * @param input The input value to be processed
     * @return true if the operation was executed, false if input was null
     */
    fun acceptIfNotNull(input: I?): Boolean {
        if (input == null) {
            return false
        }
        // Exceptions from execute propagate, so true is returned only after a normal completion.
        execute(input)
        return true
    }
}
