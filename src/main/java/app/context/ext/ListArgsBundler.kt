/*
 * Lets FragmentArgs keep a List argument in a Bundle by casting it to Serializable on write and
 * back on read.
 */
package app.context.ext

import android.os.Bundle
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler
import java.io.Serializable

class ListArgsBundler<T> : ArgsBundler<List<T>> {
    override fun <V : List<T>> get(key: String, bundle: Bundle): V = bundle.getSerializable(key) as V

    override fun put(key: String, value: List<T>, bundle: Bundle) = bundle.putSerializable(key, value as Serializable)
}
