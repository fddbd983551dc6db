/*
 * Forwards every bind, clear and close call unchanged to a framework SQLiteProgram, so code
 * written against SupportSQLiteProgram can drive a platform statement or query. The class is open
 * so the statement bridge can reuse these bind methods.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

// Bridge: adapts SupportSQLiteProgram to android.database.sqlite.SQLiteProgram.
internal open class FrameworkSQLiteProgram(
    private val delegate: SQLiteProgram,
) : SupportSQLiteProgram {
    override fun close() {
        delegate.close()
    }

    /**
     * Indices are passed straight through, so they follow the framework's 1-based parameter
     * numbering.
     */
    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindLong(
        index: Int,
        value: Long,
    ) {
        delegate.bindLong(index, value)
    }

    override fun bindDouble(
        index: Int,
        value: Double,
    ) {
        delegate.bindDouble(index, value)
    }

    override fun bindString(
        index: Int,
        value: String,
    ) {
        delegate.bindString(index, value)
    }

    override fun bindBlob(
        index: Int,
        value: ByteArray,
    ) {
        delegate.bindBlob(index, value)
    }

    /**
     * Values bound earlier stay on the delegate until this call, so a reused program must be
     * cleared or rebound before each run.
     */
    override fun clearBindings() {
        delegate.clearBindings()
    }
}
