/*
 * Wraps a Kotlin function as an RxJava Function and picks the expected result type from
 * instanceId. Most ids call the function and cast its result to an observable, single or publisher
 * source, Unit or JsonElement, so a wrong result type throws ClassCastException from apply. Id 4
 * calls the function only for its effect. Id 28 never calls it and throws the error held in the
 * wrapped object. Ids above 28 fall to the SingleSource cast.
 */
package app.rx

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import com.google.gson.JsonElement

class MapFunction(
    val instanceId: Int,
    val function: Function1<Any, Any?>
) : Function<Any, Any?> {
    /**
     * The id must match what the function really returns, since each cast is checked at run time.
     */
    override fun apply(t: Any): Any? {
        return when (instanceId) {
            0 -> function(t) as ObservableSource<*>
            1 -> function(t) as ObservableSource<*>
            2 -> function(t) as ObservableSource<*>
            3 -> function(t) as Publisher<*>
            4 -> {
                function(t)
                // The function's result is discarded; 0L is always returned instead.
                0L
            }
            5 -> function(t) as Unit
            6 -> function(t) as SingleSource<*>
            7 -> function(t) as Unit
            8 -> function(t) as JsonElement
            9 -> function(t) as JsonElement
            10 -> function(t) as ObservableSource<*>
            11 -> function(t) as ObservableSource<*>
            12 -> function(t) as Publisher<*>
            13 -> function(t) as Publisher<*>
            14 -> function(t) as SingleSource<*>
            15 -> function(t) as ObservableSource<*>
            16 -> function(t) as ObservableSource<*>
            17 -> function(t) as SingleSource<*>
            18 -> function(t) as Publisher<*>
            19 -> function(t) as SingleSource<*>
            20 -> function(t) as Publisher<*>
            21 -> function(t) as Publisher<*>
            22 -> function(t) as SingleSource<*>
            23 -> function(t) as Publisher<*>
            24 -> function(t) as Publisher<*>
            25 -> function(t) as SingleSource<*>
            26 -> function(t) as Publisher<*>
            27 -> function(t) as Publisher<*>
            // The wrapped function only rethrows the error it holds.
            28 -> throw (function as com.ironsource.sdk.controller.IxneLin_2).JiZdSJYtwD as Throwable
            else -> function(t) as SingleSource<*>
        }
    }
}
