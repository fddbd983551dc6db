/*
 * Stand-in for Firebase Remote Config, which is not served here: it holds the app's own default
 * values (none are set, so every key reads as the empty string, as an unset key does in the real
 * library) and fetches nothing; a fetch completes at once with nothing activated.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()

    fun getString(key: String): String = defaults[key] ?: ""

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        @get:JvmName("lazyInstance") private val instance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
