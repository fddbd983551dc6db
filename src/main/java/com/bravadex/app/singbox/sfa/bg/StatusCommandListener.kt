/*
 * Copies the cumulative totals from each libbox status update into the shared AttemptJournal, then
 * forwards the upload and download totals to the optional telemetry report.
 */
package com.bravadex.app.singbox.sfa.bg

import com.bravadex.app.singbox.sfa.utils.CommandClient
import com.bravadex.domain.telemetry.ConnectAttemptReport
import io.nekohasekai.libbox.StatusMessage

internal class StatusCommandListener(
    private val journal: AttemptJournal,
    private val telemetry: ConnectAttemptReport?,
) : CommandClient.CommandListener {
    override fun onStatus(status: StatusMessage) {
        journal.downBytes = status.downlinkTotal
        journal.uploadBytes = status.uplinkTotal
        journal.connections = status.connectionsOut
        // Skipped when no report is attached.
        telemetry?.recordTraffic(journal.uploadBytes, journal.downBytes)
    }
}
