/*
 * Holds one flag, computed once from the SDK level: true on API 24–25 or 28 and above.
 */
package com.bravadex.app.singbox.sfa.constant

import android.os.Build

object Bugs {

    val fixAndroidStack = Build.VERSION.SDK_INT in Build.VERSION_CODES.N..Build.VERSION_CODES.N_MR1 ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

}
