/*
 * Provides two activity helpers: edge-to-edge inset setup, which is applied only on API 35 and
 * newer, and orientation locking, which falls back to sensor-driven rotation when no orientation
 * is given.
 */
package io.bidmachine.rendering.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import io.bidmachine.rendering.model.Orientation
import io.bidmachine.util.setupInsets

internal fun Activity.applyEdgeToEdge(
    contentView: View,
    isRequestApplyInsets: Boolean = true
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // Uses contentView when the activity has no window.
        val rootInsetsView = window?.decorView ?: contentView

        contentView.setPadding(0, 0, 0, 0)
        rootInsetsView.setupInsets()
        if (isRequestApplyInsets) rootInsetsView.requestApplyInsets()
    }
}

internal fun Activity.setOrientation(orientation: Orientation?) {
    requestedOrientation = orientation?.activityOrientation
        ?: ActivityInfo.SCREEN_ORIENTATION_SENSOR
}
