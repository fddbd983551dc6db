/*
 * Keeps one process-wide ad mode, normalised to "own", "yandex" or "", and reports yandex changes
 * to an attached ModeStore. attach caches the store's enabled flag as the ready state, setMode
 * resolves the mode (provider first, then argument) and notifies the store, and detach resets all
 * of it. isYandexReady needs both a successful attach and a yandex setMode.
 */
package com.bravadex.domain.ads

import java.util.Locale

/**
 * Holds the app-wide ad mode. The mode value can come from a runtime provider
 * ([modeProvider]), or be set explicitly via [setMode].
 *
 * Thread-safety: ready/mode/provider are @Volatile. Reads come from any
 * thread.
 */
object AdModeManager {

    interface ModeStore {
        fun isEnabled(): Boolean
        /** Called after every [setMode] with whether the new mode is yandex. */
        fun onYandexChanged(enable: Boolean)
    }

    private const val YANDEX = "yandex"
    private const val OWN = "own"

    private var store: ModeStore? = null


    @Volatile private var ready: Boolean = false
    @Volatile private var mode: String? = null

    /** When set, its value takes precedence over the argument of [setMode]. */
    @Volatile var modeProvider: (() -> String)? = null

    /** Stores [store] and caches its enabled flag; returns that flag. */
    fun attach(store: ModeStore): Boolean {
        this.store = store
        // A throwing store counts as not enabled, so attach returns false instead of passing the
        // exception on.
        this.ready = runCatching { store.isEnabled() }.getOrDefault(false)
        return ready
    }

    fun detach() {
        store = null
        ready = false
        mode = null
        modeProvider = null
    }

    val isReady: Boolean get() = ready

    val isYandexReady: Boolean get() = ready && mode == "yandex"

    val isOwnMode: Boolean get() = mode == "own"

    /** Last mode set via [setMode] / null. */
    val currentMode: String? get() = mode

    /** Sets the mode. Normalises the value to "own" / "yandex" (anything
     *  else becomes "") and calls store.onYandexChanged(enable). */
    fun setMode(modeStr: String?) {
        // An unset provider, a throwing one, or one that returns null falls back to modeStr. For
        // example, a throwing provider with modeStr " Yandex " gives "yandex".
        val provided = runCatching { modeProvider?.invoke() }.getOrNull()
        val raw = provided ?: modeStr
        val normalized = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { it == OWN || it == YANDEX } ?: ""
        mode = normalized
        runCatching { store?.onYandexChanged(normalized == "yandex") }
    }
}
