/*
 * Reads and writes single string values in a SharedPreferences instance, catching any exception so
 * callers never see a failure.
 */
package app.analytics

import android.content.SharedPreferences

internal class SharedPrefsStore(private val sharedPrefs: SharedPreferences) {

    /**
     * apply() commits asynchronously, and a null data value removes the key.
     */
    fun save(sharedPrefsKey: String, data: String?) {
        try {
            sharedPrefs
                .edit()
                .putString(sharedPrefsKey, data)
                .apply()
        } catch (e: Exception) {
            val tag = LogTags.tag()
            com.my.target.ads.BMLrEylDuE_2.P666DoX27l(tag, "TAG", "Save to shared prefs exception: ", e, tag)
        }
    }

    fun load(sharedPrefsKey: String): String? {
        return try {
            sharedPrefs.getString(sharedPrefsKey, null)
        } catch (e: Exception) {
            val tag = LogTags.tag()
            com.my.target.ads.BMLrEylDuE_2.P666DoX27l(tag, "TAG", "Load from shared prefs exception: ", e, tag)
            // Null stands for both a missing key and a failed read.
            null
        }
    }
}
