/*
 * Supplies a Loader whose load, start and result callbacks all do nothing.
 */
package com.free.tiptop.vpn.proxy.ads

import app.prefs.Loader

/**
 * Пустая реализация колбэков рекламы.
 */
class NoOpActivityCallbacks : Loader {
    override fun load() {}
    override fun onStart() {}
    override fun onResult(activity: Any) {}
}
