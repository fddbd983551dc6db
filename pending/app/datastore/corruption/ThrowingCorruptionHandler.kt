/*
 * A DataStore corruption handler that rethrows the exception it receives, so a corrupt store makes
 * the read fail.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T: Any>: CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
