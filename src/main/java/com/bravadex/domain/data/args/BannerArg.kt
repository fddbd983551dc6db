/*
 * Pairs an integer id with a string action as a serializable BaseArg.
 */
package com.bravadex.domain.data.args

data class BannerArg(
    val bannerId: Int,
    val bannerAction: String
): BaseArg()
