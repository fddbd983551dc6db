/*
 * Maps the display's densityDpi to a ScreenDensity constant and returns that constant's name.
 */
package com.bravadex.app.util

import android.content.Context
import android.util.DisplayMetrics

object ScreenUtil {

    /**
     * Returns an enum name string, for example "XHDPI" when densityDpi is 320.
     */
    fun getScreenDensity(context: Context): String {
        val metrics =context.resources.displayMetrics
        // Only exact bucket values match, so 420 dpi yields "UNKNOWN".
        return when(metrics.densityDpi){
            DisplayMetrics.DENSITY_LOW->ScreenDensity.LDPI
            DisplayMetrics.DENSITY_MEDIUM->ScreenDensity.MDPI
            DisplayMetrics.DENSITY_HIGH->ScreenDensity.HDPI
            DisplayMetrics.DENSITY_XHIGH->ScreenDensity.XHDPI
            DisplayMetrics.DENSITY_XXHIGH->ScreenDensity.XXHDPI
            DisplayMetrics.DENSITY_XXXHIGH->ScreenDensity.XXXHDPI
            else->ScreenDensity.UNKNOWN
        }.name
    }
}
