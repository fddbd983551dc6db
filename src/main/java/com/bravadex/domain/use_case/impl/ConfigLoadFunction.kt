/*
 * Chooses which config-loading call to make for a parameter map, depending on whether a limit was
 * given.
 */
package com.bravadex.domain.use_case.impl

import network.ConfigSource
import com.google.gson.JsonElement
import io.reactivex.SingleSource

/** Loads the config, with the limit variant when [limit] is set. */
class ConfigLoadFunction(
    val limit: Int?,
    val useCase: ApiUseCase,
    val forceRefresh: Boolean
) : (Map<String, String>) -> SingleSource<out JsonElement> {
    override fun invoke(param: Map<String, String>): SingleSource<out JsonElement> {
        // The cast throws ClassCastException if analytics is not a ConfigSource.
        val source = useCase.analytics as ConfigSource<Map<String, String>, JsonElement>
        // Only null selects the plain load, so a limit of 0 still takes the limit path.
        // forceRefresh is used only on that path.
        return if (limit == null) source.load(param)
        else source.loadWithLimit(param, limit, forceRefresh)
    }
}
