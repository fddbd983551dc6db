/*
 * Gives subclasses subscribeUi extensions for Single and Observable that subscribe with the
 * supplied callbacks and keep every resulting subscription in one private composite; the component
 * fields are read when the object is built.
 */
package presentation

import app.prefs.AppComponent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * A reusable helper that subscribes to RxJava Observables and Singles
 * and collects the resulting disposables in one [CompositeDisposable].
 */
open class UiSubscriber {

    private val disposables = CompositeDisposable()

    private val component = AppComponent.instance

    private val scheduler = component.apiClient

    /**
     * Subscribes to a Single with the given success handler and an optional error handler.
     * The resulting disposable is added to [disposables].
     */
    fun <T> Single<T>.subscribeUi(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = {
        }
    ) {
        // The lambdas forward to the handlers, so the default empty onError takes failures instead
        // of leaving them unhandled.
        val disposable = subscribe(
            { result -> onSuccess(result) },
            { error -> onError(error) }
        )
        disposables.add(disposable)
    }

    /**
     * Subscribes to an Observable with the given next handler and optional error handler.
     * Optional onComplete callback can be provided for completion handling.
     */
    fun <T> Observable<T>.subscribeUi(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = {
        },
        onComplete: () -> Unit = {
        }
    ) {
        // onSuccess runs for each emitted item, not once, and onComplete runs only after a normal
        // end, never after an error.
        val disposable = subscribe(
            { result -> onSuccess(result) },
            { error -> onError(error) },
            { onComplete() }
        )
        disposables.add(disposable)
    }

    /**
     * Disposes every subscription collected so far; new subscriptions can still be added afterwards.
     */
    protected fun clearSubscriptions() {
        disposables.clear()
    }
}
