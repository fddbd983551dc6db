/*
 * A DataStore corruption handler that delegates to the supplied function, which receives the
 * exception and returns the value DataStore uses in place of the corrupt data.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class FunctionCorruptionHandler<T: Any>(val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
