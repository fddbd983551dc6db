/*
 * Adds a Context check that reports whether a runtime permission is currently granted, using
 * ContextCompat.checkSelfPermission.
 */
package io.nekohasekai.sfa.ktx

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
