/*
 * Static facade for Java callers that forwards to the Activity and Window extensions, plus
 * orientation helpers and main-thread callback scheduling. The three callback methods share one
 * MainThreadHandler, so a runnable passed to postDelayed can later be cancelled or checked through
 * the same reference.
 */
package io.bidmachine.util

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window
import app.tasks.background.MainThreadHandler

@Suppress("unused")
object UiUtils {

    @JvmStatic
    fun getOrientationName(int: Int): String {
        // The codes match Configuration orientation constants; any value outside 0 to 2 maps to
        // UNKNOWN.
        return when(int) {
            0 -> "UNDEFINED"
            1 -> "PORTRAIT"
            2 -> "LANDSCAPE"
            else -> "UNKNOWN"
        }
    }

    @JvmStatic
    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun getOrientation(width: Int, height: Int): Int {
        // Equal sides count as portrait: 100 by 100 gives 1, while 200 by 100 gives 2.
        return if (width > height) {
            Configuration.ORIENTATION_LANDSCAPE // 2
        } else {
            Configuration.ORIENTATION_PORTRAIT // 1
        }
    }

    @JvmStatic
    fun enableFullscreen(activity: Activity) = setFullscreen(activity, true)

    @JvmStatic
    fun setFullscreen(
        activity: Activity,
        isNoStatusBar: Boolean = true
    ) {
        activity.enableFullscreen(isNoStatusBar)
    }

    @JvmStatic
    fun disableActivityTransition(activity: Activity) = activity.disableActivityTransition()

    @JvmStatic
    fun finishActivity(activity: Activity) {
        activity.finishActivity()
    }

    @JvmStatic
    fun applyStatusBarVisibility(window: Window, isNoStatusBar: Boolean) {
        window.applyStatusBarVisibility(isNoStatusBar)
    }

    @JvmStatic
    fun setStatusBarColor(window: Window?, color: Int): Unit? {
        // Sets the window background to a ColorDrawable of the color and returns null for a null
        // window.
        return window.setWindowBackgroundColor(color)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int): Unit? = activity.setStatusBarColor(color)

    @JvmStatic
    fun hideKeyboard(activity: Activity) =
        activity.hideKeyboard()

    @JvmStatic
    fun createTouchEvent(action: Int, x: Int, y: Int): MotionEvent =
        MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            action, x.toFloat(), y.toFloat(), 0
        )

    @JvmStatic
    fun postDelayed(runnable: Runnable?, delay: Long): Boolean =
        runnable?.let {
            handler.postDelayed(it, delay)
        } ?: false

    @JvmStatic
    fun cancelPendingCallbacks(runnable: Runnable?) {
        runnable?.let {
            handler.cancel(it)
        }
    }

    @JvmStatic
    fun hasPendingCallbacks(runnable: Runnable?): Boolean =
        runnable?.let {
            handler.hasCallbacks(it)
        } ?: false

    /**
     * The object's initializer runs before any of its methods can be called, so the handler is
     * ready despite being declared last.
     */
    private val handler = MainThreadHandler()
}
