/*
 * Groups shared constants in a companion object: string keys naming load places, three timeout
 * values, a retry limit and a special-offer type key.
 */
package com.bravadex.domain.model

class KeyOfLoadMain {
    companion object {
        const val PLACE_SPLASH = "splash"
        const val PLACE_SPLASH_FALLBACK = "splash_fallback"
        const val PLACE_REGISTRATION = "registration"
        const val PLACE_VALIDATION_CODE = "validation_code"

        val TIMEOUTS_SEC = intArrayOf(9, 10, 20)
        const val RETRIES_LIMIT = 2
        const val SPECIAL_OFFER_TYPE = "special_offer"
    }
}
