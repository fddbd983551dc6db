/*
 * Implements Loader with empty methods, so every call is accepted and ignored.
 */
package com.free.tiptop.vpn.proxy.ads

import app.prefs.Loader

internal class NoOpAdController : Loader {
    override fun onStart() {
        // NO-OP
    }

    override fun onResult(activity: Any) {
        // NO-OP
    }

    override fun load() {
        // NO-OP
    }

}
