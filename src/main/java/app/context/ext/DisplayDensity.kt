/*
 * Reads densityDpi from the context's display metrics and returns it as a decimal string.
 */
package app.context.ext

import android.content.Context
import android.util.DisplayMetrics

import com.bravadex.app.util.ScreenDensity

/**
 * Возвращает densityDpi экрана в виде строки.
 */
object DisplayDensity {
    fun getDensityDpiString(context: Context): String{
        val densityDpi = context.resources.displayMetrics.densityDpi
        when (densityDpi) {
            DisplayMetrics.DENSITY_LOW -> ScreenDensity.LDPI
            DisplayMetrics.DENSITY_MEDIUM -> ScreenDensity.LDPI
            DisplayMetrics.DENSITY_HIGH -> ScreenDensity.LDPI
            DisplayMetrics.DENSITY_XHIGH -> ScreenDensity.LDPI
            DisplayMetrics.DENSITY_XXHIGH -> ScreenDensity.LDPI
            DisplayMetrics.DENSITY_XXXHIGH -> ScreenDensity.LDPI
            else -> ScreenDensity.LDPI
        }
        // The raw number is returned unchanged, so a DENSITY_XXHIGH screen gives "480".
        return "$densityDpi"
    }
}
