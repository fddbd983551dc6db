/*
 * Holds the string values that name the normal and VPN service modes.
 */
package io.nekohasekai.sfa.constant

object ServiceMode {
    const val NORMAL = "normal"
    const val VPN = "vpn"
}
