/*
 * Full-screen ad contract; setActivity takes Any, so implementations must cast the value
 * themselves.
 */
package com.bravadex.domain.component

interface InterstitialAds {
    fun load()

    fun showAd()

    fun setActivity(activity: Any)
}
