/*
 * Completion action chosen by instanceId: 0 completes a Ticker's subject, and any other id sends
 * the presenter's view a final tick.
 */
package app.rx

import app.registration2.ConfirmCodePresenter
import io.reactivex.functions.Action

class CompleteAction(val target: Any, val instanceId: Int) : Action {

    override fun run() {
        when (instanceId) {
            0 -> (target as Ticker).publish.onComplete()
            else -> (target as ConfirmCodePresenter).run {
                // The countdown has run out: nothing remains and the button can be pressed.
                view?.onTick("0", true)
            }
        }
    }

}
