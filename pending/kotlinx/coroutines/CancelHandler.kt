/*
 * Wraps a plain lambda as a cancel handler and forwards the cancellation cause, which may be null,
 * straight to it.
 */
package kotlinx.coroutines

internal interface CancelHandler : NotCompleted {
    fun invoke(cause: Throwable?)

    class UserSupplied(
        private val handler: (Throwable?) -> Unit,
    ) : CancelHandler {
        override fun invoke(cause: Throwable?) = handler(cause)

        override fun toString(): String =
            "CancelHandler.UserSupplied[${handler.classSimpleName}@$hexAddress]"
    }
}
