/*
 * Binds one service so that its report check can be passed as a function and is rechecked on each
 * call.
 */
package com.bravadex.app.singbox.sfa.bg

/**
 * Reference to the service's allowCoreStartReport check as a `() -> Boolean`,
 * used by traceEnd.
 */
internal class AllowCoreStartReport(private val target: BoxService) : () -> Boolean {
    override fun invoke(): Boolean = BoxService.checkReportAllowed(target)
}
