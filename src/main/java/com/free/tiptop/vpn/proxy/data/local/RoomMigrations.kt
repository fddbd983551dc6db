/*
 * Defines Room schema migrations from version 1 to 2 and from 2 to 3, and collects them in one
 * array. Each migration getter builds a new Migration object on every read, and MIGRATIONS reads
 * each getter once when it is initialized.
 */
package com.free.tiptop.vpn.proxy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

const val VERSION_1 = 1
const val VERSION_2 = 2
const val VERSION_3 = 3
const val VERSION_LAST = VERSION_1

val MIGRATION_1_2: Migration
    get() = object : Migration(VERSION_1, VERSION_2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets this statement run on a database that already has the table
            // without failing.
            database.execSQL(CREATE_LANGUAGES_TABLE)
        }
    }

val MIGRATION_2_3: Migration
    get() = object : Migration(VERSION_2, VERSION_3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(DROP_SECRET_APPS_INFO_DATA_TABLE)
        }
    }

/**
 * With both steps present, Room can chain 1→2 and 2→3 to upgrade a version-1 database to version
 * 3.
 */
val MIGRATIONS = arrayOf(
    MIGRATION_1_2,
    MIGRATION_2_3
)

/**
 * Both columns are NOT NULL and no primary key is declared, so the schema allows duplicate keys.
 */
private const val CREATE_LANGUAGES_TABLE = "CREATE TABLE IF NOT EXISTS tiptop_vpn_languages (" +
        "key TEXT NOT NULL, value TEXT NOT NULL" +
        ")"

// Clears the table's rows; the table itself is kept
private const val DROP_SECRET_APPS_INFO_DATA_TABLE =
    "DELETE FROM secret_apps_info_data"
