/*
 * Refreshes the service notification whenever the observed status becomes Stopped or Started, and
 * ignores every other status.
 */
package com.bravadex.app.singbox.sfa.bg

import androidx.lifecycle.Observer
import com.bravadex.app.singbox.sfa.constant.Status

internal class StatusObserver(val boxService: BoxService) : Observer<Status> {
    override fun onChanged(status: Status) {
        when (status) {
            Status.Stopped, Status.Started -> boxService.notification.show()
            else -> Unit
        }
    }
}
