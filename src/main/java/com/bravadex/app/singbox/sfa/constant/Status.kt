/*
 * Named states for stopped, starting, started, stopping and paused.
 */
package com.bravadex.app.singbox.sfa.constant

internal enum class Status {
    Stopped,
    Starting,
    Started,
    Stopping,
    Paused
}
