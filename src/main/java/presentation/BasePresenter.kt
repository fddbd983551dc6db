/*
 * Base for screen presenters that holds its view weakly, collects RxJava subscriptions in one
 * container and gets services from the shared app component. Each subscribeUi extension adds its
 * subscription to that container, and detachView disposes them all, so work started while a view
 * is attached ends when it is detached. The onStart and onStop hooks flip a stopped flag, and
 * handleBackPress checks that flag before passing the press to the view.
 */
package presentation

import app.prefs.ApiService
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.prefs.UserPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

abstract class BasePresenter<V : PresenterContract.View2> : PresenterContract.Presenter<V> {

    /**
     * Weak so the presenter never keeps the view alive; getView returns null after detach or after
     * the view is collected.
     */
    private var viewRef: WeakReference<V>? = null
    private var stopped: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Read as soon as the presenter is constructed, unlike the lazy services below, which are
     * fetched from the component on first access.
     */
    protected val component: AppComponent = AppComponent.getInstance()

    protected val prefs: ApiService = component.getApiClient()

    val userPreferences: UserPreferences by lazy { component.getUserPreferences() }

    val settings: AppSettings by lazy { component.getAppSettings() }

    protected val resources by lazy { component.getResources() }

    protected val analytics by lazy { component.getAnalytics() }

    protected val navigator by lazy { component.getNavigator() }

    protected val schedulers by lazy { component.getSchedulers() }

    override fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    override fun detachView() {
        viewRef?.clear()
        // clear disposes the current subscriptions but leaves the container usable, so the same
        // presenter can be attached again and subscribe anew.
        disposables.clear()
    }

    fun getView(): PresenterContract.View2? = viewRef?.get()

    open fun markStopped() {
        stopped = true
    }

    open fun markResumed() {
        stopped = false
    }

    /**
     * No scheduler is applied here, so threading is set upstream; the default error handler
     * receives failures and drops them, so they reach no other handler.
     */
    fun <T> Single<T>.subscribeUi(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        disposables.add(
            subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

    fun <T> Observable<T>.subscribeUi(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        disposables.add(
            subscribe(
                { onNext(it) },
                { onError(it) },
                { onComplete() }
            )
        )
    }

    fun Completable.subscribeUi(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        disposables.add(
            subscribe({ onComplete() }, { onError(it) })
        )
    }

    // default lifecycle hooks (can be overridden)
    override fun onCreate() {
        // defaults: do nothing
    }

    override fun onResume() {
    }

    override fun onPause() {
        // default: nothing
    }

    override fun onStart() {
        // default: mark started/resumed
        markResumed()
    }

    override fun onStop() {
        // default: mark stopped
        markStopped()
    }

    override fun onDestroy() {
        // default: no-op
    }

    // default for view created
    override fun onViewCreated() {
        // default: do nothing
    }

    // default reload
    override fun reload() {
    }

    // default back handling: ignored while stopped, otherwise the view decides
    override fun handleBackPress() {
        // Example: after onStop and before the next onStart, a back press is ignored; a subclass
        // that overrides onStart or onStop must call super to keep this flag in step.
        if (stopped) return
        getView()?.onBackPressed()
    }
}
