/*
 * Extension functions here pass circular reveal settings from one activity to the next and play
 * the animation on arrival. The starting side wraps a CircularRevealAnimationBuilder.Setting into
 * an intent under one shared key and launches with a zero-resource custom transition. The started
 * activity then calls hideOnLayout to reveal its content once it has been laid out, or revealView
 * to animate a view and then close itself. Both of those get their settings through
 * getRevealSettings. Any missing, unreadable or failing setting falls back to showing or hiding
 * without animation.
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
import annotations.ColorRes
import kotlin.reflect.KClass

/**
 * Every writer below and getRevealSettings must use this same key; a mismatch makes the receiving
 * activity treat every launch as having no animation.
 */
const val EXTRA_REVEAL_SETTING = "REVEAL_ANIMATION_SETTING"

/**
 * Circular reveal animation helpers.
 *
 * Activities are started with a [CircularRevealAnimationBuilder.Setting] stored in the intent
 * under [EXTRA_REVEAL_SETTING]; the started activity reads it back to play the animation.
 */

// ========================================
// STARTING ACTIVITIES WITH REVEAL ANIMATIONS
// ========================================

/**
 * Start an activity with circular reveal animation using view center
 *
 * @param kClass The activity class to start
 * @param view The view to use as animation center (default: decorView)
 * @param duration Animation duration in milliseconds
 * @param destColorId Optional color override for animation
 * @param function Extra operations on the intent before starting
 */
fun Activity.startRevealActivity(
    kClass: KClass<*>,
    view: View = window.decorView,
    duration: Long = 500L,
    @ColorRes destColorId: Int? = null,
    function: Intent.() -> Unit = {}
) {
    // The Setting is built from the view right away, so whatever it keeps of the view is fixed
    // before the new activity exists.
    val setting = CircularRevealAnimationBuilder.Setting(view, duration, destColorId)
    // The extra is put before the caller's lambda runs, so a lambda that writes to this key
    // replaces the reveal setting.
    val intent = Intent(this, kClass.java).apply {
        putExtra(EXTRA_REVEAL_SETTING, setting)
        function()
    }
    // Zero enter and exit resources keep the system window transition from playing over the
    // circular reveal.
    startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
    )
}

/**
 * Create intent with reveal animation extras using view center (doesn't start activity)
 *
 * @param kClass The activity class to create intent for
 * @param view The view to use as animation center (default: decorView)
 * @param duration Animation duration in milliseconds
 * @param destColorId Optional color override for animation
 * @param function Extra operations on the intent
 *
 * @return Intent with reveal animation extras
 */
fun Activity.createRevealIntentFromView(
    kClass: KClass<*>,
    view: View = window.decorView,
    duration: Long = 500L,
    @ColorRes destColorId: Int? = null,
    function: Intent.() -> Unit = {}
): Intent {
    // This builds the same intent as startRevealActivity without launching it, so the caller must
    // supply its own launch options if it wants to suppress the default transition.
    val setting = CircularRevealAnimationBuilder.Setting(view, duration, destColorId)
    return Intent(this, kClass.java).apply {
        putExtra(EXTRA_REVEAL_SETTING, setting)
        function()
    }
}

/**
 * Start an activity with circular reveal animation using specific position
 *
 * @param kClass The activity class to start
 * @param centerX X coordinate of animation center
 * @param centerY Y coordinate of animation center
 * @param duration Animation duration in milliseconds
 * @param destColorId Optional color override for animation
 * @param function Extra operations on the intent before starting
 */
fun Activity.startRevealActivityFromPosition(
    kClass: KClass<*>,
    centerX: Float,
    centerY: Float,
    duration: Long = 500L,
    @ColorRes destColorId: Int? = null,
    function: Intent.() -> Unit = {}
) {
    // Raw coordinates are stored instead of a view, for callers such as touch handlers that only
    // have a point.
    val setting = CircularRevealAnimationBuilder.Setting(centerX, centerY, duration, destColorId)
    val intent = Intent(this, kClass.java).apply {
        putExtra(EXTRA_REVEAL_SETTING, setting)
        function()
    }
    startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
    )
}

/**
 * Create intent with reveal animation using specific position (doesn't start activity)
 *
 * @param kClass The activity class to create intent for
 * @param centerX X coordinate of animation center
 * @param centerY Y coordinate of animation center
 * @param duration Animation duration in milliseconds
 * @param destColorId Optional color override for animation
 * @param function Extra operations on the intent
 *
 * @return Intent with reveal animation extras
 */
fun Activity.createRevealIntentFromPosition(
    kClass: KClass<*>,
    centerX: Float,
    centerY: Float,
    duration: Long = 500L,
    @ColorRes destColorId: Int? = null,
    function: Intent.() -> Unit = {}
): Intent {
    // The intent carries the same extra under the same key as the position-based launcher, but
    // nothing is started here.
    val setting = CircularRevealAnimationBuilder.Setting(centerX, centerY, duration, destColorId)
    return Intent(this, kClass.java).apply {
        putExtra(EXTRA_REVEAL_SETTING, setting)
        function()
    }
}

/**
 * Create intent with specific reveal settings (doesn't start activity)
 *
 * @param kClass The activity class to create intent for
 * @param settings The reveal animation settings
 * @param function Extra operations on the intent
 *
 * @return Intent with reveal animation extras
 */
fun Context.createRevealIntentFromSettings(
    kClass: KClass<*>,
    settings: CircularRevealAnimationBuilder.Setting,
    function: Intent.() -> Unit = {}
): Intent {
    // Only a Context is needed here because the Setting already exists; the caller's lambda runs
    // after the extra is set and can override it.
    return Intent(this, kClass.java).apply {
        putExtra(EXTRA_REVEAL_SETTING, settings)
        function()
    }
}

/**
 * Generic function to start any activity with reveal animation using settings
 *
 * @param kClass The activity class to start
 * @param settings The reveal animation settings
 * @param function Extra operations on the intent
 */
fun Activity.startRevealActivityWithSettings(
    kClass: KClass<*>,
    settings: CircularRevealAnimationBuilder.Setting,
    function: Intent.() -> Unit = {}
) {
    // This is the launcher for a prebuilt Setting, for example one read back with
    // getRevealSettings and passed on to the next screen.
    val intent = Intent(this, kClass.java).apply {
        putExtra(EXTRA_REVEAL_SETTING, settings)
        function()
    }
    startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
    )
}

// ========================================
// ANIMATING ACTIVITY CONTENT
// ========================================

/**
 * Animate view reveal using custom settings, then hide the view and finish the activity
 *
 * @param root The view to animate
 * @param setting Animation settings (null to read them from the activity intent)
 * @param doOnEnd Optional callback called before the activity finishes
 */
fun Activity.revealView(
    root: View,
    setting: CircularRevealAnimationBuilder.Setting? = null,
    doOnEnd: () -> Unit = {}
) {
    // first show view, so view size is available
    root.visibility = View.VISIBLE
    // Every exit path, whether no settings, animation end or an exception, runs this same block,
    // so the activity always finishes and doOnEnd always runs first.
    val hideAndFinish = {
        root.visibility = View.INVISIBLE
        doOnEnd()
        finish()
    }
    // An explicit setting wins over the intent extra; if neither exists, the activity finishes at
    // once with no animation.
    val settings = setting ?: getRevealSettings()
    if (settings == null) hideAndFinish()
    else try {
        // The builder is started synchronously here, unlike in hideOnLayout, so root must already
        // be laid out when this is called.
        CircularRevealAnimationBuilder(root)
            .applySettings(settings, false)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setOnAnimationEnd { hideAndFinish() }
            .start()
    } catch (e: Exception) {
        // A failure while building or starting the animation still hides the view and finishes, so
        // the screen is never left stuck.
        hideAndFinish()
    }
}

/**
 * Animate view on content start by using circular reveal animation. If arguments contains
 * [EXTRA_REVEAL_SETTING] data, animation will be executed on layout view setting that.
 * Otherwise [doOnEnd] will be called immediately after operation is done.
 *
 * @param root View root to animate
 * @param doOnEnd lambda called on animation end or on failure state
 */
fun Activity.hideOnLayout(root: View = window.decorView, doOnEnd: () -> Unit = {}) {
    // Content stays hidden until the reveal starts, so it never flashes fully drawn before the
    // animation.
    root.visibility = View.INVISIBLE
    // Only INVISIBLE is turned back to VISIBLE, so a root set to GONE by doOnEnd callers or others
    // is left as it is.
    val hideAndFinish = {
        if (root.visibility == View.INVISIBLE) root.visibility = View.VISIBLE
        doOnEnd()
    }
    // Without a stored setting, the root is made visible again and doOnEnd runs immediately.
    val settings = getRevealSettings()
    if (settings == null) hideAndFinish()
    else try {
        root.viewTreeObserver.also {
            // check if observer is still valid
            if (!it.isAlive) {
                // Adding a listener to a dead observer throws, so the content is shown without
                // animation instead.
                hideAndFinish()
                // Because also is inline, this return exits hideOnLayout itself, skipping listener
                // registration.
                return
            }
            // Waiting for the first global layout guarantees that root has a measured size before
            // the reveal radius is computed.
            it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself after one run; without that, every later layout pass
                // would restart the reveal. It is removed through a fresh root.viewTreeObserver
                // because the captured observer may no longer be alive.
                override fun onGlobalLayout() {
                    // animate visibility
                    CircularRevealAnimationBuilder(root)
                        .applySettings(settings, true)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setOnAnimationStart { root.visibility = View.VISIBLE }
                        .setOnAnimationEnd { hideAndFinish() }
                        .start()
                    // remove observer
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    } catch (e: Exception) {
        // show view without animation
        hideAndFinish()
    }
}

/**
 * Get reveal settings from current activity intent
 *
 * @return Reveal settings if available, null otherwise
 */
fun Activity.getRevealSettings(): CircularRevealAnimationBuilder.Setting? {
    // A null intent yields null directly, so callers only have to handle one absent case.
    return intent?.let {
        try {
            // The hasExtra check avoids deserializing anything when the launch carried no reveal
            // setting.
            if (!it.hasExtra(EXTRA_REVEAL_SETTING)) null
            else {
                // On API 33 and newer the typed overload is used; older levels only have the
                // untyped, deprecated call.
                val extra = if (Build.VERSION.SDK_INT < 33) {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(EXTRA_REVEAL_SETTING)
                } else {
                    it.getSerializableExtra(
                        EXTRA_REVEAL_SETTING,
                        CircularRevealAnimationBuilder.Setting::class.java
                    )
                }
                // The safe cast turns a value of any other type under this key into null instead
                // of a ClassCastException.
                extra as? CircularRevealAnimationBuilder.Setting
            }
        } catch (e: Exception) {
            // Any deserialization error is also reported as null, which callers treat the same as
            // no animation.
            null
        }
    }
}
