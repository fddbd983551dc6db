/*
 * Keeps the app's server host in step with the server_ip key of Firebase Remote Config.
 * Constructing the object registers a real-time update listener that activates new values and
 * calls setNewHost. firstLaunchAddressCheck does a one-off fetch and activate and reports through
 * a Single whether a host was set. Both paths check the same two sources in the same order: first
 * the push-delivered domain stored in preferences, then server_ip. Errors from the listener are
 * sent to Crashlytics.
 */
package com.free.tiptop.vpn.proxy.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase as FirebaseKtx
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.bravadex.app.util.setNewHost
import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.Firebase
import io.reactivex.Single

class FirebaseImpl : Firebase {

    /**
     * Runs once per instance, so creating several FirebaseImpl objects adds several listeners to
     * the default remote config instance.
     */
    init {
        val firebaseRemoteConfig = FirebaseKtx.remoteConfig
        firebaseRemoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Updates that do not include server_ip are ignored, and their values are not
                    // activated here.
                    if (configUpdate.updatedKeys
                            .contains("server_ip")
                    ) {
                        // Fetched values become visible to getString only after activation, so the
                        // read waits for it to finish; the complete listener also fires on
                        // failure, and then reads the values that were already active.
                        firebaseRemoteConfig
                            .activate()
                            .addOnCompleteListener {
                                val ip = firebaseRemoteConfig
                                    .getString("server_ip")

                                // A domain delivered by push takes priority over the remote config one
                                if (
                                    ComponentProvider.getInstance()
                                        .preferences.pushChangeDomain.isNotEmpty()
                                ) {
                                    setNewHost(
                                        ComponentProvider
                                            .getInstance().preferences.pushChangeDomain
                                    )
                                } else {
                                    // If there is no push domain and server_ip is empty, the
                                    // current host is left unchanged.
                                    if (ip.isNotEmpty()) {
                                        setNewHost(ip)
                                    }
                                }
                            }
                    }
                }

                // Listener failures are only recorded; the host is not touched and no retry is
                // made here.
                override fun onError(error: FirebaseRemoteConfigException) {
                    val instance = FirebaseCrashlytics.getInstance()
                    instance.recordException(error)
                }
            }
        )
    }

    /**
     * Emits true when a host was set from either source, and false when the push domain is empty
     * and server_ip is blank; it fails only when the fetch fails or setup throws.
     */
    override fun firstLaunchAddressCheck(): Single<Boolean> {
        val io = ComponentProvider.getInstance().appSchedulers.io

        return Single
            .create<Boolean> { emitter ->
                try {
                    val firebaseRemoteConfig = FirebaseKtx.remoteConfig

                    // The Task callbacks are handed to the io scheduler, so the host change and
                    // emission run off the main thread. On failure only the failure listener
                    // emits, and the complete listener returns without a signal.
                    firebaseRemoteConfig
                        .fetchAndActivate()
                        .addOnFailureListener(
                            { runnable -> io.scheduleDirect(runnable) },
                            { exception -> emitter.onError(exception) }
                        )
                        .addOnCompleteListener(
                            { runnable -> io.scheduleDirect(runnable) },
                            { task ->
                                if (task.exception != null) return@addOnCompleteListener

                                val ip = firebaseRemoteConfig
                                    .getString("server_ip")

                                if (
                                    ComponentProvider.getInstance()
                                        .preferences.pushChangeDomain.isNotEmpty()
                                ) {
                                    setNewHost(
                                        ComponentProvider
                                            .getInstance().preferences.pushChangeDomain
                                    )
                                    // A push domain counts as success even if server_ip is blank
                                    // or missing.
                                    emitter.onSuccess(true)
                                } else {
                                    // Uses isNotBlank, so a server_ip made only of whitespace is
                                    // treated as absent here, while the update listener checks
                                    // only isNotEmpty.
                                    if (ip.isNotBlank()) {
                                        setNewHost(ip)
                                    }

                                    emitter.onSuccess(ip.isNotBlank())
                                }
                            }
                        )
                } catch (e: Throwable) {
                    // Catches exceptions thrown synchronously while getting the config or
                    // attaching listeners, before any Task callback runs.
                    emitter.onError(e)
                }
            }
            .subscribeOn(io)
            .observeOn(io)
    }

}
