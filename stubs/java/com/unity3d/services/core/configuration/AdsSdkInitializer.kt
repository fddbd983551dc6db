/*
 * Stand-in for the Unity Ads App Startup initializer, which is not served here: it initializes no
 * ad network and depends on no other initializer.
 */
package com.unity3d.services.core.configuration

import android.content.Context
import androidx.startup.Initializer

class AdsSdkInitializer : Initializer<Unit> {
    override fun create(context: Context) = Unit

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
