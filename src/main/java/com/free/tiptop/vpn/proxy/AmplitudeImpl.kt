/*
 * Forwards domain analytics events to an Amplitude client, prefixing each event name with an
 * "android : " tag.
 */
package com.free.tiptop.vpn.proxy

import com.amplitude.api.AmplitudeClient
import com.bravadex.domain.component.AmplitudeInterface

class AmplitudeImpl(
    private val client: AmplitudeClient
) : AmplitudeInterface {

    override fun logEvent(text: String) {
        client.logEvent("android : $text")
    }
}
