/*
 * Base for screen presenters that holds its view weakly, collects RxJava subscriptions in one
 * container and gets services from the shared app component. Each subscribeUi extension adds its
 * subscription to that container, and detachView disposes them all, so work started while a view
 * is attached ends when it is detached. The onStart and onStop hooks flip a stopped flag, and
 * handleBackPress checks that flag before passing the press to the view.
 */
package presentation

import android.content.Context
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.vpn2.VpnApplication
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

abstract class BasePresenter<V : PresenterContract.View2?> : PresenterContract.Presenter<V> {

    /**
     * Weak so the presenter never keeps the view alive; view is null after detach or after the
     * view is collected.
     */
    private var viewRef: WeakReference<V>? = null
    private var stopped: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Read as soon as the presenter is constructed.
     */
    protected val component: AppComponent = AppComponent.instance

    /** The component under the names the presenters reach it by. */
    val rxProvider: AppComponent get() = component
    val interactor: AppComponent get() = component

    /**
     * The stored settings (user, proxy, split lists...), read and written by the presenters and
     * by the callbacks that act for them.
     */
    val prefs: AppSettings = component.apiClient

    val settings: AppSettings get() = prefs
    val store: AppSettings get() = prefs
    val serviceLocator: AppSettings get() = prefs
    val helper: AppSettings get() = prefs

    /** The application context, for presenters that build services needing one. */
    val context: Context get() = VpnApplication.context

    override fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    override fun detachView() {
        viewRef?.clear()
        // clear disposes the current subscriptions but leaves the container usable, so the same
        // presenter can be attached again and subscribe anew.
        disposables.clear()
    }

    val view: V? get() = viewRef?.get()

    fun view(): V? = view

    fun attachedView(): V? = view

    /** Default error route: the attached view's error dialog. */
    private fun showError(error: Throwable) {
        view?.showErrorDialog(error)
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread; the subscription ends when
     * the view is detached, and failures go to onError (the view's error dialog by default).
     */
    fun <T> subscribeSingle(
        publisher: Single<T>,
        onSuccess: (T) -> Any?,
        onError: (Throwable) -> Unit = ::showError
    ) {
        disposables.add(
            publisher.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

    fun <T> subscribeObservableDefaults(source: Observable<T>, onNext: (T) -> Any?) {
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNext(it) }, ::showError)
        )
    }

    fun <T> subscribeSingleDefaults(single: Single<T>, onSuccess: (T) -> Any?) =
        subscribeSingle(single, onSuccess)

    fun <T> subscribeSingleDefaults(presenter: BasePresenter<*>, single: Single<T>, onSuccess: (T) -> Any?) =
        presenter.subscribeSingle(single, onSuccess)

    fun <T> subscribeObservableDefaults(presenter: BasePresenter<*>, source: Observable<T>, onNext: (T) -> Any?) =
        presenter.subscribeObservableDefaults(source, onNext)

    @JvmName("subscribeSingleDefaultsOn")
    fun <T> Single<T>.subscribeSingleDefaults(onSuccess: (T) -> Any?) = subscribeSingle(this, onSuccess)

    @JvmName("subscribeObservableDefaultsOn")
    fun <T> Observable<T>.subscribeObservableDefaults(onNext: (T) -> Any?) =
        subscribeObservableDefaults(this, onNext)

    fun <T> subscribeRequest(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Unit) =
        subscribeSingle(single, onSuccess, onError)

    fun <T> subscribe(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Unit = ::showError) =
        subscribeSingle(single, onSuccess, onError)

    fun <T> observe(single: Single<T>, onSuccess: (T) -> Any?) = subscribeSingle(single, onSuccess)

    fun <T> execute(single: Single<T>, onSuccess: (T) -> Any?) = subscribeSingle(single, onSuccess)

    fun <T> listen(source: Observable<T>, onNext: (T) -> Any?) = subscribeObservableDefaults(source, onNext)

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
        view?.onBackPressed()
    }
}
