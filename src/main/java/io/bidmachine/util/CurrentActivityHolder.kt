/*
 * Keeps the last activity passed to setActivity reachable without blocking its garbage collection;
 * getActivity returns null before any set or once the activity has been collected.
 */
package io.bidmachine.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Simple weak-reference holder for the current activity.
 */
object CurrentActivityHolder {
    private var activityRef: WeakReference<Activity>? = null

    fun getActivity(): Activity? = activityRef?.get()

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }
}
