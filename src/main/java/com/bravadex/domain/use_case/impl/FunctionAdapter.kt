/*
 * Hands a one-argument Kotlin function to RxJava as an io.reactivex Function. The wrapped
 * function's result is passed on as the type the operator expects (a source, a publisher or a
 * value), so a function that returns another type fails at run time with ClassCastException. id
 * names the call site and changes nothing.
 */
package com.bravadex.domain.use_case.impl

import io.reactivex.functions.Function

class FunctionAdapter<T, R>(
    val id: Int,
    val function: Function1<T, *>,
) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R = (function as (T) -> Any?)(t) as R
}
