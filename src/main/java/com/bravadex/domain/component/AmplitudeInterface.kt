/*
 * Contract for sending one analytics event described by a text string.
 */
package com.bravadex.domain.component

interface AmplitudeInterface {
    fun logEvent(text: String)
}
