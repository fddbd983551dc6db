/*
 * Builds a new FrameworkSQLiteOpenHelper on every create call from the configuration's context,
 * name, callback and two flags. It holds no state, so one factory can serve many databases.
 */
package androidx.sqlite.db.framework

import androidx.sqlite.db.SupportSQLiteOpenHelper

// Creates a FrameworkSQLiteOpenHelper from the given configuration.
class FrameworkSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )
}
