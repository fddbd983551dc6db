/*
 * Streams StateListener values as an Observable fed by setState; IdleState is the only built-in
 * state.
 */
package app.prefs

import io.reactivex.Observable

interface StateObserver {

    val states: Observable<StateListener>

    fun setState(state: StateListener)

    fun onUpdate()

    interface StateListener {
        object IdleState : StateListener
    }
}
