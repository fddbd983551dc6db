/*
 * Supplies Room Migration objects that step the schema from version 1 to 2 and from 2 to 3,
 * collected in ALL_MIGRATIONS for registration on a database builder.
 */
package com.free.tiptop.vpn.proxy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    const val VERSION_1_A = 1
    const val VERSION_1_B = 1
    const val VERSION_2 = 2
    const val VERSION_3 = 3

    /**
     * Built once at object initialization; getAllMigrations returns this same array.
     */
    val ALL_MIGRATIONS = arrayOf(
        getMigration1To2(),
        getMigration2To3(),
    )

    fun getAllMigrations(): Array<Migration> {
        return ALL_MIGRATIONS
    }

    fun getMigration2To3(): Migration {
        return object : Migration(VERSION_2, VERSION_3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM secret_apps_info_data")
            }
        }
    }


    fun getMigration1To2(): Migration {
        // Both version constants are 1, so this spans 1 to 1 + 1 = 2.
        return object : Migration(VERSION_1_A, VERSION_1_B + 1) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS tiptop_vpn_languages (key TEXT NOT NULL, value TEXT NOT NULL)"""

                )
            }
        }
    }
}
