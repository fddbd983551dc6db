/*
 * Extension helpers that read, write and remove SharedPreferences values. Readers check `contains`
 * first and return the caller's default when the key is absent or the read throws, because
 * `runCatching` swallows the exception. Writers store a non-null value or remove the key when
 * given null. The `Editor` variants return the editor so several changes can share one `apply`.
 * Every write ends in `apply`, which commits asynchronously.
 */
package io.bidmachine.util

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

/**
 * Any exception from `edit` or from `editAction` is caught, and `apply` is then never reached, so
 * a failed edit writes nothing.
 */
fun SharedPreferences.editPrefs(editAction: Editor.() -> Unit) {
    runCatching {
        edit().run {
            editAction(this)
            apply()
        }
    }
}

/**
 * The `return` inside the `runCatching` lambda is allowed because `runCatching` is inline, so it
 * exits this function directly. If the stored value has a different type, `getString` throws, and
 * the function falls through to `defValue`.
 */
fun SharedPreferences.getStringOrNull(key: String, defValue: String? = null): String? {
    runCatching {
        if (contains(key)) {
            val value = getString(key, defValue)
            return value ?: defValue
        }
    }
    return defValue
}

fun SharedPreferences.setStringOrRemove(key: String, value: String?) {
    value?.let {
        edit().run {
            putString(key, it)
            apply()
        }
    } ?: removeKey(key)
}

fun Editor.putStringOrRemove(key: String, value: String?): Editor {
    value?.let {
        putString(key, it)
    } ?: remove(key)
    return this
}

/**
 * No default is passed here, so an absent key and a stored null both end up as `defValue`.
 */
fun SharedPreferences.getNonNullString(key: String, defValue: String): String {
    return getStringOrNull(key) ?: defValue
}

/**
 * For example, a key holding a String makes `getInt` throw a `ClassCastException`, which is
 * caught, so `defValue` is returned.
 */
fun SharedPreferences.getIntOrDefault(key: String, defValue: Int): Int {
    runCatching {
        if (contains(key)) {
            return getInt(key, defValue)
        }
    }
    return defValue
}

fun SharedPreferences.setIntOrRemove(key: String, value: Int?) {
    value?.let {
        edit().run {
            putInt(key, it)
            apply()
        }
    } ?: removeKey(key)
}

fun Editor.putIntOrRemove(key: String, value: Int?): Editor {
    value?.let {
        putInt(key, it)
    } ?: remove(key)
    return this
}

fun SharedPreferences.getLongOrDefault(key: String, defValue: Long): Long {
    runCatching {
        if (contains(key)) {
            return getLong(key, defValue)
        }
    }
    return defValue
}

fun SharedPreferences.setLongOrRemove(key: String, value: Long?) {
    value?.let {
        edit().run {
            putLong(key, it)
            apply()
        }
    } ?: removeKey(key)
}

fun Editor.putLongOrRemove(key: String, value: Long?): Editor {
    value?.let {
        putLong(key, it)
    } ?: remove(key)
    return this
}

fun SharedPreferences.removeKey(key: String) {
    edit().remove(key).apply()
}

fun SharedPreferences.removeKeys(vararg keys: String) {
    edit().run {
        keys.forEach { remove(it) }
        apply()
    }
}

/**
 * Removes each key through its own `edit`/`apply`, not as a single batch.
 */
fun SharedPreferences.clearAll() {
    all.keys.forEach {
        removeKey(it)
    }
}
