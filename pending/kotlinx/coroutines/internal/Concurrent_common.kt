/*
 * Gives atomic references a value property; loop rereads and reruns action forever unless it
 * throws.
 */
package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReference

internal var <T> AtomicReference<T>.value: T
    get() = get()
    set(value) = set(value)

internal fun <T> AtomicReference<T>.loop(
    action: AtomicReference<T>.(
        current: T
    ) -> Unit
) {
    while (true) {
        action(value)
    }
}
