/*
 * Lazy initializer that builds the object chosen by kind on invoke; kind 26 is the help screen's
 * presenter.
 */
package callbacks

import app.tasks.auth.AuthTaskPresenter

class DefaultCallback(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        26 -> AuthTaskPresenter()
        else -> Unit
    }
}
