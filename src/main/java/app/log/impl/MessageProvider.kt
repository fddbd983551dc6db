/*
 * A Provider that invokes the wrapped message builder again on every get call.
 */
package app.log.impl

import di.Provider

class MessageProvider(
    @JvmField val kind: Int,
    @JvmField val messageBuilder: Function0<*>
) : Provider<String> {

    // Every variant builds the message the same way.
    override fun get(): String {
        // The kind never changes the result. Values above 4 reach else, and a builder that returns
        // a non-String throws ClassCastException.
        return when (kind) {
            0 -> messageBuilder.invoke() as String
            1 -> messageBuilder.invoke() as String
            2 -> messageBuilder.invoke() as String
            3 -> messageBuilder.invoke() as String
            4 -> messageBuilder.invoke() as String
            else -> messageBuilder.invoke() as String
        }
    }
}
