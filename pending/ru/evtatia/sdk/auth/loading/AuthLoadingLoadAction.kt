/*
 * Sends a Load action carrying the fragment's isForcedEnrollment flag to
 * fragment.a().handleAction.
 */
package ru.evtatia.sdk.auth.loading

internal class AuthLoadingLoadAction(private val fragment: AuthLoadingFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.a().handleAction(AuthLoading.Action.Load(fragment.isForcedEnrollment))
    }
}
