/*
 * Passes the framework's corruption notice on to the support callback. The raw SQLiteDatabase goes
 * with the shared DBRefHolder to getWrappedDb, so the callback receives the support wrapper and
 * not the platform object.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

// Reports database corruption to the callback, passing the wrapped database.
internal class kiQQg1AYYq_2(
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val dbRef: FrameworkSQLiteOpenHelper.DBRefHolder,
) : DatabaseErrorHandler {
    override fun onCorruption(dbObj: SQLiteDatabase) {
        callback.onCorruption(FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(dbRef, dbObj))
    }
}
