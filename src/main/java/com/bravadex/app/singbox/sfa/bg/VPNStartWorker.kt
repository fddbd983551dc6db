/*
 * Starts VPNService from WorkManager when the direct foreground start failed.
 */
package com.bravadex.app.singbox.sfa.bg

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

class VPNStartWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Asks the system to start VPNService as a foreground service; success means only that the
     * start was requested.
     */
    override fun doWork(): Result = try {
        ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, VPNService::class.java))
        Result.success()
    } catch (e: Exception) {
        Result.failure()
    }
}
