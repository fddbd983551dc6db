/*
 * Single-method functional interfaces, so lambdas can handle arguments, resolve strings or supply
 * values.
 */
package app.callbacks

import com.bravadex.domain.data.args.BaseArg

fun interface ArgHandler<B: BaseArg, R> {
    fun handle(arg: B): R
}

fun interface StringCallback<R> {
    fun resolve(value: String): R
}

fun interface Supplier2<R> {
    fun get(): R
}
