/*
 * Pairs an RxJava stream of UpdateListener values with an onUpdate signal and listener
 * registration. UpdateListener declares no members, so EmptyUpdateListener works as a ready no-op
 * instance.
 */
package app.prefs

import io.reactivex.Observable

interface UpdateNotifier {
    interface UpdateListener {
        object EmptyUpdateListener : UpdateListener
    }

    fun observeUpdates(): Observable<UpdateListener>
    fun onUpdate()
    fun addListener(listener: UpdateListener)
}
