/*
 * Provides server names both asynchronously as an Rx Single and synchronously as the current list.
 */
package app.prefs

import io.reactivex.Single

interface ServerNameSource {

    fun loadServerNames(): Single<List<String>>

    val serverNames: List<String>
}
