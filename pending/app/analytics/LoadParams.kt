/*
 * Bundles one load's request, cache flag and nullable banner dimensions.
 */
package app.analytics

internal data class LoadParams(
    val appRequest: AppRequest,
    val isCacheRequest: Boolean,
    val bannerHeight: Int?,
    val bannerWidth: Int?
)
