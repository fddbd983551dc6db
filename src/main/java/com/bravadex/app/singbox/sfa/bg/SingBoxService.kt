/*
 * An Android service whose bind, start-command and destroy callbacks are passed straight to a
 * BoxService. That BoxService is built from this service.
 */
package com.bravadex.app.singbox.sfa.bg

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.nekohasekai.libbox.Notification

/**
 * Service hosting sing-box; lifecycle calls are handed to [BoxService].
 */
class SingBoxService : Service(), PlatformInterface2 {

    /**
     * Built while the service object is constructed, so it exists before any lifecycle callback
     * runs.
     */
    val boxService = BoxService(this, this)

    override fun onBind(intent: Intent): IBinder? = boxService.onBind(intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        boxService.onStartCommand(intent, flags, startId)

    override fun onDestroy() = boxService.onDestroy()

    override fun sendNotification(notification: Notification?) {
        // Notifications from libbox are ignored.
    }
}
