/*
 * Adds the framework SQLiteStatement's execute calls to the program bridge, passing their results
 * back unchanged.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

// Bridge: adapts SupportSQLiteStatement to android.database.sqlite.SQLiteStatement.
internal class FrameworkSQLiteStatement(
    private val delegate: SQLiteStatement,
) : FrameworkSQLiteProgram(delegate), SupportSQLiteStatement {
    override fun execute() {
        delegate.execute()
    }
    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()
    /**
     * The framework returns the new row ID, or -1 when the insert fails.
     */
    override fun executeInsert(): Long = delegate.executeInsert()
    /**
     * Throws SQLiteDoneException when the query yields no rows.
     */
    override fun simpleQueryForLong(): Long = delegate.simpleQueryForLong()
    override fun simpleQueryForString(): String? = delegate.simpleQueryForString()
}
