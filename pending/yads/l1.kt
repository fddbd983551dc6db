/*
 * The callbacks share two fields. b is set from the first activity passed to a(activity), and c is
 * the id last written by b(activity, bundle) and checked by a(activity, bundle).
 */
package yads

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.UUID

/**
 * Tracks the first activity it sees and an id written into that activity's saved state,
 * calling [m1.a] when the tracked activity is restored or resumed under the checked conditions.
 */
class l1(
    val a: m1,
) : t1, he4 {

    var b: WeakReference<Activity>? = null
    var c: String? = null

    fun a(activity: Activity, bundle: Bundle?) {
        Objects.toString(activity)
        if (bundle == null) return
        // A matching id means the state was saved by this tracker for the tracked activity.
        val id = bundle.getString("monetization_ads_activity_id")
        if (id != null && id == c) a.a()
    }

    override fun b(activity: Activity) {
        Objects.toString(activity)
        // Shared yl4 instance, created on first use.
        val registry = yl4.l ?: synchronized(yl4.k) {
            yl4.l ?: yl4().also { yl4.l = it }
        }
        val showing = registry.a(activity)?.J == true
        val isTapped = activity.intent?.getBooleanExtra("monetization_ads_activity_click", false) == true
        // For example, resuming the tracked activity while J is false calls a.a(). Resuming any
        // activity while J is true and the click extra is absent calls it too. When J is true and
        // the extra is set, nothing is called.
        if (activity == b?.get() && !showing) {
            a.a()
        } else if (showing && !isTapped) {
            a.a()
        }
    }

    override fun a(activity: Activity) {
        Objects.toString(activity)
        // b is never reset, so once the weak reference clears, no other activity gets tracked.
        if (b == null)
            b = WeakReference(activity)
    }

    fun b(activity: Activity, bundle: Bundle?) {
        Objects.toString(activity)
        if (bundle == null || activity != b?.get()) return
        // Each save makes a new id, so only the latest saved state matches.
        c = UUID.randomUUID().toString()
        bundle.putString("monetization_ads_activity_id", c)
    }
}
