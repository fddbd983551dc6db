/*
 * Defines constant action strings naming a service and its start, reload, close and pause actions.
 */
package com.bravadex.app.singbox.sfa.constant

object Action {

    const val SERVICE = "io.nekohasekai.sfa.SERVICE"

    const val SERVICE_START = "io.nekohasekai.sfa.SERVICE_START"
    const val SERVICE_RELOAD = "io.nekohasekai.sfa.SERVICE_RELOAD"

    const val SERVICE_CLOSE = "io.nekohasekai.sfa.SERVICE_CLOSE"
    const val SERVICE_PAUSE = "io.nekohasekai.sfa.SERVICE_PAUSE"

}
