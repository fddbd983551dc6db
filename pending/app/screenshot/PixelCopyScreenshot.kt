/*
 * Captures the on-screen pixels of a view into a new bitmap with PixelCopy and reports the result
 * through the listener, either onSuccess with the bitmap or onFailure. Every early exit and every
 * thrown error becomes onFailure, and the copy callback runs on the given handler's thread.
 */
package app.screenshot

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import io.bidmachine.util.MPLwqT9tAa
import io.bidmachine.util.eHlmU0Tkex

object PixelCopyScreenshot {

    fun captureBitmap(
        view: View, handler: Handler, config: Bitmap.Config, screenshotListener: ScreenshotListener
    ) {
        // PixelCopy needs API 26 (O), so older devices fail immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            screenshotListener.onFailure()
            return
        }
        val window = view.eHlmU0Tkex()
        if (window == null) {
            screenshotListener.onFailure()
            return
        }
        val rect = view.MPLwqT9tAa()
        // A zero or negative width or height makes createBitmap throw, which ends in onFailure.
        val bitmap = try {
            Bitmap.createBitmap(rect.width(), rect.height(), config)
        } catch (t: Throwable) {
            screenshotListener.onFailure()
            return
        }
        try {
            PixelCopy.request(window, rect, bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    screenshotListener.onSuccess(bitmap)
                } else {
                    screenshotListener.onFailure()
                }
            }, handler)
        } catch (t: Throwable) {
            screenshotListener.onFailure()
        }
    }
}
