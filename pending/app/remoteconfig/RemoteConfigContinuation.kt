/*
 * Task continuation for Firebase Remote Config that can be chained after a fetch. The `kind` value
 * picks which follow-up step runs on the completed task.
 */
package app.remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigContinuation (
    val config: FirebaseRemoteConfig,
    val kind: Int) : Continuation<Void, Any>, SuccessContinuation<Void, Any> {
    /**
     * A kind of 0 activates the fetched config; any other kind hands the config and task to
     * `kiQQg1AYYq`.
     */
    override fun then(p0: Task<Void>): Any = when (kind) {
            0 -> config.activate()
            else -> FirebaseRemoteConfig.kiQQg1AYYq(config, p0)
    }

    override fun then(p0: Void?) = FirebaseRemoteConfig.XfspMOxVyA(config, p0)
}
