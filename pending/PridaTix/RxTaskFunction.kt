/*
 * Holds one deferred call as a no-argument function, where kind picks the call and the four
 * captured values are cast to fit it. Kinds 0 and 1 return whatever the called helper returns. The
 * other kinds subscribe again on every invoke, deliver results on the observe scheduler from the
 * receiver's rxProvider config, and return the Disposable, which the caller must keep in order to
 * cancel.
 */
package PridaTix

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import presentation.BasePresenter
import presentation.CompleteAction
import presentation.UiSubscriber
import rx.DelegatingConsumer
import rx.FunctionConsumer
import yads.gl5
import yads.op5
import yads.qg
import yads.vc4
import yads.wd5

/**
 * Deferred task; [kind] selects which call is made with the captured values.
 * The Rx variants subscribe on invocation and return the resulting disposable.
 */
class RxTaskFunction(
    val kind: Int,
    val source: Any?,
    val context: Any?,
    val callback: Any?,
    val value: Any?
) : () -> Any? {
    /**
     * Casts to function types check only the arity at run time, not the parameter types, which is
     * why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> qg.a(source as op5, context as Context, callback as qg, value as String)
        1 -> wd5.a(source as wd5, context as vc4, callback as gl5, value)
        // The callback receives the success value, and value receives the error.
        2 -> (source as Single<Any>).observeOn(
            (context as UiSubscriber).rxProvider.getConfig().observeScheduler()
        ).subscribe(
            FunctionConsumer(1, callback as (Any?) -> Unit),
            FunctionConsumer(2, value as (Any?) -> Unit)
        )
        // This has the same shape as kind 2, but it takes the BasePresenter scheduler and wraps
        // both consumers. Kinds above 3 fall to the Completable branch, whose success callback
        // takes no argument.
        3 -> (source as Single<Any>).observeOn(
            (context as BasePresenter).rxProvider.getConfig().observeScheduler()
        ).subscribe(
            DelegatingConsumer(7, ActionWrapper(5, callback as (Any?) -> Unit)),
            DelegatingConsumer(8, ActionWrapper(6, value as (Any?) -> Unit))
        )
        else -> (source as Completable).observeOn(
            (context as BasePresenter).rxProvider.getConfig().observeScheduler()
        ).subscribe(
            CompleteAction(1, callback as () -> Unit),
            DelegatingConsumer(4, ActionWrapper(2, value as (Any?) -> Unit))
        )
    }
}
