/*
 * Defines the two roles of a screen: the view shows loading state, errors and back navigation,
 * while the presenter is attached to one view and receives lifecycle, reload and back-press calls.
 */
package presentation

interface PresenterContract {
    typealias View = View2

    interface View2 {
        fun isLoading(): Boolean
        fun onBackPressed()
        fun setLoading(loading: Boolean)
        fun showErrorDialog(error: Throwable, comment: String = "", feedbackText: String = "")
        fun showErrorToast(message: String)
    }

    interface Presenter<V : View2?> {
        fun attachView(view: V)
        fun detachView()
        fun onCreate()
        fun onRestart() {}
        fun onPause(): Unit?
        fun onResume(): Unit?
        fun onStart(): Unit?
        fun onStop(): Unit?
        fun onDestroy(): Unit?
        fun onViewCreated()
        fun reload()
        fun handleBackPress()
    }
}
