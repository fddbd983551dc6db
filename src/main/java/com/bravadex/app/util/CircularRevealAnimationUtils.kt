/*
 * Extension functions that carry a CircularRevealAnimationBuilder.Setting from one activity to the
 * next as a serializable intent extra, then play a circular reveal on the new activity's root
 * view. The launching side builds the setting from coordinates, from a view, or from a ready
 * setting, and puts it into the intent. The receiving side reads it back with
 * circularRevealAnimationSettings and reveals the root on entry. On exit it plays the reveal in
 * reverse and then finishes the activity. When the setting is absent or any step throws, the view
 * is shown or hidden at once and the callbacks still run.
 */
package com.bravadex.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.app.ActivityOptionsCompat
import kotlin.reflect.KClass

/**
 * Writers and the reader share this extra key; if it differs between them, the reader returns null
 * and no animation plays.
 */
const val REVEAL_ANIMATION_SETTING = "REVEAL_ANIMATION_SETTING"

// Reveals the root view with the settings passed in the intent; shows it at once if there are none
fun Activity.circularRevealEnterAnimation(
    root: View = this.window.decorView,
    doOnEnd: () -> Unit = {}
) {
    // The view stays hidden until the animation start callback shows it, so the content does not
    // appear before the reveal begins.
    root.visibility = View.INVISIBLE

    // Success and every fallback path finish here, so doOnEnd runs exactly once whichever path is
    // taken.
    val end = {
        if (root.visibility == View.INVISIBLE) root.visibility = View.VISIBLE
        doOnEnd()
    }

    val animationSetting = circularRevealAnimationSettings()

    if (animationSetting == null) {
        end()
        return
    }

    try {
        val observer = root.viewTreeObserver
        // An observer that is no longer alive cannot take a listener, so the view is shown at
        // once.
        if (!observer.isAlive) {
            end()
            return
        }

        // The reveal waits for a layout pass so that the root has its size before the builder
        // applies the settings.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                CircularRevealAnimationBuilder(root)
                    .applySettings(animationSetting, true)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setOnAnimationStart { root.visibility = View.VISIBLE }
                    .setOnAnimationEnd { end() }
                    .start()

                // Removing the listener after the first callback makes the reveal play once;
                // otherwise every later layout pass would start it again.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    } catch (e: Exception) {
        // If the builder or the observer throws, the view is still shown and doOnEnd still runs.
        end()
    }
}

// Hides the root view with a reverse reveal and finishes the activity afterwards
fun Activity.circularRevealExitAnimation(
    root: View,
    settings: CircularRevealAnimationBuilder.Setting? = null,
    doOnEnd: () -> Unit = {}
) {
    // The view starts visible so the reverse reveal has something to hide.
    root.visibility = View.VISIBLE

    // doOnEnd runs before finish(), so the caller's work happens while the activity is still open.
    val end = {
        root.visibility = View.INVISIBLE
        doOnEnd()
        finish()
    }

    // Explicit settings take priority; otherwise the settings the activity was opened with are
    // reused, so the exit mirrors the entry.
    var animationSetting = settings

    if (animationSetting == null) {
        animationSetting = circularRevealAnimationSettings()

        if (animationSetting == null) {
            end()
            return
        }
    }

    try {
        CircularRevealAnimationBuilder(root)
            .applySettings(animationSetting, false)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setOnAnimationEnd { end() }.start()
    } catch (e: Exception) {
        // A failed animation still hides the view and finishes the activity.
        end()
    }
}


/**
 * function receives the intent after the setting has been added, so callers can add more extras.
 * makeCustomAnimation with 0 for both animations suppresses the default window transition, so only
 * the reveal is seen.
 */
fun Activity.startActivityWithCircularRevealAnimation(
    kClass: KClass<*>,
    x: Float,
    y: Float,
    duration: Long = 500,
    rippleColor: Int? = null,
    function: (Intent) -> Unit = {}
) {
    val revealAnimationSettings =
        CircularRevealAnimationBuilder.Setting(x, y, duration, rippleColor)

    val intent = Intent(this, kClass.java).apply {
        putExtra(REVEAL_ANIMATION_SETTING, revealAnimationSettings)
    }.also(function)

    startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
    )
}

/**
 * Same launch as above, but the setting is derived from a view, which defaults to the window's
 * decor view.
 */
fun Activity.startActivityWithCircularRevealAnimation(
    kClass: KClass<*>,
    view: View = this.window.decorView,
    duration: Long = 500,
    rippleColor: Int? = null,
    function: (Intent) -> Unit = {}
) {
    val revealAnimationSettings =
        CircularRevealAnimationBuilder.Setting(view, duration, rippleColor)

    val intent = Intent(this, kClass.java).apply {
        putExtra(REVEAL_ANIMATION_SETTING, revealAnimationSettings)
    }.also(function)

    startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
    )
}

fun Activity.startActivityWithCircularRevealAnimation(
    kClass: KClass<*>,
    settings: CircularRevealAnimationBuilder.Setting,
    function: (Intent) -> Unit = {}
) {
    val intent = Intent(this, kClass.java).apply {
        putExtra(REVEAL_ANIMATION_SETTING, settings)
    }.also(function)

    startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
    )
}

/**
 * Returns the intent without starting it, for callers that launch it themselves.
 */
fun Activity.intentWithCircularRevealAnimation(
    kClass: KClass<*>,
    x: Float,
    y: Float,
    duration: Long = 500,
    rippleColor: Int? = null,
    function: (Intent) -> Unit = {}
): Intent {
    val revealAnimationSettings =
        CircularRevealAnimationBuilder.Setting(x, y, duration, rippleColor)

    return Intent(this, kClass.java).apply {
        putExtra(REVEAL_ANIMATION_SETTING, revealAnimationSettings)
    }.also(function)
}

fun Activity.intentWithCircularRevealAnimation(
    kClass: KClass<*>,
    view: View = this.window.decorView,
    duration: Long = 500,
    rippleColor: Int? = null,
    function: (Intent) -> Unit = {}
): Intent {
    val revealAnimationSettings =
        CircularRevealAnimationBuilder.Setting(view, duration, rippleColor)

    return Intent(this, kClass.java).apply {
        putExtra(REVEAL_ANIMATION_SETTING, revealAnimationSettings)
    }.also(function)
}

/**
 * The receiver is Context rather than Activity, so this overload can also be used outside an
 * activity.
 */
fun Context.intentWithCircularRevealAnimation(
    kClass: KClass<*>,
    settings: CircularRevealAnimationBuilder.Setting,
    function: (Intent) -> Unit = {}
): Intent {
    return Intent(this, kClass.java).apply {
        putExtra(REVEAL_ANIMATION_SETTING, settings)
    }.also(function)
}

/**
 * Returns null when there is no intent, no extra, a value of another type, or a deserialization
 * error.
 */
fun Activity.circularRevealAnimationSettings() =
    try {
        intent?.takeIf { it.hasExtra(REVEAL_ANIMATION_SETTING) }?.let {
            // Before API 33 only the untyped getter exists; the as? cast checks the type for both
            // branches.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                it.getSerializableExtra(REVEAL_ANIMATION_SETTING)
            else it.getSerializableExtra(
                REVEAL_ANIMATION_SETTING, CircularRevealAnimationBuilder.Setting::class.java
            )
        } as? CircularRevealAnimationBuilder.Setting
    } catch (e: Exception) {
        null
    }
