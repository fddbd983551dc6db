/*
 * Dispatches LoadAuxAuthorizationInfo, built from fragment.a(), c() and b() in that order, through
 * fragment.d().handleAction.
 */
package ru.evtatia.sdk.auth.auxToken

internal class AuxTokenIssueLoadAction(private val fragment: AuxTokenIssueFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.d().handleAction(
            AuxTokenIssueContract.Action.LoadAuxAuthorizationInfo(fragment.a(), fragment.c(), fragment.b())
        )
    }
}
