/*
 * Supplies the cursor factory used when a query runs, choosing its behaviour by the integer kind
 * fixed at construction. For kind 0 the wrapped object is a SupportSQLiteQuery whose arguments are
 * bound onto the compiled framework query before a plain SQLiteCursor is built. For any other kind
 * the wrapped object is called as a four-argument function that builds the cursor itself.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Cursor factory: for kind 0 binds the wrapped query's arguments before creating the cursor,
 * otherwise hands the call to the wrapped function.
 */
internal class BMLrEylDuE_2(private val kiQQg1AYYq: Any, val BMLrEylDuE: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        return when(BMLrEylDuE){
            0 -> {
                // Throws ClassCastException if kind 0 was paired with an object that is not a
                // SupportSQLiteQuery.
                kiQQg1AYYq as SupportSQLiteQuery
                val supportSQLiteQuery = kiQQg1AYYq
                // Binding must happen before the cursor is built, since the cursor runs this same
                // query; query!! throws if the framework passes null.
                supportSQLiteQuery.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                // The cast checks only that the object is a four-argument function.
                val queryCallback = kiQQg1AYYq as (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor
                queryCallback(db, masterQuery, editTable, query)
            }
        }
    }
}
