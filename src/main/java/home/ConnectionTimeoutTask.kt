/*
 * A timer task that, when run, re-enables the connection control on the attached view, if there is
 * one.
 */
package home

import java.util.TimerTask

class ConnectionTimeoutTask(private val presenter: HomeVpnPresenter) : TimerTask() {
    override fun run() {
        val view = presenter.view
        view?.setConnection(true)
    }
}
