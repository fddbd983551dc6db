/*
 * A no-argument callback that only delegates to the fragment's retry().
 */
package ru.evtatia.sdk.auth.passport

internal class PassportProfileRetryAction(private val fragment: PassportProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.retry()
    }
}
