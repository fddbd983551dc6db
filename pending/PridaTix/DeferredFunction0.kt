/*
 * Holds up to five captured values and a case number, and on invoke either passes them to one of
 * several fixed calls or wires an RxJava subscription. The four typed convenience constructors
 * store their arguments in a shuffled slot order and fix caseIndex. The matching branch of invoke
 * reads the slots back so that the original argument order is restored. Cases 0, 4, 6 and the
 * final branch can be reached only through the primary constructor, and a wrongly typed value only
 * fails when invoke runs.
 */
package PridaTix

import android.view.View

import io.reactivex.Observable

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import rx.FunctionConsumer
import rx.WrappingConsumer

import presentation.BasePresenter
import presentation.FunctionAction
import presentation.UiSubscriber

import yads.dp0
import yads.ei1
import yads.if5
import yads.ki1
import yads.kv1
import yads.mb5
import yads.mt
import yads.nq0
import yads.ny1
import yads.ob5
import yads.py1
import yads.rg1
import yads.ty1
import yads.wd5
import yads.wp1
import yads.y30

/** Runs the call chosen by [caseIndex] on up to five captured arguments. */
class DeferredFunction0 : Function0<Any> {
    @JvmField val caseIndex: Int
    @JvmField val firstArg: Any
    @JvmField val secondArg: Any
    /**
     * The last three slots can be null only through the primary constructor, because every
     * convenience constructor takes non-null values.
     */
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?
    @JvmField val fifthArg: Any?

    constructor(view: View, py1: py1, mt: mt, nq: nq0, list: List<*>) : this(view, py1, mt, list, nq, 2)
    /**
     * For example, ei1, ki1, mt, ty1, list is stored as ei1, mt, ty1, list, ki1, and case 1
     * restores the original order.
     */
    constructor(ei1: ei1, ki1: ki1, mt: mt, ty1: ty1, list: List<*>) : this(ei1, mt, ty1, list, ki1, 1)
    constructor(y30: y30, ny1: ny1, kv1: kv1, ty1: ty1, ys: DispatchFunction02) : this(y30, ny1, ty1, kv1, ys, 3)
    constructor(rgs: Array<rg1>, wp1: wp1, dp0: dp0, ty1: ty1, view: View) : this(rgs, dp0, ty1, wp1, view, 5)

    /**
     * caseIndex is taken last so the convenience constructors can append their fixed index after
     * the five values.
     */
    constructor(firstArg: Any, secondArg: Any, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> return ei1.a(
                firstArg as ei1,
                secondArg as dp0,
                thirdArg as ty1,
                fourthArg as List<*>,
                fifthArg as ki1
            )

            1 -> return ei1.a(
                firstArg as ei1,
                fifthArg as ki1,
                secondArg as mt,
                thirdArg as ty1,
                fourthArg as List<*>
            )

            2 -> return nq0.a(
                firstArg as View,
                secondArg as py1,
                thirdArg as mt,
                fifthArg as nq0,
                fourthArg as List<*>
            )

            3 -> return ny1.a(
                firstArg as y30,
                secondArg as ny1,
                fourthArg as kv1,
                thirdArg as ty1,
                fifthArg as DispatchFunction02
            )

            // fifthArg is passed on without a cast, so here it may be null or of any type.
            4 -> return wd5.a(
                firstArg as wd5,
                secondArg as mb5,
                thirdArg as if5,
                fourthArg as ob5,
                fifthArg
            )

            5 -> return wp1.a(
                firstArg as Array<rg1>,
                fourthArg as wp1,
                secondArg as dp0,
                thirdArg as ty1,
                fifthArg as View
            )

            // Delivers events on the observe scheduler from the subscriber's rx provider, with the
            // next, error and completion callbacks taken from the third, fourth and fifth slots;
            // the result is whatever subscribe returns.
            6 -> {
                val obs = firstArg as Observable<*>
                val provider = (secondArg as UiSubscriber).rxProvider.schedulers()
                val mapped = obs.observeOn(provider.observeScheduler())
                val onNext = thirdArg as Function1<Any?, Unit>
                val nextConsumer = FunctionConsumer(3, onNext)
                val onError = fourthArg as Function1<Any?, Unit>
                val errorConsumer = FunctionConsumer(4, onError)
                val onComplete = fifthArg as Function0<Unit>
                val completeAction = FunctionAction(0, onComplete)
                return mapped.subscribe(nextConsumer, errorConsumer, completeAction)
            }

            else -> {
                // This has the same wiring for a BasePresenter, but completion comes from
                // thirdArg, next from fourthArg and error from fifthArg, and next and error are
                // each wrapped twice. Every index not matched above, including 7, larger values
                // and negatives, lands here.
                val obs2 = firstArg as Observable<*>
                val provider2 = (secondArg as BasePresenter).rxProvider.schedulers()
                val mapped2 = obs2.observeOn(provider2.observeScheduler())
                val onNext2 = fourthArg as Function1<Any?, Unit>
                val nextWrapper = ActionWrapper(3, onNext2)
                val nextConsumer2 = WrappingConsumer(5, nextWrapper)
                val onError2 = fifthArg as Function1<Any?, Unit>
                val errorWrapper = ActionWrapper(4, onError2)
                val errorConsumer2 = WrappingConsumer(6, errorWrapper)
                val onComplete2 = thirdArg as Function0<Unit>
                val completeAction2 = FunctionAction(2, onComplete2)
                return mapped2.subscribe(nextConsumer2, errorConsumer2, completeAction2)
            }
        }
    }
}
