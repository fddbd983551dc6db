/*
 * A server data source: load posts one parameter map and answers the reply's payload;
 * loadWithLimit does the same with a call timeout in seconds and, when probe is set, as a
 * fallback probe that stays on the current host.
 */
package network

import com.bravadex.domain.repository.DefaultRepository
import io.reactivex.Single

interface ConfigSource<B, T> : DefaultRepository<B, T> {
    fun loadWithLimit(params: B, limit: Int, probe: Boolean): Single<T>
}
