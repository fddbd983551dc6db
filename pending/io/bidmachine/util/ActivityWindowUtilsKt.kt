/*
 * Activity and Window extensions for fullscreen setup, status bar visibility, window background
 * color, keyboard hiding and finishing without a transition animation. enableFullscreen chains
 * title removal, keep-screen-on, status bar hiding and keyboard hiding, and finishActivity calls
 * finish before disabling the transition.
 */
package io.bidmachine.util

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

/**
 * requestWindowFeature only works before content is set, so this must be called before
 * setContentView.
 */
internal fun Activity.enableFullscreen(isNoStatusBar: Boolean = true) {
    // No title bar
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.apply {
        // Keep screen on during the activity
        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        applyStatusBarVisibility(isNoStatusBar)
    }
    hideKeyboard()
}

internal fun Activity.finishActivity() {
    finish()
    disableActivityTransition()
}

internal fun Activity.disableActivityTransition() {
    // On API 34 and above two helper calls run and return early; if either throws, control falls
    // through to overridePendingTransition(0, 0), which older versions use directly, and failures
    // there are ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        try {
            io.bidmachine.media3.datasource.qTwBpuzIKM_2.MPLwqT9tAa(this)
            io.bidmachine.media3.datasource.qTwBpuzIKM_2.IzcRfXW0Yq(this)
            return
        } catch (t: Throwable) {
        }
    }
    try {
        // Disable activity transitions
        overridePendingTransition(0, 0)
    } catch (t: Throwable) {
    }
}

@Suppress("DEPRECATION")
internal fun Window.applyStatusBarVisibility(isNoStatusBar: Boolean = true) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A null insets controller leaves the window unchanged.
        decorView.windowInsetsController?.let { windowInsetsController ->
            androidx.work.impl.utils.BMLrEylDuE_2.gBoUM7gSj8(windowInsetsController)
            // Hide status bar
            if (isNoStatusBar) {
                windowInsetsController.hide(WindowInsets.Type.statusBars())
            }
        }
    } else {
        // Starts at 0, so when isNoStatusBar is false the value stays 0 and the check below skips
        // the write; when it is true, the existing visibility bits are replaced rather than
        // combined.
        var systemUiVisibility = 0
        if (isNoStatusBar) {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        if (systemUiVisibility > 0) {
            decorView.systemUiVisibility = systemUiVisibility
        }
    }
}

/**
 * With no focused view, a new unattached View is used, and its window token is null; the result is
 * null when no input method manager is available.
 */
internal fun Activity.hideKeyboard(): Boolean? =
    getInputMethodManager()?.hideSoftInputFromWindow((currentFocus
        ?: View(this)).windowToken, 0)

internal fun Activity?.finishActivitySafely() {
    try {
        this?.finishActivity()
    } catch (t: Throwable) {
    }
}

internal fun Activity.setStatusBarColor(color: Int): Unit? = UiUtils.setStatusBarColor(window, color)

internal fun Window?.setWindowBackgroundColor(color: Int): Unit? {
    // A null window yields null instead of Unit.
    return this?.setBackgroundDrawable(ColorDrawable(color))
}
