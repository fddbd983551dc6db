/*
 * Lets FragmentArgs store a List argument in a Bundle as Serializable and read it back with an
 * unchecked cast.
 */
package com.bravadex.app.util

import android.os.Bundle
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler
import java.io.Serializable

class ListArgsBundle<T> : ArgsBundler<List<T>> {
    override fun put(key: String, value: List<T>, bundle: Bundle) {
        // The list's runtime class must implement Serializable, or this cast throws
        // ClassCastException.
        bundle.putSerializable(key, value as Serializable)
    }

    override fun <V : List<T>> get(key: String, bundle: Bundle): V {
        val argument = bundle.getSerializable(key)
        return argument as V
    }
}
