/*
 * True for SDK_INT up to 25 or from 28, and false for 26 and 27.
 */
package app.platform

import android.os.Build

object VersionGate {
    val needsWorkaround: Boolean = Build.VERSION.SDK_INT <= 25 || Build.VERSION.SDK_INT >= 28
}
