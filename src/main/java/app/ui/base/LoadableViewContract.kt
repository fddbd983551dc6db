/*
 * Contracts for a view that can show loading and errors, and for its presenter's lifecycle hooks;
 * the error dialog's comment and feedback text default to empty strings.
 */
package app.ui.base

internal interface LoadableViewContract {
    interface LoadableView {

        fun onBackPressed()

        var isLoading: Boolean

        fun showErrorDialog(error: Throwable, comment: String = "", feedbackText: String = "")
        fun showErrorToast(message: String)
    }

    interface PresenterCallbacks<V : LoadableView> {

        fun onStart()

        fun onStop()

        fun onDestroy()
    }
}
