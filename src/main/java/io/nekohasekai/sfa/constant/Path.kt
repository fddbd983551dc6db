/*
 * Holds the file names of the profiles and settings databases.
 */
package io.nekohasekai.sfa.constant

object Path {

    const val PROFILES_DATABASE_PATH = "profiles.db"
    const val SETTINGS_DATABASE_PATH = "settings.db"

}
